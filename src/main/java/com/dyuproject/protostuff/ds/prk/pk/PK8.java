/*
 * Holds a two-field message, a byte array p0 and a nested P8 in l, with the protostuff schemas
 * that decode, encode, check and stream it. SCHEMA fills a PK8 in mergeFrom, writes p0 then l in
 * writeTo, and applies the RpcValidation checks in isInitialized. PIPE_SCHEMA wraps SCHEMA and
 * copies an encoded PK8 from Input to Output without building one, and transferField does this for
 * a single field.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PK8 implements Message<PK8>{

    /**
     * The only field numbers here are 1 and 2. Every switch below has no case for 3, so a field 3
     * in the input goes to handleUnknownField.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
                        P0_KEY_ERR_MESSAGE = "P0 is invalid.",
                        L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    public com.dyuproject.protostuff.ds.P8 l;

    public PK8()
    {
        
    }

    public PK8(
            byte[] p0,
            com.dyuproject.protostuff.ds.P8 l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PK8> cachedSchema()
    {
        return SCHEMA;
    }

    // schema delegate

    @SuppressWarnings("unchecked")
    static final Schema<PK8> SCHEMA = new Schema<PK8>()
    {
        // schema methods

        public PK8 newMessage()
        {
            return new PK8();
        }

        public Class<PK8> typeClass()
        {
            return PK8.class;
        }

        public String messageName()
        {
            return PK8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK8.class.getName();
        }

        // verifyKey runs on p0 only when its verifyNotNull returns true, and l gets just the null
        // check. The method returns true once the calls return.
        public boolean isInitialized(PK8 message)
        {
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE, message.p0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK8 message) throws IOException
        {
            // Ends when readFieldNumber gives 0. A repeated p0 keeps the last array read, while l
            // is merged into any P8 already present.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_L:
                        // mergeObject receives the current l so it can merge into it, and the
                        // result is stored back, covering a null l too.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // A null l throws only after p0 has already been written to output, so a failed call can
        // leave output partly written.
        public void writeTo(Output output, PK8 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P8.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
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
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one already-read field number; with no case 0, the caller must have stopped at end of
     * message, or the 0 goes to handleUnknownField.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * SCHEMA is passed in while static fields initialize in textual order, so this declaration
     * must stay below SCHEMA's.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PK8> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies without checking that p0 or l is present, and applies no RpcValidation rules.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

    public static Schema<PK8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
