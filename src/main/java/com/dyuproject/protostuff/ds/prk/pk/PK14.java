/*
 * Serializes and validates a message with three fields: a byte array p0, an Integer p1 and a
 * nested P4 object l, carried as field numbers 1, 2 and 3. SCHEMA reads fields into an instance
 * through mergeFrom, writes them in number order through writeTo, and maps between field names and
 * numbers. PIPE_SCHEMA wraps SCHEMA and copies the same fields from an Input straight to an Output
 * without building an instance. Both hand the nested field to P4's own schema or pipe schema.
 * SCHEMA must be assigned before PIPE_SCHEMA because the pipe schema's constructor receives it.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

public final class PK14 implements Message<PK14>
{

    /**
     * Field numbers used as tags by every read, write and transfer below; 0 is left out because
     * mergeFrom and transfer treat a read of 0 as the end of the message, and getFieldNumber
     * returns 0 for an unknown name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L  = 3;

    /**
     * Messages handed to RpcValidation by isInitialized; each field has a required message, and p0
     * and p1 also have one for their content check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE      = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE    = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public byte[] p0;
    public Integer p1;
    public P4      l;

    public PK14()
    {
    }

    /**
     * Stores the arguments as given; the byte array is not copied, so later changes the caller
     * makes to it show up in p0.
     */
    public PK14(byte[] p0, Integer p1, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the single shared SCHEMA, so every instance uses the same schema object and the same
     * fieldMap.
     */
    public Schema<PK14> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PK14> SCHEMA = new Schema<PK14>()
    {

        @Override public PK14 newMessage()
        {
            return new PK14();
        }

        public Class<PK14> typeClass()
        {
            return PK14.class;
        }

        @Override
        public String messageName()
        {
            return PK14.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return PK14.class.getName();
        }

        @Override
        public boolean isInitialized(PK14 message)
        {
            // The key check on p0 runs only when verifyNotNull returns true, so a null p0 never
            // reaches verifyKey.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // p1 is checked against the bounds 0 and 127; a value such as 128 or -1 is passed
                // to verifyRange with those bounds, which decides the outcome.
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // No path returns false: the outcome of each check is left to RpcValidation, and its
            // return values are used only to skip the nested checks.
            return true;
        }

        public void mergeFrom(Input input, PK14 message) throws IOException
        {

            // Reads field numbers until the input reports 0, which ends the message; a field seen
            // twice is applied again, so for p0 and p1 the last value wins.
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
                        // Passes the current l to mergeObject with P4's schema and stores what it
                        // returns, so a repeated field 3 goes through the same call with the value
                        // read so far.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Unknown numbers are handed to the input together with this schema
                        // instead of failing, and the loop moves on to the next field number.
                        input.handleUnknownField(number, this);
                }
            }
        }

        // Checks and writes each field in number order, so when p1 is null, p0 has already been
        // written to output before the exception is thrown.
        public void writeTo(Output output, PK14 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // p1 is unboxed here; the null check just above keeps the unboxing from throwing a
            // NullPointerException.
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // A name not in fieldMap, such as "x", yields 0, the same number that mergeFrom treats
            // as the end of a message.
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer block below when SCHEMA is constructed, so lookups
        // work before any call; its entries mirror getFieldName in reverse.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one already-read field from input to output with the same handling as
     * PIPE_SCHEMA.transfer; it has no case for 0, so a 0 here goes to handleUnknownField with
     * wrappedSchema.
     */
    public static void transferField(int number, Pipe pipe,
            Input input, Output output, Schema<PK14> wrappedSchema)
            throws IOException
    {

        switch(number)
        {
            case FN_P0:
                // p0 is passed through as a raw byte range rather than decoded into a byte array,
                // and no null or key check is applied on this path.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                // p1 is decoded and re-encoded as an int32 with no range check, so a value outside
                // 0 to 127 passes through unchanged.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested field is handed to P4's pipe schema along with the same pipe instead
                // of being read into a P4 object here.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * Built from SCHEMA, which must already be assigned; static fields initialize in source order,
     * so placing this above SCHEMA would pass null.
     */
    static final Pipe.Schema<PK14> PIPE_SCHEMA = new Pipe.Schema<PK14>(
            SCHEMA)
    {

        protected void transfer(Pipe pipe, Input input, Output output)
                throws IOException
        {
            // Same loop shape as mergeFrom but reading through wrappedSchema; fields are copied in
            // the order they arrive, not reordered.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input
                    .readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case FN_P0:
                        input.transferByteRangeTo(
                                output, false, number, false);
                        break;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(),
                                false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe,
                                P4.getPipeSchema(), false);
                        break;
                    // A field number of 0 ends the transfer, matching the end marker in mergeFrom.
                    case 0:
                        return;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    /**
     * Returns the same SCHEMA as cachedSchema, for callers that have no PK14 instance.
     */
    public static Schema<PK14> getSchema()
    {
        return SCHEMA;
    }

    /**
     * Returns PIPE_SCHEMA, the form another message passes to writeObject when it nests this type
     * in a pipe, as this class does with P4.getPipeSchema().
     */
    public static Pipe.Schema<PK14> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }


}
