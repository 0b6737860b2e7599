/*
 * Defines a message with a byte array p0, an Integer p1 carried as uint32 and a nested P1 l, plus
 * its protostuff Schema and pipe schema. SCHEMA builds PK41 objects in mergeFrom, checks them in
 * isInitialized and serializes them in writeTo. PIPE_SCHEMA copies the same fields from an Input
 * to an Output through transferField without creating a PK41. Both use the FN_ constants as tag
 * numbers and stop when the Input yields field number 0.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class PK41 implements Message<PK41>
{
    /**
     * Tag numbers shared by mergeFrom, writeTo, transferField and fieldMap; encoded data relies on
     * them staying fixed.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public byte[] p0;
    /**
     * Boxed so null can mean unset; writeTo throws and isInitialized skips the minimum check when
     * it is null.
     */
    public Integer p1;
    public P1 l;

    public PK41()
    {
        
    }

    public PK41(byte[] p0,
            Integer p1, 
            P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK41> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PK41> SCHEMA = new Schema<PK41>()
    {
        public PK41 newMessage()
        {
            return new PK41();
        }

        public Class<PK41> typeClass()
        {
            return PK41.class;
        }

        public String messageName()
        {
            return PK41.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK41.class.getName();
        }

        // Each verifyNotNull result gates the check that follows, so a null p0 or p1 never reaches
        // verifyKey or verifyMin. Every path that does not throw returns true.
        public boolean isInitialized(PK41 message)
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
                // Lower bound 0: p1 = 5 meets it, while p1 = -3 falls below it.
                RpcValidation.verifyMin(
                        P1_MIN_ERR_MESSAGE,
                        message.p1.intValue(),
                        0);
            }
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE,
                    message.l);
            return true;
        }

        public void mergeFrom(Input input, PK41 message) throws IOException
        {
            // Loops until field number 0. A repeated p0 or p1 tag overwrites the earlier value,
            // while a repeated l is merged into the held object.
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
                        // A uint32 is held in a Java int, so an encoded value of 2^31 or more
                        // arrives negative: 3000000000 becomes -1294967296, which is below the
                        // minimum checked in isInitialized.
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in tag order and checks each field just before its write, so a null p1 or l
        // throws after earlier fields have already gone to output.
        public void writeTo(Output output, PK41 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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

        // An unknown name gives 0, the number mergeFrom reads as end of input.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the initializer block below; it must follow this declaration, or the block
        // would put into a null map.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * p0 passes through as a raw byte range, p1 is read and rewritten as uint32 so its bits are
     * kept unchanged, and l streams through the pipe with P1's pipe schema.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK41> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * Static fields initialize in textual order, so this must stay below SCHEMA, or wrappedSchema
     * would be null.
     */
    static final Pipe.Schema<PK41> PIPE_SCHEMA = new Pipe.Schema<PK41>(PK41.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at field number 0, as mergeFrom does.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PK41> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK41> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
