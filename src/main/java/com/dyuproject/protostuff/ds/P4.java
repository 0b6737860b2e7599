/*
 * Defines a message with a required boxed int value, optional end and pgstart ints that use -1 as
 * not-set, and a required nested ParamRangeKey, encoded with uint32 wire values. SCHEMA's
 * isInitialized requires value, and end and pgstart when set, to be at least 0, and requires value
 * not to exceed end or pgstart when those are set. mergeFrom and writeTo move the fields by
 * number, leaving out end and pgstart while they are -1. PIPE_SCHEMA and transferField copy the
 * fields from an Input to an Output, piping prk through ParamRangeKey's pipe schema.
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

public final class P4 implements Message<P4>
{

    /**
     * Wire field numbers; 0 is left free because readFieldNumber returns it to end the read loops.
     */
    public static final int FN_VALUE = 1;
    public static final int FN_END = 2;
    public static final int FN_PGSTART = 3;
    public static final int FN_PRK = 4;

    
    static final String VALUE_REQUIRED_ERR_MESSAGE = "Value is required.";
    static final String VALUE_MIN_ERR_MESSAGE = "Value is invalid.";
    static final String END_MIN_ERR_MESSAGE = "End is invalid.";
    static final String PGSTART_MIN_ERR_MESSAGE = "Pgstart is invalid.";
    static final String PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";

    /**
     * -1 marks end or pgstart as unset: isInitialized skips its minimum check and writeTo omits
     * the field.
     */
    public static final int DEFAULT_END = -1;
    public static final int DEFAULT_PGSTART = -1;

    public Integer value;

    /**
     * Stores the float's raw IEEE 754 bit pattern as the int value, e.g. 1.0f becomes 0x3F800000
     * (1065353216); a negative float sets the sign bit, giving a negative int below the 0 passed
     * to verifyMin.
     */
    public static P4 create(float value)
    {
        return create(Float.floatToRawIntBits(value));
    }
    public static P4 create(int value)
    {
        // Fills both required fields, with a ParamRangeKey built from Boolean false; end and
        // pgstart stay at -1.
        return new P4(Integer.valueOf(value), new ParamRangeKey(Boolean.valueOf(false)));
    }
    public int end = DEFAULT_END;
    public int pgstart = DEFAULT_PGSTART;
    public ParamRangeKey prk;
    
    public P4() {}

    public P4(Integer value, ParamRangeKey prk)
    {
        this.value = value;
        this.prk = prk;
    }

    // message interface

    public Schema<P4> cachedSchema()
    {
        return SCHEMA;
    }

    // schema interface

    static final Schema<P4> SCHEMA = new Schema<P4>()
    {
        public P4 newMessage()
        {
            return new P4();
        }

        public Class<P4> typeClass()
        {
            return P4.class;
        }

        // message method

        public String messageName() 
        {
            return P4.class.getSimpleName();
        }

        public String messageFullName() 
        {
            return P4.class.getName();
        }

        public boolean isInitialized(P4 message)
        {
            // There is only a lower bound of 0 and no upper bound; the check runs only when
            // verifyNotNull returns true.
            if(RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, message.value))
                RpcValidation.verifyMin(VALUE_MIN_ERR_MESSAGE, message.value.intValue(), 0);

            if(message.end != DEFAULT_END)
                RpcValidation.verifyMin(END_MIN_ERR_MESSAGE, message.end, 0);

            if(message.pgstart != DEFAULT_PGSTART)
                RpcValidation.verifyMin(PGSTART_MIN_ERR_MESSAGE, message.pgstart, 0);

            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, message.prk);

            // With end set, value must not exceed it, e.g. value 10 with end 4 makes the condition
            // true; an end of -1 skips the comparison.
            RpcValidation.invalidIf(message.end != DEFAULT_END && message.value.intValue() > message.end, "Invalid end.");
            RpcValidation.invalidIf(message.pgstart != DEFAULT_PGSTART && message.value.intValue() > message.pgstart, "Invalid pgstart.");

            return true;
        }

        public void mergeFrom(Input input, P4 message) throws IOException
        {
            // Reads until field 0; for the ints, a repeated field number overwrites the earlier
            // read, while prk is merged through mergeObject with the current object.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        // Each of the three ints is read as uint32 into a Java int, matching the
                        // writeUInt32 calls in writeTo and the pipe transfer.
                        message.value = input.readUInt32();
                        break;
                    case FN_END:
                        message.end = input.readUInt32();
                        break;
                    case FN_PGSTART:
                        message.pgstart = input.readUInt32();
                        break;
                    case FN_PRK:
                        message.prk = input.mergeObject(message.prk, ParamRangeKey.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P4 message) throws IOException
        {
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            // Unboxing value is safe from null only because of the check just above.
            output.writeUInt32(FN_VALUE, message.value, false);

            // Leaving end out at -1 lets a reader keep the -1 field default, so the unset state
            // survives a round trip.
            if(message.end != DEFAULT_END)
                output.writeUInt32(FN_END, message.end, false);

            if(message.pgstart != DEFAULT_PGSTART)
                output.writeUInt32(FN_PGSTART, message.pgstart, false);

            // A missing prk throws only after value, and any set end and pgstart, are already on
            // the output.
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

        // Unknown names return 0, the same number that ends the read loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled once by the instance initializer below, when the anonymous SCHEMA is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("value", FN_VALUE);
            fieldMap.put("end", FN_END);
            fieldMap.put("pgstart", FN_PGSTART);
            fieldMap.put("prk", FN_PRK);
        }
    };

    /** Transfers a single field from the input to the output. */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4> wrappedSchema)
    throws IOException
    {
        // Handles one caller-supplied field number with the same per-field copying as
        // PIPE_SCHEMA.transfer, but without the loop or the case for 0.
        switch (number)
        {
            case FN_VALUE:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_END:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_PGSTART:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_PRK:
                output.writeObject(number, pipe, ParamRangeKey.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Wraps SCHEMA so a P4 can be converted between formats field by field; ints are rewritten as
     * uint32 under the same numbers, and prk is piped through ParamRangeKey's pipe schema.
     */
    static final Pipe.Schema<P4> PIPE_SCHEMA = new Pipe.Schema<P4>(SCHEMA)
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
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_END:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_PGSTART:
                        output.writeUInt32(number, input.readUInt32(), false);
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

    public static Schema<P4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
