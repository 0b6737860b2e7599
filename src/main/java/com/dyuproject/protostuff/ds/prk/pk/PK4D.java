/*
 * Defines a message of three fields (a byte array p0, an unsigned 32-bit p1 held as an Integer,
 * and a nested PD in l) along with the protostuff schemas that read, write, check and stream it.
 * SCHEMA is one shared instance: mergeFrom fills a message from an Input, writeTo emits fields 1,
 * 2 and 3 in that order, and isInitialized runs the RpcValidation checks. PIPE_SCHEMA wraps SCHEMA
 * and copies an encoded message from an Input to an Output without building a PK4D. transferField
 * does the same copy for a single field.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PK4D implements Message<PK4D>{

    /**
     * Wire numbers for p0, p1 and l. Every switch below and fieldMap key on these, so a
     * renumbering must be made in all of them together.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
                        P0_KEY_ERR_MESSAGE = "P0 is invalid.",
                        P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                        P1_MIN_ERR_MESSAGE = "P1 is invalid.",
                        L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.PD l;

    public PK4D()
    {
        
    }

    public PK4D(
            byte[] p0,
            Integer p1,
            com.dyuproject.protostuff.ds.PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK4D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema delegate

    @SuppressWarnings("unchecked")
    static final Schema<PK4D> SCHEMA = new Schema<PK4D>()
    {
        // schema methods

        public PK4D newMessage()
        {
            return new PK4D();
        }

        public Class<PK4D> typeClass()
        {
            return PK4D.class;
        }

        public String messageName()
        {
            return PK4D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK4D.class.getName();
        }

        // verifyKey on p0, and verifyMin with bound 0 on p1, run only when the matching
        // verifyNotNull returns true; l gets only the null check. The method returns true once all
        // calls return, so any failure has to come out of RpcValidation itself.
        public boolean isInitialized(PK4D message)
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
                // p1 comes from readUInt32 as a Java int, so an encoded unsigned value of
                // 4294967295 reaches this check as -1.
                com.dyuproject.protostuff.RpcValidation.verifyMin(
                        P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK4D message) throws IOException
        {
            // Loops until readFieldNumber gives 0, the end of the message. A repeated p0 or p1
            // keeps the last value read, while l is merged into any value already there.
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
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Each field is null-checked just before it is written. A null p1 or l therefore throws
        // after the earlier fields are already in output, leaving it partly written.
        public void writeTo(Output output, PK4D message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            // This check has to come before writeUInt32, which takes an int: unboxing a null p1
            // there would throw NullPointerException instead of the named exception.
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PD.getSchema(), false);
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

        // Unknown names, and null, give 0, a number no field uses and the one mergeFrom reads as
        // end of message.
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
     * Copies one field already identified by number, using the same steps as the loop in
     * PIPE_SCHEMA. There is no case 0, so the caller must stop at end of message first; a 0 would
     * fall through to handleUnknownField.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK4D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Wraps SCHEMA, which has to stay declared above this field: static fields initialize in
     * textual order, so moving this one first would pass null.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PK4D> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK4D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Unlike mergeFrom and writeTo, this loop checks neither presence nor RpcValidation
            // rules, so an input lacking p0, p1 or l is copied as it is.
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
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

    public static Schema<PK4D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK4D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
