/*
 * Defines a message of a fixed64 p0, a uint32 p1 and a nested P4 l, plus its protostuff schemas.
 * SCHEMA builds a message from an Input until field number 0, writes fields 1, 2 and 3 in order
 * and throws on a null, and isInitialized checks p0 and p1 against a minimum of 0. PIPE_SCHEMA
 * wraps SCHEMA and re-encodes the same three fields from an Input to an Output without making a
 * message, giving l to P4's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class P844 implements Message<P844>
{

    /**
     * Wire tags; every switch below and fieldMap must use these same values or a field written
     * under one tag is read back under another.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    /**
     * Texts for RpcValidation: REQUIRED ones pair with the null checks, MIN ones with the lower
     * bound of 0 on p0 and p1.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public Long p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.P4 l;

    public P844()
    {
        
    }

    /**
     * No validation at construction; a bad or null value is found only when writeTo or
     * isInitialized runs, if at all.
     */
    public P844(
        Long p0,
        Integer p1,
        com.dyuproject.protostuff.ds.P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the {@link Schema}.
     */
    public Schema<P844> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P844> SCHEMA = new Schema<P844>()
    {
        // schema methods

        public P844 newMessage()
        {
            return new P844();
        }

        public Class<P844> typeClass()
        {
            return P844.class;
        }

        public String messageName()
        {
            return P844.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P844.class.getName();
        }

        public boolean isInitialized(P844 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // longValue() is reached only when the not-null check returns true, so a null p0
                // cannot throw a NullPointerException here.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P844 message) throws IOException
        {
            // Reads until number 0; a field seen twice keeps its last value, so tags 2, 2, 0 leave
            // p1 as the second uint32 read.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l, possibly null, goes to mergeObject with P4's schema, and
                        // the result replaces the field.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P844 message) throws IOException
        {
            // Each field is checked just before it is written, so p0 = 3 with p1 null writes field
            // 1 and then throws, leaving a partial message on the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // Written as uint32, matching readUInt32 in mergeFrom and the pipe paths.
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P4.getSchema(), false);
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
            // 0 for a name not in fieldMap, the value mergeFrom uses as end marker, so it never
            // names a real field.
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
     * Copies a single field with the cases of transfer, but with no case for 0, so a 0 passed here
     * goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P844> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Streams the fields through without building a P844 or calling isInitialized, so the
     * minimum-0 checks are not applied on this path.
     */
    static final Pipe.Schema<P844> PIPE_SCHEMA = new Pipe.Schema<P844>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P844> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P844> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
