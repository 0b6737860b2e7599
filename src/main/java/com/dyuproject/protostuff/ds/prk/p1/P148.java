/*
 * Holds two integer fields and one nested P8 message, with a schema that reads, writes and
 * validates it and a pipe schema that copies its fields between encodings without building an
 * object. Reading goes through SCHEMA.mergeFrom, writing through SCHEMA.writeTo, and piping
 * through PIPE_SCHEMA.transfer or the static transferField, all keyed by the same three field
 * numbers. SCHEMA is one shared instance returned by both cachedSchema and getSchema, and
 * PIPE_SCHEMA wraps it, so SCHEMA must be initialized first.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final class P148 implements Message<P148>
{

    /**
     * Field numbers used on the wire; the nested message takes number 3 here, and every read,
     * write, name lookup and pipe path switches on these values.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * All three fields start null until set by the constructor, by mergeFrom or directly, and
     * writeTo refuses to encode while any of them is null.
     */
    public Integer p0;
    public Integer p1;
    public P8 l;

    public P148()
    {
        
    }

    public P148(
        Integer p0,
        Integer p1,
        P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P148> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P148> getSchema()
    {
        return SCHEMA;
    }

    /**
     * Declared above PIPE_SCHEMA because static fields initialize in textual order and PIPE_SCHEMA
     * passes SCHEMA to its constructor.
     */
    static final Schema<P148> SCHEMA = new Schema<P148>()
    {
        // schema methods

        public P148 newMessage()
        {
            return new P148();
        }

        public Class<P148> typeClass()
        {
            return P148.class;
        }

        public String messageName()
        {
            // Here the simple name is "P148", and the full name below is
            // "com.dyuproject.protostuff.ds.prk.p1.P148".
            return P148.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P148.class.getName();
        }

        public boolean isInitialized(P148 message)
        {
            // The range and minimum checks run only when verifyNotNull returns true; a p0 of 200
            // is handed to verifyRange with the bounds 0 and 127, and a null p1 skips verifyMin.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P148 message) throws IOException
        {
            // Reads field numbers until the input reports 0, which ends the message; a scalar
            // field seen twice keeps the later value.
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
                        message.p1 = input.readUInt32();
                        break;

                    case FN_L:
                        // The current l is passed in so a second occurrence of field 3 merges into
                        // it, and the returned object replaces the field.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P148 message) throws IOException
        {
            // Each null check precedes its write because the Integer is unboxed there; since
            // fields go out in number order, a null l still leaves p0 and p1 already written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Unknown numbers give null here, and unknown names give 0 in getFieldNumber, the
                // same value mergeFrom treats as end of message.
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

    // pipe methods

    public static Pipe.Schema<P148> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Copies one field with the same per-field handling as PIPE_SCHEMA.transfer, but without a
     * loop or a case for 0, so a 0 here goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P148> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Copies fields from input to output in the order they are read; nothing is stored in a P148
     * and isInitialized is not called on this path.
     */
    static final Pipe.Schema<P148> PIPE_SCHEMA = new Pipe.Schema<P148>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_L:
                        // The nested message is streamed through the same pipe with P8's pipe
                        // schema instead of being read into a P8.
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

}
