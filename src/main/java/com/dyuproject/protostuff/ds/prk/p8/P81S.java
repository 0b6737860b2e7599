/*
 * Pairs a message of a fixed64 p0, an int32 p1 and a nested PS l with its protostuff schemas.
 * mergeFrom on SCHEMA builds the message field by field until number 0, writeTo emits p0, p1 and l
 * in that order and rejects nulls, and isInitialized runs the RpcValidation checks. PIPE_SCHEMA
 * re-encodes the same fields from one Input to one Output with no message in between, passing l
 * through PS's pipe schema.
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

public final class P81S implements Message<P81S>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    /**
     * Texts passed to RpcValidation; the REQUIRED ones go with the null checks, the MIN and RANGE
     * ones with the bound checks on p0 and p1.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    /**
     * Public, mutable and nullable; null means unset, which writeTo turns into an
     * UninitializedMessageException naming the field.
     */
    public Long p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.PS l;

    public P81S()
    {
        
    }

    public P81S(
        Long p0,
        Integer p1,
        com.dyuproject.protostuff.ds.PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the {@link Schema}.
     */
    public Schema<P81S> cachedSchema()
    {
        // The same static instance as getSchema, shared by every P81S.
        return SCHEMA;
    }

    /**
     * Holds no per-message state; its only field, fieldMap, is filled once at construction, so one
     * instance serves all messages.
     */
    static final Schema<P81S> SCHEMA = new Schema<P81S>()
    {
        // schema methods

        public P81S newMessage()
        {
            return new P81S();
        }

        public Class<P81S> typeClass()
        {
            return P81S.class;
        }

        public String messageName()
        {
            return P81S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P81S.class.getName();
        }

        public boolean isInitialized(P81S message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // True on every path that returns normally; the boolean results of the verify calls
            // are not folded into it.
            return true;
        }

        public void mergeFrom(Input input, P81S message) throws IOException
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // Hands the current l, possibly null, and PS's schema to mergeObject and
                        // stores whatever comes back.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PS.getSchema());
                        break;
                    default:
                        // Unknown numbers go to handleUnknownField with this schema and reading
                        // continues with the next tag.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P81S message) throws IOException
        {
            // A null field stops writing at that point with earlier fields already on the output,
            // so p0 = 7 with l null leaves fields 1 and 2 written before the throw.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Unknown numbers give null, matching getFieldNumber's 0 for unknown names.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below runs when SCHEMA is constructed, before any method here
        // can be called, and the map is not modified afterwards.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P81S> wrappedSchema) throws IOException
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
                // l is not decoded into a PS; writeObject gets the pipe and PS's pipe schema, so
                // nested fields are copied the same streaming way.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P81S> PIPE_SCHEMA = new Pipe.Schema<P81S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, ending at 0 and re-encoding each known field in the wire
            // type it was read with; no range check on p1 is made here.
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
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P81S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P81S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
