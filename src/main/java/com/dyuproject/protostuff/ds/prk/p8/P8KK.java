/*
 * Holds a fixed64 number p0, a byte-array key p1 and a nested PK l, all three required, and
 * serializes them with protostuff. SCHEMA reads the public fields from an Input until field number
 * 0 and writes them back in field order after null checks. PIPE_SCHEMA wraps SCHEMA and, through
 * transferField, copies each field from an Input to an Output without building a P8KK. Both
 * schemas are static and shared by every instance.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

/**
 * A {@link PK} paired with a fixed64 value and a byte-array key.
 */
public final class P8KK implements Message<P8KK>
{
    /**
     * Wire numbers shared by mergeFrom, writeTo, getFieldName, fieldMap and transferField; 0 stays
     * unused because the read loops treat it as the end of a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Null means unset; the constructor stores values unchecked, and writeTo throws on any null.
     */
    public Long p0;
    public byte[] p1;
    public PK l;

    public P8KK()
    {
        
    }

    public P8KK(Long p0, byte[] p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P8KK> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P8KK> SCHEMA = new Schema<P8KK>()
    {
        // schema methods

        public P8KK newMessage()
        {
            return new P8KK();
        }

        public Class<P8KK> typeClass()
        {
            return P8KK.class;
        }

        public String messageName()
        {
            return P8KK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8KK.class.getName();
        }

        public boolean isInitialized(P8KK message)
        {
            // verifyNotNull's result gates the lower bound of 0L, so the range check only runs on
            // a present value; p1's key check follows the same pattern.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0L);

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);

            // The result is fixed at true, so any rejection must come from the RpcValidation calls
            // themselves.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P8KK message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // Passing the current l lets a repeated field 3 merge into the existing
                        // PK, whereas a repeated p0 or p1 just overwrites the earlier value.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, P8KK message) throws IOException
        {
            // Each field is checked right before it is written, so a null p1 or l throws after
            // earlier fields are already in the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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

        // Inverse of getFieldName through fieldMap: "p1" gives 2, and an unknown name gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, 
                                     Pipe pipe, 
                                     Input input, 
                                     Output output, 
                                     Schema<P8KK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                return;
            case FN_P1:
                // The false flag moves the range as bytes, not as a string, matching
                // writeByteArray in writeTo.
                input.transferByteRangeTo(output, false, number, false);
                return;
            case FN_L:
                // The nested PK is streamed with the same pipe through its pipe schema rather than
                // decoded into an object.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                return;
            default:
                input.handleUnknownField(number, wrappedSchema);
                return;
        }
    }

    /**
     * Static fields initialize in textual order, so SCHEMA must stay declared above this line or
     * the wrapped schema would be null.
     */
    static final Pipe.Schema<P8KK> PIPE_SCHEMA = new Pipe.Schema<P8KK>(P8KK.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P8KK.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    
    public static Schema<P8KK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8KK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
