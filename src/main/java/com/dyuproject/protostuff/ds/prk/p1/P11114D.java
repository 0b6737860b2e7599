/*
 * Holds a six-field message of four small signed integers, one unsigned integer and a nested PD,
 * and supplies the protostuff schema that reads, writes, validates and pipes it. SCHEMA's
 * mergeFrom fills the public fields from an Input tag by tag, and its writeTo emits them in tag
 * order and rejects nulls. mergeFrom stores whatever integers it reads, and the range rules live
 * only in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies encoded fields straight from an Input
 * to an Output, passing the nested field to PD's own pipe schema.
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

public final class P11114D implements Message<P11114D>
{

    /**
     * Wire tags for each field. mergeFrom, writeTo, getFieldName, fieldMap and both transfer paths
     * all switch on these, so changing one changes the encoded format everywhere.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_MIN_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public
    P11114D()
    {
        
    }
    
    /**
     * Stores the arguments as given, with no null or range check. Null checks happen in writeTo
     * and range checks in isInitialized.
     */
    public
    P11114D(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * 0-127
     *
     */
    public Integer p0;

    /**
     * 0-127
     *
     */
    public Integer p1;

    /**
     * 0-127
     *
     */
    public Integer p2;

    /**
     * 0-127
     *
     */
    public Integer p3;

    /**
     * unsigned numeric, minimum 0
     *
     */
    public Integer p4;

    /**
     * Nested message at tag 6. isInitialized and writeTo both require it, and decoding merges into
     * it rather than replacing it.
     */
    public PD l;

    public Schema<P11114D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P11114D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11114D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P11114D> SCHEMA = new Schema<P11114D>()
    {
        // schema methods

        public P11114D newMessage()
        {
            return new P11114D();
        }

        public Class<P11114D> typeClass()
        {
            return P11114D.class;
        }

        public String messageName()
        {
            return P11114D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11114D.class.getName();
        }

        public boolean isInitialized(P11114D message)
        {
            // The range check runs only when verifyNotNull returns true, so a null field reaches
            // only the required check. Example: p0 = 200 passes the null check and is then checked
            // against the bounds 0 and 127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);

            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);

            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            // p4 has only a lower bound of 0, so 300 passes here even though it would break the 0
            // to 127 rule used for p0 to p3.
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4, 0);

            // Returns true on every path that completes, so any rejection has to come from
            // RpcValidation itself.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P11114D message) throws IOException
        {
            // Reads tags until readFieldNumber yields 0, which ends the message. If a scalar tag
            // appears twice, the later value overwrites the earlier one.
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
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_P4:
                        // Read as an unsigned 32-bit value into a signed Integer. No bound is
                        // checked at this point.
                        message.p4 = input.readUInt32();
                        break;
                    case FN_L:
                        // Passing the current l lets a repeated tag 6 merge into the existing
                        // nested message instead of replacing it.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Tags other than 1 to 6 go to the Input's unknown-field handling with
                        // this schema, and the loop then reads the next tag.
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, P11114D message) throws IOException
        {
            // Each field is null-checked just before it is written. If p3 is null, for example,
            // tags 1 to 3 are already in output when the exception is thrown.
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

            output.writeInt32(FN_P3, message.p3, false);

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);

            output.writeUInt32(FN_P4, message.p4, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_P2:
                    return "p2";
                case FN_P3:
                    return "p3";
                case FN_P4:
                    return "p4";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Unknown names map to 0, the same value mergeFrom treats as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Must stay above the initializer block that fills it. Instance initializers run in
        // textual order, so moving the block first would call put on a null map.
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
     * Copies one field, chosen by number, from input to output with the same per-tag encoding as
     * transfer. It has no case for 0, so the caller handles end of message. Example: number 5
     * reads an unsigned value and rewrites it under tag 5.
     */
    public static void transferField(
        int number,
        Pipe pipe,
        Input input,
        Output output,
        Schema<P11114D> wrappedSchema
    )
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
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P4:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // Streams the nested message through the pipe with PD's pipe schema instead of
                // building a PD object.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Declared after SCHEMA because static fields initialize in textual order. Placed above it,
     * the constructor would receive null.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<P11114D> PIPE_SCHEMA = 
        new com.dyuproject.protostuff.Pipe.Schema<P11114D>(SCHEMA)
    {
        protected void transfer(
            com.dyuproject.protostuff.Pipe pipe,
            com.dyuproject.protostuff.Input input,
            com.dyuproject.protostuff.Output output
        )
            throws IOException
        {
            // Follows the same loop as mergeFrom but writes each value straight to output under
            // its original tag. No null or range checks run, so a required field absent from input
            // is absent from output too.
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P3:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P4:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        // Unknown tags go to the Input with the wrapped SCHEMA as the reference
                        // schema.
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

}
