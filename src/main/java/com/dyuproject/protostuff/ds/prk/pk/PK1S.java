/*
 * Defines a message with a byte array p0, an Integer p1 and a nested PS l, along with its
 * protostuff Schema and a pipe schema. SCHEMA builds instances in mergeFrom, checks them in
 * isInitialized and serializes them in writeTo. PIPE_SCHEMA copies the same fields straight from
 * an Input to an Output through transferField without building a PK1S. Both schemas use the FN_
 * constants as tag numbers, and both stop reading once the Input reports field number 0.
 */
package com.dyuproject.protostuff.ds.prk.pk;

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

public final class PK1S implements Message<PK1S>
{
    /**
     * Tag numbers shared by mergeFrom, writeTo, transferField and fieldMap; already encoded data
     * depends on them, so a changed value would misread it.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public byte[] p0;
    /**
     * Boxed so that null can stand for unset; writeTo and isInitialized both treat null as
     * missing.
     */
    public Integer p1;
    public PS l;

    public PK1S()
    {
        
    }

    public PK1S(byte[] p0,
            Integer p1, 
            PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK1S> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PK1S> SCHEMA = new Schema<PK1S>()
    {
        public PK1S newMessage()
        {
            return new PK1S();
        }

        public Class<PK1S> typeClass()
        {
            return PK1S.class;
        }

        public String messageName()
        {
            return PK1S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK1S.class.getName();
        }

        // Each verifyNotNull result decides whether the follow-up check runs, so a null p0 or p1
        // skips verifyKey or verifyRange instead of passing null on. Every path that does not
        // throw returns true, so any further verdict on validity rests with RpcValidation.
        public boolean isInitialized(PK1S message)
        {
            if(RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE,
                    message.p0))
            {
                RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE,
                        message.p0);
            }
            if(RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE,
                    message.p1))
            {
                // The bounds given are 0 and 127: p1 = 200 or p1 = -1 falls outside them, while 0
                // and 127 are the two ends of the accepted span.
                RpcValidation.verifyRange(
                        P1_RANGE_ERR_MESSAGE,
                        message.p1,
                        0,127);
            }
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE,
                    message.l);
            return true;
        }

        public void mergeFrom(Input input, PK1S message) throws IOException
        {
            // Reads field after field until readFieldNumber yields 0, the end marker. A repeated
            // p0 or p1 tag overwrites the earlier value, while a repeated l is merged into the
            // object already held.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Unknown tags go back to the Input to be handled, and the loop then reads
                        // the next field.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in tag order 1, 2, 3 and checks each field just before writing it, so when p1 or
        // l is null the exception is thrown after earlier fields have already gone to output.
        public void writeTo(Output output, PK1S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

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
                case FN_L: return "l";
                default: return null;
            }
        }

        // A name missing from fieldMap gives 0, the same number mergeFrom treats as end of input.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below, which runs after this declaration in textual
        // order; placing the block above it would put into a null map.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * p0 is copied as a raw byte range without building an array, p1 is decoded and re-encoded as
     * a signed int32, and l is streamed through the pipe with PS's own pipe schema, so nested
     * content is also copied field by field.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK1S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * Static fields initialize in textual order, so this must stay below SCHEMA; placed above it,
     * wrappedSchema would receive null.
     */
    static final Pipe.Schema<PK1S> PIPE_SCHEMA = new Pipe.Schema<PK1S>(PK1S.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same end rule as mergeFrom: field number 0 ends the transfer.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PK1S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK1S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
