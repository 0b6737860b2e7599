/*
 * Carries a message of a fixed64 p0, a uint32 p1 and a nested P1 l, with a schema that reads,
 * writes and validates it and a pipe schema that copies it. Both mergeFrom and the pipe transfer
 * loop over field numbers until 0, and p1 is read and written as uint32 on every path. writeTo
 * emits fields 1, 2 and 3 in order and throws on the first null one, while isInitialized checks
 * both numbers against a minimum of 0.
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

public final class P841 implements Message<P841>
{

    /**
     * Tags shared by mergeFrom, writeTo, getFieldName, fieldMap, transferField and transfer;
     * changing one means changing all six.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    /**
     * Paired with a lower-bound check of 0 on p1, with no upper bound.
     */
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    /**
     * Public and nullable; writeTo needs all three fields set.
     */
    public Long p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.P1 l;

    public P841()
    {
        
    }

    public P841(
        Long p0,
        Integer p1,
        com.dyuproject.protostuff.ds.P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the {@link Schema}.
     */
    public Schema<P841> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P841> SCHEMA = new Schema<P841>()
    {
        // schema methods

        public P841 newMessage()
        {
            return new P841();
        }

        public Class<P841> typeClass()
        {
            return P841.class;
        }

        public String messageName()
        {
            return P841.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P841.class.getName();
        }

        public boolean isInitialized(P841 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // p1 is unboxed with intValue() only after the not-null check returns true, so a
                // null p1 cannot throw here.
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returned on every path that does not throw; the verify calls' boolean results are
            // not folded in.
            return true;
        }

        public void mergeFrom(Input input, P841 message) throws IOException
        {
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
                        // p1 is read with readUInt32, and writeTo, transferField and transfer use
                        // the UInt32 methods too, so the wire type stays the same on every path.
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // Passes the current l, possibly null, with P1's schema to mergeObject and
                        // keeps the result.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P841 message) throws IOException
        {
            // Checks and writes interleave: with p0 and p1 set and l null, fields 1 and 2 are
            // written before the exception is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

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
            // 0 for an unknown name, the number mergeFrom treats as end of message.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is created, before any lookup, and
        // never modified afterwards.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Per-field copy using the same cases as transfer, but with no case for 0, so a 0 given here
     * reaches handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P841> wrappedSchema) throws IOException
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
                // Nested l is streamed with P1's pipe schema rather than decoded.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Wraps SCHEMA and copies fields through without a P841 or isInitialized, so a negative p1 is
     * not rejected on this path.
     */
    static final Pipe.Schema<P841> PIPE_SCHEMA = new Pipe.Schema<P841>(SCHEMA)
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
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P841> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P841> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
