/*
 * Defines a message of a byte array p0, a 64-bit p1 held as a Long and encoded as fixed64, and a
 * nested P1 in l, with the protostuff schemas that read, write, check and stream it. The shared
 * SCHEMA decodes in mergeFrom, writes fields 1, 2 and 3 in order in writeTo, and validates in
 * isInitialized. PIPE_SCHEMA and transferField copy encoded fields from an Input to an Output
 * without building a PK81, sending l through P1's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PK81 implements Message<PK81>{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
                        P0_KEY_ERR_MESSAGE = "P0 is invalid.",
                        P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                        P1_MIN_ERR_MESSAGE = "P1 is invalid.",
                        L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    /**
     * Boxed so that null can mean unset. writeTo and isInitialized test for null before the value
     * is unboxed.
     */
    public Long p1;
    public com.dyuproject.protostuff.ds.P1 l;

    public PK81()
    {
        
    }

    public PK81(
            byte[] p0,
            Long p1,
            com.dyuproject.protostuff.ds.P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK81> cachedSchema()
    {
        return SCHEMA;
    }

    // schema delegate

    @SuppressWarnings("unchecked")
    static final Schema<PK81> SCHEMA = new Schema<PK81>()
    {
        // schema methods

        public PK81 newMessage()
        {
            return new PK81();
        }

        public Class<PK81> typeClass()
        {
            return PK81.class;
        }

        public String messageName()
        {
            return PK81.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK81.class.getName();
        }

        // verifyKey on p0 and verifyMin on p1 run only when the matching verifyNotNull returns
        // true, and l is only null-checked. The result is true whenever the calls return.
        public boolean isInitialized(PK81 message)
        {
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE, message.p0);
            }
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // readFixed64 yields a signed long, so an encoded 18446744073709551615 is held as
                // -1L and is compared against 0L as such.
                com.dyuproject.protostuff.RpcValidation.verifyMin(
                        P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK81 message) throws IOException
        {
            // Reads numbers until 0 marks the end. A repeated p0 or p1 keeps the last value, and l
            // is merged into whatever it holds.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        // Read as fixed64 to match writeFixed64 in writeTo and the pipe copy;
                        // changing one encoding without the others would misread p1.
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PK81 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            // Needed before writeFixed64, whose long parameter would unbox a null p1 and throw
            // NullPointerException instead of the named exception.
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P1.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field the caller has already numbered, with the same steps as the PIPE_SCHEMA
     * loop; 0 is not special here.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK81> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                // p1 is decoded and re-encoded as fixed64 under the same number, so the 8-byte
                // value passes over unchanged.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Declared after SCHEMA on purpose: static initialization runs in textual order, and SCHEMA
     * must already be set when passed here.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PK81> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK81>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Performs no presence or RpcValidation checks, so an input missing p0, p1 or l is
            // copied as it stands.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

    public static Schema<PK81> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK81> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
