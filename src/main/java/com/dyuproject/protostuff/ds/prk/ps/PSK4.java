/*
 * Holds a message with three required fields, string p0, byte array p1 and nested P4 object l,
 * plus the protostuff schemas that read, write and pipe it. SCHEMA does the decoding, encoding and
 * field name lookups and is where p1 gets its verifyKey check. PIPE_SCHEMA wraps SCHEMA and copies
 * fields straight from an input to an output without building a PSK4. Reading ends when the input
 * yields field number 0; writing emits p0, p1 and l in order and throws at the first null.
 */
package com.dyuproject.protostuff.ds.prk.ps;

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

public final class PSK4 implements Message<PSK4>
{

    /**
     * Field numbers on the wire. Every switch below and fieldMap repeat them, so a change must be
     * made in all of them.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public byte[] p1;
    public P4 l;

    
    public PSK4()
    {
        
    }
    
    public PSK4(
        String p0,
        byte[] p1,
        P4 l
    )
    {
        this.p0 = p0;
        // The array reference is stored as given, not copied, so later changes to the caller's
        // array show through in p1.
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PSK4> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PSK4> SCHEMA = new Schema<PSK4>()
    {
        public PSK4 newMessage()
        {
            return new PSK4();
        }

        public Class<PSK4> typeClass()
        {
            return PSK4.class;
        }

        public String messageName()
        {
            return PSK4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSK4.class.getName();
        }

        // Returns true whenever the verify calls return normally; any reaction to a null or bad
        // key lives in RpcValidation.
        public boolean isInitialized(PSK4 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // verifyKey runs only when verifyNotNull returns true for p1, and its own return value
            // is not used.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PSK4 message) throws IOException
        {
            // readFieldNumber gives 0 at the end of the message, and case 0 returns; every other
            // number is handled and the loop reads the next.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_P1:
                        // A repeated p1 replaces the whole array, so the last one read wins.
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // The current l is passed to mergeObject, so a second l field is merged
                        // into the existing object.
                        message.l = (P4)input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Numbers this schema does not know go back to the input along with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PSK4 message) throws IOException
        {
            // Each check sits just before its write, so a null p1 throws after p0 is already in
            // output, leaving a partial message there.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // The array is written as it is, with no key check here. The trailing false marks a
            // non-repeated field.
            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown or null names map to 0, the same number mergeFrom treats as end of message.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field with the same steps as PIPE_SCHEMA.transfer. There is no case 0, so a 0
     * reaches handleUnknownField; test for end of message before calling.
     */
    public static void transferField(int number, Pipe pipe, Input input,
                                     Output output, 
                                     Schema<PSK4> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied as a byte range flagged as a string, without decoding it.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                // p1 is copied as a byte range flagged false, as raw bytes rather than a string,
                // with no key check.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                // The nested l streams through P4's pipe schema under the same field number and
                // pipe.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * SCHEMA becomes wrappedSchema, used below to read field numbers and handle unknown ones.
     */
    static final Pipe.Schema<PSK4> PIPE_SCHEMA = new Pipe.Schema<PSK4>(SCHEMA)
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
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    case FN_P1:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P4.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }    
            }
        }
    };

    
    public static Schema<PSK4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PSK4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
