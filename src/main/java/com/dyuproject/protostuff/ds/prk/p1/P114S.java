/*
 * Defines a message with three integer fields and a nested message l of type PS, with a schema for
 * creating, merging, writing and validating instances and a pipe schema for streaming the encoded
 * form straight from an input to an output. Reading loops over field numbers until the input
 * yields 0; writing goes in ascending field order and throws as soon as it meets a null field.
 * PIPE_SCHEMA is built from SCHEMA, so SCHEMA's declaration must stay first, and nested l data
 * goes through PS's pipe schema. Both schemas are static singletons.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class P114S implements Message<P114S>
{
    public static final int FN_P0 = 1,
            FN_P1 = 2,
            FN_P2 = 3,
            FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
            P2_MIN_ERR_MESSAGE = "P2 is invalid.",
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Any of these may be null after the no-argument constructor or mergeFrom; only writeTo and
     * isInitialized look at nulls.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public PS l;

    /**
     * newMessage relies on this constructor to give mergeFrom an empty instance with every field
     * null.
     */
    public P114S()
    {
        
    }

    public P114S(
        Integer p0,
        Integer p1,
        Integer p2,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<P114S> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P114S> SCHEMA = new Schema<P114S>()
    {
        // schema methods

        public P114S newMessage()
        {
            return new P114S();
        }

        public Class<P114S> typeClass()
        {
            return P114S.class;
        }

        public String messageName()
        {
            return P114S.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P114S.class.getName();
        }
        
        public boolean isInitialized(P114S message)
        {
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
                // p2 gets only a lower bound of 0, not the 0..127 range of p0 and p1; a value of
                // 1000 is checked against the minimum alone.
                if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                {
                    RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE,
                            message.p2, 0);
                }

                RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);


            return true;
        }

        public void mergeFrom(Input input, P114S message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // The only normal exit from the loop: field number 0 marks the end of the
                    // message.
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        // Read as unsigned 32-bit to match writeUInt32 in writeTo and in both
                        // transfer paths; changing one side alone would change the encoding.
                        message.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Unrecognized numbers go to the input with this schema, so data carrying
                        // extra fields still parses and the known fields are kept.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // mergeFrom never checks for missing fields, so a message read without field 2 keeps p1
        // null and only fails here.
        public void writeTo(Output output, P114S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            // Written as unsigned, pairing with readUInt32 in mergeFrom.
            output.writeUInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                // Unknown numbers give null, the counterpart of getFieldNumber's 0.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled in the instance initializer that follows; since SCHEMA is one instance, the
        // lookup table is built once and then only read.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Handles a single field whose number the caller already read, with the same per-field
     * encoding as transfer in PIPE_SCHEMA; unknown numbers are passed to the input with the given
     * schema.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input,
        final Output output, final Schema<P114S> wrappedSchema)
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

            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_L:
                // The nested value is streamed through PS's pipe schema rather than built as an
                // object.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P114S> PIPE_SCHEMA = new Pipe.Schema<P114S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Mirrors mergeFrom's loop but writes each value straight to output, so fields come
            // out in the order the input holds them.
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

                    case FN_P2:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P114S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P114S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
