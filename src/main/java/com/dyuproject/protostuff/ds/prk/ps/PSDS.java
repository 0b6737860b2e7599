/*
 * Holds a message with three required fields, string p0, Long p1 sent as fixed64 and nested PS
 * object l, plus the protostuff schemas that read, write and pipe it. SCHEMA does the decoding,
 * encoding and field name lookups, and PIPE_SCHEMA wraps it to copy fields straight from an input
 * to an output without building a PSDS. Reading loops on field numbers until the input yields 0;
 * writing emits p0, p1 and l in field-number order and throws at the first null.
 */
package com.dyuproject.protostuff.ds.prk.ps;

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

public final class PSDS implements Message<PSDS>
{

    /**
     * Field numbers on the wire. mergeFrom, writeTo, getFieldName, fieldMap and both transfer
     * paths switch on them, so all must agree after a change.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public Long p1;
    public PS l;

    
    public PSDS()
    {
        
    }
    
    public PSDS(
        String p0,
        Long p1,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PSDS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PSDS> SCHEMA = new Schema<PSDS>()
    {
        public PSDS newMessage()
        {
            return new PSDS();
        }

        public Class<PSDS> typeClass()
        {
            return PSDS.class;
        }

        public String messageName()
        {
            return PSDS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSDS.class.getName();
        }

        // Returns true whenever all three verifyNotNull calls return normally; what happens on a
        // null is decided inside RpcValidation, not here.
        public boolean isInitialized(PSDS message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PSDS message) throws IOException
        {
            // readFieldNumber gives 0 once the message ends, and case 0 returns; any other number
            // is handled and the loop reads the next.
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
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // The current l is passed to mergeObject, so a second l field is merged
                        // into the existing object instead of starting fresh.
                        message.l = (PS)input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Numbers this schema does not know go back to the input along with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PSDS message) throws IOException
        {
            // Each null check sits just before its write, so a null p1 throws after p0 is already
            // in output, leaving a partial message there.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // p1 is unboxed to long here, and the check above keeps a null from reaching the
            // unboxing. The trailing false marks a non-repeated field.
            output.writeFixed64(FN_P1, message.p1, false);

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
     * falls to handleUnknownField; test for end of message before calling.
     */
    public static void transferField(int number, Pipe pipe, Input input,
                                     Output output, 
                                     Schema<PSDS> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied as a byte range flagged as a string, without decoding it into a
                // Java String.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                // A fixed64 is read as a long and rewritten under the same number.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested l streams through PS's pipe schema under the same field number, with
                // the same pipe.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    static final Pipe.Schema<PSDS> PIPE_SCHEMA = new Pipe.Schema<PSDS>(SCHEMA)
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
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }    
            }
        }
    };

    
    public static Schema<PSDS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PSDS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
