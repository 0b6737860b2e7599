/*
 * Defines a two-field message, a fixed64 p0 and a nested P4 l, with the protostuff schema that
 * reads, writes and validates it and a pipe schema that copies it. SCHEMA reads fields until
 * number 0, writes p0 then l and throws on a null field; PIPE_SCHEMA wraps SCHEMA and streams both
 * fields from an Input to an Output without building a P84.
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

public final class P84 implements Message<P84>
{

    /**
     * l has tag 2 in this message, and every switch and fieldMap below must use these same values
     * or written fields are read back under the wrong name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    /**
     * Null means unset; writeTo refuses to encode either field while it is null.
     */
    public Long p0;
    public com.dyuproject.protostuff.ds.P4 l;

    public P84()
    {
        
    }

    public P84(
        Long p0,
        com.dyuproject.protostuff.ds.P4 l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    /**
     * Returns the {@link Schema}.
     */
    public Schema<P84> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P84> SCHEMA = new Schema<P84>()
    {
        // schema methods

        public P84 newMessage()
        {
            return new P84();
        }

        public Class<P84> typeClass()
        {
            return P84.class;
        }

        public String messageName()
        {
            return P84.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P84.class.getName();
        }

        public boolean isInitialized(P84 message)
        {
            // p0's minimum of 0 is checked only after the not-null check returns true, so
            // longValue() is never called on null here.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P84 message) throws IOException
        {
            // Loops until readFieldNumber returns 0; repeated p0 tags overwrite, so tags 1, 1, 0
            // keep the second value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:
                        // Current l, possibly null, goes to mergeObject with P4's schema and the
                        // result replaces the field.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P84 message) throws IOException
        {
            // p0 is written before l is checked, so a message with p0 set and l null has field 1
            // on the output when the exception is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P4.getSchema(), false);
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
            // Unknown names give 0, which mergeFrom uses as end of message and so is never a field
            // number.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Handles one field like PIPE_SCHEMA.transfer but has no case for 0, so a 0 passed in is sent
     * to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P84> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Copies fields straight from input to output without creating a P84; isInitialized is not
     * called on this path, so p0 below 0 passes through.
     */
    static final Pipe.Schema<P84> PIPE_SCHEMA = new Pipe.Schema<P84>(SCHEMA)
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
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P84> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P84> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
