/*
 * Holds a message of three fields, a fixed64 p0, an int32 p1 and a nested PK l, together with the
 * protostuff schemas that read, write, validate and pipe it. SCHEMA fills a message from an Input
 * until field number 0, writes the fields in number order and throws on any null field.
 * PIPE_SCHEMA wraps SCHEMA and copies the same fields from an Input to an Output without building
 * a message, handing l to PK's pipe schema. Field numbers 1, 2 and 3 tie these paths together.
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

public final class P81K implements Message<P81K>
{

    /**
     * Wire tags for p0, p1 and l; mergeFrom, writeTo, getFieldName, fieldMap, transferField and
     * transfer each repeat them, so a change must be made in all six or reads and writes stop
     * matching.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public Long p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.PK l;

    public P81K()
    {
        
    }

    /**
     * Stores the arguments as given without checks; nulls or out-of-range values surface later, if
     * at all, in writeTo or isInitialized.
     */
    public P81K(
        Long p0,
        Integer p1,
        com.dyuproject.protostuff.ds.PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the {@link Schema}.
     */
    public Schema<P81K> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P81K> SCHEMA = new Schema<P81K>()
    {
        // schema methods

        public P81K newMessage()
        {
            return new P81K();
        }

        public Class<P81K> typeClass()
        {
            return P81K.class;
        }

        public String messageName()
        {
            return P81K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P81K.class.getName();
        }

        public boolean isInitialized(P81K message)
        {
            // The bound check runs only when the not-null check returns true, so a null p0 never
            // reaches longValue() here.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // This 0 and 127 bound is applied only in isInitialized; mergeFrom, writeTo and
                // the pipe path accept any int for p1.
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P81K message) throws IOException
        {
            // Reads tags until readFieldNumber yields 0; a scalar field seen twice is overwritten,
            // so tags 1, 2, 1 then 0 leave p0 holding the second fixed64 read.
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P81K message) throws IOException
        {
            // Checks and writes interleave, so with p0 = 5 and p1 null, field 1 is already on the
            // output when the exception for p1 is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PK.getSchema(), false);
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
            // Names missing from fieldMap give 0, the same number mergeFrom treats as end of
            // message, so it never stands for a real field.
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
     * Copies one field with the same cases as PIPE_SCHEMA.transfer but has no case for 0, so a 0
     * passed in goes to handleUnknownField instead of ending anything.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P81K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Streams fields from input to output through the pipe without creating a P81K or calling
     * isInitialized; unknown fields are reported against the wrapped SCHEMA.
     */
    static final Pipe.Schema<P81K> PIPE_SCHEMA = new Pipe.Schema<P81K>(SCHEMA)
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P81K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P81K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
