/*
 * Defines a message with five integer fields and one nested P8 value, plus a schema and a pipe
 * schema for it. SCHEMA reads fields from an Input by number until it reaches 0, and writes all
 * six to an Output in field-number order. It also checks presence and ranges through
 * RpcValidation. PIPE_SCHEMA streams fields straight from an Input to an Output without building a
 * message, sending each field through transferField. Both schemas share the FN_ field numbers, and
 * PIPE_SCHEMA wraps SCHEMA, so SCHEMA has to be set first.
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
import java.util.HashMap;

public final class P111418 implements Message<P111418>
{

    /**
     * These numbers identify each field on the wire for mergeFrom, writeTo, getFieldName, fieldMap
     * and transferField; changing one would send earlier encoded data into the wrong field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    // -----------------------------------------------------------------------
    // annotation constraint messages

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    /**
     * Used by isInitialized: each field's REQUIRED message goes with its null check, and its RANGE
     * or MIN message goes with its value check.
     */
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";

    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";

    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";

    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * The fields are boxed so that null can stand for not set; writeTo throws when any of them is
     * null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public P8 l;

    public P111418()
    {

    }

    /**
     * Copies the references in without checking them; validation happens only in isInitialized or
     * writeTo.
     */
    public P111418(Integer p0, Integer p1, Integer p2, Integer p3, Integer p4, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * Returns the same shared static instance as getSchema.
     */
    public Schema<P111418> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P111418> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111418> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Apart from the name map built once when it is created, this instance keeps no state, so it
     * serves every P111418.
     */
    static final Schema<P111418> SCHEMA = new Schema<P111418>()
    {
        // schema methods

        public P111418 newMessage()
        {
            return new P111418();
        }

        public Class<P111418> typeClass()
        {
            return P111418.class;
        }

        public String messageName()
        {
            return P111418.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111418.class.getName();
        }

        public boolean isInitialized(P111418 message)
        {
            // A null p0 stops at verifyNotNull's false result and is never passed to verifyRange.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2)) {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3)) {
                // p3 has only a lower bound of 0 and no upper bound, and it is the only field
                // encoded as unsigned.
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            }
            if (RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4)) {
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);
            }
            // l is checked for presence only; the nested P8's own fields are not checked by this
            // method.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // No path returns false, so any failure has to come out of the RpcValidation calls.
            return true;
        }

        public void mergeFrom(Input input, P111418 message) throws IOException
        {
            // Reads field numbers until 0 ends the message. For example, with fields 6, 3 and then
            // 0, l is merged, p2 is set, and the method returns.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // This is a plain assignment, so a repeated field number leaves the last
                        // value read.
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        // Read as unsigned to pair with writeUInt32 in writeTo and readUInt32 in
                        // transferField.
                        message.p3 = input.readUInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        // mergeObject receives the current l and P8's schema, so the nested data
                        // merges into that object instead of always starting a new one.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Any number without a case is handed to the Input with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Checks and writes each field in number order, so a null in a later field throws after
        // earlier fields are already in the output. The false argument marks each as a single, not
        // repeated, value.
        public void writeTo(Output output, P111418 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // The nested P8 is written under number 6 as an embedded message using its own schema.
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        // This is the inverse of fieldMap; other numbers give null.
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
            // Unknown names give 0, the number that mergeFrom reads as the end of a message; for
            // example, "p1" gives 2 and "z" gives 0.
            return number == null ? 0 : number.intValue();
        }

        // Declared before the initializer block below, so the map is already created when that
        // block fills it during construction of SCHEMA.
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
     * Moves one field from input to output under the same number, using the encoding that
     * mergeFrom and writeTo use for it.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
                                     Schema<P111418> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                return;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                return;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                return;
            case FN_P3:
                output.writeUInt32(number, input.readUInt32(), false);
                return;
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                return;
            case FN_L:
                // The nested message passes through the pipe using P8's pipe schema, without being
                // decoded into a P8 object.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                return;
            default:
                // Unknown fields are reported against the wrapped schema, which is SCHEMA.
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * This must be declared after SCHEMA, since static fields are initialised in textual order and
     * SCHEMA is passed to this constructor.
     */
    static final Pipe.Schema<P111418> PIPE_SCHEMA = new Pipe.Schema<P111418>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Like mergeFrom, this loop stops at field 0; it makes no null checks, so a field
            // missing from the input is also missing from the output.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
}
