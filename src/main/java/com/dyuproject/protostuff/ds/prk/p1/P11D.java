/*
 * Defines a message of two integer fields and a nested message l of type PD, with a schema that
 * creates, merges, writes and validates it and a pipe schema that copies its encoding from an
 * input to an output without an instance. Reading continues until the input yields field number 0.
 * Writing goes in field order 1 to 3 and throws at the first null field. PIPE_SCHEMA is built from
 * SCHEMA, which must therefore be initialized first, and nested l data always passes through PD's
 * schemas.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class P11D implements Message<P11D>
{
    public static final int FN_P0 = 1,
            FN_P1 = 2,
            FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Each of these can be null until set; writeTo throws for any null, and isInitialized passes
     * each to verifyNotNull.
     */
    public Integer p0;
    public Integer p1;
    public PD l;

    /**
     * newMessage uses this constructor, so mergeFrom always starts from a message with all fields
     * null.
     */
    public P11D()
    {
        
    }

    public P11D(
        Integer p0,
        Integer p1,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P11D> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P11D> SCHEMA = new Schema<P11D>()
    {
        // schema methods

        public P11D newMessage()
        {
            return new P11D();
        }

        public Class<P11D> typeClass()
        {
            return P11D.class;
        }

        public String messageName()
        {
            return P11D.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P11D.class.getName();
        }
        
        public boolean isInitialized(P11D message)
        {
                // A null p0 skips the range check because verifyRange runs only when verifyNotNull
                // returns true; 127 is in range and 128 is not.
                if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                {
                    RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE,
                            message.p0, 0, 127);
                }
                if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                {
                    RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE,
                            message.p1, 0, 127);
                }

                RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);


            // Returning true depends only on every RpcValidation call completing; this line itself
            // rejects nothing.
            return true;
        }

        public void mergeFrom(Input input, P11D message) throws IOException
        {
            // Each pass reads one field number; repeated scalar fields overwrite, so the last p1
            // in the input is kept.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so a repeated field 3 merges into it; when l
                        // is null the returned object is stored.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Unknown field numbers are delegated to the input with this schema,
                        // keeping extra fields from breaking the parse.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11D message) throws IOException
        {
            // A null check precedes each write, so with p1 null the output already holds field 1
            // when the exception is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Unknown numbers give null, matching getFieldNumber returning 0 for unknown
                // names.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Built once by the instance initializer of the single SCHEMA instance and only read
        // afterwards.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(final int number, final Pipe pipe, final Input input,
        final Output output, final Schema<P11D> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;

            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;

            case FN_L:
                // Streams the nested value through PD's pipe schema instead of building an object.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P11D> PIPE_SCHEMA = new Pipe.Schema<P11D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Values are written as they are read, so the output's field order follows the input;
            // number 0 ends the loop.
            for(int number = input.readFieldNumber(wrappedSchema);;
                number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;

                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    /**
     * Returns the shared static instance rather than a new schema on each call.
     */
    public static Schema<P11D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
