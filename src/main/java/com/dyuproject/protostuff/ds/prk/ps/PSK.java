/*
 * Holds a message with two required fields, string p0 and nested PK object l, plus the protostuff
 * schemas that read, write and pipe it. SCHEMA does the decoding, encoding and field name lookups,
 * and PIPE_SCHEMA wraps it to copy fields straight from an input to an output without building a
 * PSK. Reading stops when the input yields field number 0; writing emits p0 then l and throws at
 * the first null.
 */
package com.dyuproject.protostuff.ds.prk.ps;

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

public final class PSK implements Message<PSK>
{

    /**
     * Field numbers on the wire. Every switch below and fieldMap repeat them, so all of them must
     * change together.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public PK l;

    
    public PSK()
    {
        
    }
    
    public PSK(
        String p0,
        PK l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PSK> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PSK> SCHEMA = new Schema<PSK>()
    {
        public PSK newMessage()
        {
            return new PSK();
        }

        public Class<PSK> typeClass()
        {
            return PSK.class;
        }

        public String messageName()
        {
            return PSK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSK.class.getName();
        }

        // Returns true whenever both verifyNotNull calls return normally; what happens on a null
        // is decided inside RpcValidation.
        public boolean isInitialized(PSK message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PSK message) throws IOException
        {
            // readFieldNumber gives 0 at the end of the message, and case 0 returns; any other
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
                    case FN_L:
                        // The current l is passed to mergeObject, so a second l field is merged
                        // into the existing object.
                        message.l = (PK)input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers this schema does not know go back to the input along with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PSK message) throws IOException
        {
            // Each check sits just before its write, so a null l throws after p0 is already in
            // output, leaving a partial message there.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // The trailing false marks a non-repeated field, as in the p0 write above.
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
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
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field with the same steps as PIPE_SCHEMA.transfer. There is no case 0, so a 0
     * falls to handleUnknownField; test for end of message before calling.
     */
    public static void transferField(int number, Pipe pipe, Input input,
                                     Output output, 
                                     Schema<PSK> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied as a byte range flagged as a string, without decoding it into a
                // Java String.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                // The nested l streams through PK's pipe schema under the same field number and
                // the same pipe.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * SCHEMA becomes wrappedSchema, used below to read field numbers and to handle unknown ones.
     */
    static final Pipe.Schema<PSK> PIPE_SCHEMA = new Pipe.Schema<PSK>(SCHEMA)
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
                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }    
            }
        }
    };

    
    public static Schema<PSK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PSK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
