/*
 * Defines a message holding five unsigned 32-bit integer fields and a nested object field l, with
 * both a POJO schema and a pipe schema. SCHEMA populates an instance in mergeFrom, serializes it
 * in writeTo, and translates between field names and wire numbers. PIPE_SCHEMA wraps SCHEMA and
 * relays fields from an Input to an Output via transferField, never creating an instance. Every
 * one of these paths keys on the FN_ constants, so reading, writing, lookup and piping must use
 * identical numbers. l is processed with PK.getSchema() when read or written and with
 * PK.getPipeSchema() when piped.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P44444K implements Message<P44444K>
{

    /**
     * P0
     */
    public static final int FN_P0 = 1;

    /**
     * P1
     */
    public static final int FN_P1 = 2;

    /**
     * P2
     */
    public static final int FN_P2 = 3;

    /**
     * P3
     */
    public static final int FN_P3 = 4;

    /**
     * P4
     */
    public static final int FN_P4 = 5;

    /**
     * L
     */
    public static final int FN_L = 6;

    /**
     * Given to RpcValidation in isInitialized: REQUIRED texts pair with null checks and MIN texts
     * with checks that a value is at least 0; l is only null-checked, so it has no MIN text.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_MIN_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed so null means unset; mergeFrom sets these from readUInt32, and writeTo throws for any
     * left null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PK l;

    public P44444K()
    {

    }

    /**
     * Copies the arguments in without validation; null or negative values are detected later by
     * isInitialized or, for null, by writeTo.
     */
    public P44444K(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    // message method

    public Schema<P44444K> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P44444K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P44444K> getPipeSchema()
    {
        // Because PIPE_SCHEMA is constructed from SCHEMA, SCHEMA has to come first in the source:
        // static fields initialize top to bottom, and the other order would supply null.
        return PIPE_SCHEMA;
    }

    /**
     * The schema backed by a POJO object
     *
     */
    static final Schema<P44444K> SCHEMA = new Schema<P44444K>()
    {
        // schema methods

        public P44444K newMessage()
        {
            return new P44444K();
        }

        public Class<P44444K> typeClass()
        {
            return P44444K.class;
        }

        public String messageName()
        {
            return P44444K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P44444K.class.getName();
        }

        public boolean isInitialized(P44444K message)
        {
            // The range check is guarded by verifyNotNull returning true, so intValue never sees
            // null; against a minimum of 0, 0 passes and -1 fails.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.intValue(), 0);

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);

            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2.intValue(), 0);

            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3.intValue(), 0);

            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4.intValue(), 0);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // The return is fixed at true, so failure is never signalled through it.
            return true;
        }

        public void mergeFrom(Input input, P44444K message) throws IOException
        {
            // Keeps reading field numbers until 0 marks the end of the message; a repeated number
            // overwrites the value read before.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;

                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;

                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;

                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;

                    case FN_P4:
                        message.p4 = input.readUInt32();
                        break;

                    case FN_L:
                        // mergeObject receives the current l so the input can merge into it, and
                        // its result is stored back in the field.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;

                    default:
                        // Any number other than 1 to 6 is handed to the input with this schema,
                        // then the loop goes on.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, P44444K message) throws IOException
        {
            // Because fields are written in number order and each is null-checked just before
            // writing, a null p4 throws only after p0 through p3 have been written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeUInt32(FN_P4, message.p4, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // The nested object is written as field 6 through PK's schema.
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_P4: return "p4";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for a name not in fieldMap; mergeFrom uses that same 0 as its stop value.
            return number == null ? 0 : number.intValue();
        }

        // Built by the instance initializer below as SCHEMA is created; it must contain the same
        // pairs as getFieldName or name and number lookups will disagree.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("p4", FN_P4);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Relays one field while piping: integers are read and rewritten with the same number, l
     * passes through the pipe with PK's pipe schema, and unrecognized numbers go to
     * handleUnknownField with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output,
            Schema<P44444K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_P3:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_P4:
                output.writeUInt32(number, input.readUInt32(), false);
                break;


            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * The piped schema
     *
     */
    static final Pipe.Schema<P44444K> PIPE_SCHEMA = new Pipe.Schema<P44444K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at 0, the end marker, and forwards each other number to transferField.
            for(int number = input.readFieldNumber(wrappedSchema);
                    number != 0;
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
