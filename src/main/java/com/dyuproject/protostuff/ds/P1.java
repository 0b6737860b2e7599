/*
 * Defines a message with a required boxed int value, optional end and pgstart ints that use -1 as
 * their not-set marker, and a required nested ParamRangeKey. SCHEMA's isInitialized range-checks
 * value, end and pgstart against 0 to 127, and requires value not to exceed end or pgstart when
 * those are set. mergeFrom and writeTo move the three ints as int32 wire values and leave end and
 * pgstart out while they hold -1. PIPE_SCHEMA and transferField copy the same fields from an Input
 * to an Output and pipe prk through ParamRangeKey's pipe schema.
 */
package com.dyuproject.protostuff.ds;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;
import java.util.HashMap;

public final class P1 implements Message<P1>
{

    /**
     * Wire field numbers; 0 is left free because readFieldNumber returns it to end the read loops.
     */
    public static final int FN_VALUE = 1;
    public static final int FN_END = 2;
    public static final int FN_PGSTART = 3;
    public static final int FN_PRK = 4;

    
    static final String VALUE_REQUIRED_ERR_MESSAGE = "Value is required.";
    static final String VALUE_RANGE_ERR_MESSAGE = "Value is invalid.";
    static final String END_RANGE_ERR_MESSAGE = "End is invalid.";
    static final String PGSTART_RANGE_ERR_MESSAGE = "Pgstart is invalid.";
    static final String PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";

    /**
     * -1 marks end or pgstart as unset: isInitialized skips its checks and writeTo omits the
     * field, and -1 is outside the 0 to 127 range the checks allow.
     */
    public static final int DEFAULT_END = -1;
    public static final int DEFAULT_PGSTART = -1;

    public Integer value;

    /**
     * Maps true to 1 and false to 0, both inside the 0 to 127 range checked for value.
     */
    public static P1 create(boolean value)
    {
        return create(value ? 1 : 0);
    }
    public static P1 create(int value)
    {
        // Fills both required fields, with a ParamRangeKey built from Boolean false; end and
        // pgstart keep their -1 defaults.
        return new P1(Integer.valueOf(value), new ParamRangeKey(Boolean.valueOf(false)));
    }
    public int end = DEFAULT_END;
    public int pgstart = DEFAULT_PGSTART;
    public ParamRangeKey prk;
    
    public P1() {}

    public P1(Integer value, ParamRangeKey prk)
    {
        this.value = value;
        this.prk = prk;
    }

    // message interface

    public Schema<P1> cachedSchema()
    {
        return SCHEMA;
    }

    // schema interface

    static final Schema<P1> SCHEMA = new Schema<P1>()
    {
        public P1 newMessage()
        {
            return new P1();
        }

        public Class<P1> typeClass()
        {
            return P1.class;
        }

        // message method

        public String messageName() 
        {
            return P1.class.getSimpleName();
        }

        public String messageFullName() 
        {
            return P1.class.getName();
        }

        public boolean isInitialized(P1 message)
        {
            // The range check runs only when verifyNotNull returns true, so a null value never
            // reaches intValue here.
            if(RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, message.value))
                RpcValidation.verifyRange(VALUE_RANGE_ERR_MESSAGE, message.value, 0, 127);

            if(message.end != DEFAULT_END)
                RpcValidation.verifyRange(END_RANGE_ERR_MESSAGE, message.end, 0, 127);

            if(message.pgstart != DEFAULT_PGSTART)
                RpcValidation.verifyRange(PGSTART_RANGE_ERR_MESSAGE, message.pgstart, 0, 127);

            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, message.prk);

            // With end set, value must not exceed it: value 5 with end 3 makes the condition true,
            // while end -1 skips the comparison entirely.
            RpcValidation.invalidIf(message.end != DEFAULT_END && message.value.intValue() > message.end, "Invalid end.");
            RpcValidation.invalidIf(message.pgstart != DEFAULT_PGSTART && message.value.intValue() > message.pgstart, "Invalid pgstart.");

            return true;
        }

        public void mergeFrom(Input input, P1 message) throws IOException
        {
            // Reads one field per pass until the input reports 0; for the ints, a repeated field
            // number overwrites the earlier read.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        message.value = input.readInt32();
                        break;
                    case FN_END:
                        message.end = input.readInt32();
                        break;
                    case FN_PGSTART:
                        message.pgstart = input.readInt32();
                        break;
                    case FN_PRK:
                        // Passes the current prk to mergeObject and stores what comes back, so a
                        // later occurrence of field 4 is merged using the existing object.
                        message.prk = input.mergeObject(message.prk, ParamRangeKey.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P1 message) throws IOException
        {
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            // Unboxing value here is safe from null only because of the check just above.
            output.writeInt32(FN_VALUE, message.value, false);

            // Omitting end when it is -1 lets a reader keep the -1 field default, so the unset
            // state survives a round trip.
            if(message.end != DEFAULT_END)
                output.writeInt32(FN_END, message.end, false);

            if(message.pgstart != DEFAULT_PGSTART)
                output.writeInt32(FN_PGSTART, message.pgstart, false);

            // A missing prk throws only after value, and any set end and pgstart, have already
            // been written to output.
            if(message.prk == null)
                throw new UninitializedMessageException("prk", message);
            output.writeObject(FN_PRK, message.prk, ParamRangeKey.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case FN_VALUE: return "value";
                case FN_END: return "end";
                case FN_PGSTART: return "pgstart";
                case FN_PRK: return "prk";
                default: return null;
            }
        }

        // Unknown names return 0, the same number the read loops treat as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below fills this map once, when the anonymous SCHEMA is
        // constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("value", FN_VALUE);
            fieldMap.put("end", FN_END);
            fieldMap.put("pgstart", FN_PGSTART);
            fieldMap.put("prk", FN_PRK);
        }
    };

    /** Transfers a single field from the input to the output. */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1> wrappedSchema)
    throws IOException
    {
        // Handles one caller-supplied field number with the same per-field copying as
        // PIPE_SCHEMA.transfer, but without the loop or the case for 0.
        switch (number)
        {
            case FN_VALUE:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_END:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_PGSTART:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_PRK:
                // The nested prk is piped through its own pipe schema instead of being decoded
                // into a ParamRangeKey.
                output.writeObject(number, pipe, ParamRangeKey.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Wraps SCHEMA so a P1 can be converted between formats field by field; ints are read and
     * rewritten as int32 under the same numbers.
     */
    static final Pipe.Schema<P1> PIPE_SCHEMA = new Pipe.Schema<P1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); ; number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_END:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_PGSTART:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_PRK:
                        output.writeObject(number, pipe, ParamRangeKey.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    // ds

    public static Schema<P1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
