/*
 * Holds three integer fields and one nested PD message, with a schema that reads, writes and
 * validates it and a pipe schema that copies its fields between encodings without building an
 * object. Reading goes through SCHEMA.mergeFrom, writing through SCHEMA.writeTo, and piping
 * through PIPE_SCHEMA.transfer or the static transferField, all keyed by the same four field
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
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

public final class P144D implements Message<P144D>
{

    /**
     * Field numbers used on the wire; mergeFrom, writeTo, getFieldName, fieldMap and both pipe
     * paths all switch on these, so changing one value changes the encoding on every path at once.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * All four fields start null until set by the constructor, by mergeFrom or directly, and
     * writeTo refuses to encode while any of them is null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public PD l;

    public P144D()
    {
        
    }

    public P144D(
        Integer p0,
        Integer p1,
        Integer p2,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<P144D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P144D> getSchema()
    {
        return SCHEMA;
    }

    /**
     * Declared above PIPE_SCHEMA because static fields initialize in textual order and PIPE_SCHEMA
     * passes SCHEMA to its constructor.
     */
    static final Schema<P144D> SCHEMA = new Schema<P144D>()
    {
        // schema methods

        public P144D newMessage()
        {
            return new P144D();
        }

        public Class<P144D> typeClass()
        {
            return P144D.class;
        }

        public String messageName()
        {
            // Here the simple name is "P144D", and the full name below is
            // "com.dyuproject.protostuff.ds.prk.p1.P144D".
            return P144D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P144D.class.getName();
        }

        public boolean isInitialized(P144D message)
        {
            // Each range or minimum check runs only when verifyNotNull returns true, so a null p0
            // is never range-checked; a p0 of 200 is handed to verifyRange with the bounds 0 and
            // 127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P144D message) throws IOException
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
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;

                    case FN_L:
                        // The current l is passed in so a second occurrence of field 4 merges into
                        // it, and the returned object replaces the field.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P144D message) throws IOException
        {
            // Each null check comes before its write because the Integer is unboxed there; fields
            // are written in number order, so an exception for a later field leaves the earlier
            // ones already in the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The false argument marks the field as not repeated.
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);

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
                case FN_P2: return "p2";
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
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };

    // pipe methods

    public static Pipe.Schema<P144D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Copies one field with the same per-field handling as PIPE_SCHEMA.transfer, but without a
     * loop or a case for 0, so a 0 here goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P144D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Copies fields from input to output in the order they are read; nothing is stored in a P144D
     * and isInitialized is not called on this path.
     */
    static final Pipe.Schema<P144D> PIPE_SCHEMA = new Pipe.Schema<P144D>(SCHEMA)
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
                    case FN_P2:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;


                    case FN_L:
                        // The nested message is streamed through the same pipe with PD's pipe
                        // schema instead of being read into a PD.
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

}
