/*
 * Connects a five-field message (two Integers, a Long, a byte array and a nested P4) with
 * protostuff's Schema and Pipe.Schema contracts. SCHEMA creates and fills instances with
 * mergeFrom, writes them with writeTo after per-field null checks, and validates them with
 * isInitialized, including range checks on both Integers. PIPE_SCHEMA wraps SCHEMA and streams
 * each field from an Input to an Output through transferField, never building a P1DK14. Field
 * numbers 1 to 5 are shared by the switches, the writes and fieldMap, so they must be changed
 * together.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P1DK14 implements Message<P1DK14>
{
    /**
     * Each number must stay unique and nonzero, since 0 ends every read loop.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_KEY_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public Integer p0;
    public Long p1;
    public byte[] p2;
    public Integer p3;
    /**
     * The nested value is a P4, so every read, write and pipe path for field 5 uses P4's schemas.
     */
    public P4 l;
    
    
    public P1DK14()
    {
        
    }
    
    public P1DK14(Integer p0,Long p1,byte[] p2,Integer p3,P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    // message method

    public Schema<P1DK14> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P1DK14> SCHEMA = new Schema<P1DK14>()
    {
        public P1DK14 newMessage()
        {
            return new P1DK14();
        }
        public Class<P1DK14> typeClass()
        {
            return P1DK14.class;
        }
        public String messageName()
        {
            return P1DK14.class.getSimpleName();
        }
        public String messageFullName()
        {
            return P1DK14.class.getName();
        }
        public boolean isInitialized(P1DK14 message)
        {
            // verifyRange is called only after verifyNotNull returns true, so a null p0 never
            // reaches it; the bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            // A null p2 skips verifyKey.
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            // p3 follows the p0 pattern with the same 0 and 127 bounds.
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Always returns true when it returns at all; rejection has to come from the
            // RpcValidation calls.
            return true;
        }
        public void mergeFrom(Input input, P1DK14 message) throws IOException
        {
            // Reads fields in any order until a 0 field number; a second field-4 entry overwrites
            // p3, for example 3 then 9 leaves p3 at 9.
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
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readByteArray();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_L:
                        // The existing l, possibly null, is handed to mergeObject with P4's
                        // schema, and the returned object becomes l.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 5, for example 8, go to handleUnknownField and the
                        // loop continues.
                        input.handleUnknownField(number, this);
                }
            }
        }
        public void writeTo(Output output, P1DK14 message) throws IOException
        {
            // Fields are checked and written in number order, so a null l throws only after the
            // first four fields are already in the output; range rules from isInitialized are not
            // applied here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);
            
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);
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
                case FN_P2:
                    return "p2";
                case FN_P3:
                    return "p3";
                case FN_L:
                    return "l";
                default:
                    return null;   
            }
        }
        public int getFieldNumber(String name)
        {
            Integer field = fieldMap.get(name);
            // A name missing from fieldMap returns 0, the end-of-message value; for example "l"
            // gives 5 and "p9" gives 0.
            return field == null ? 0 : field.intValue();
        }
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            // This instance initializer runs during SCHEMA's construction, after fieldMap exists
            // because of text order.
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Transfers a single field from the input to the output.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, Schema<P1DK14> wrappedSchema) throws IOException
    {
        // Moves one field with its number unchanged and skips every isInitialized rule, because no
        // P1DK14 is built.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                // The input moves p2 as a byte range straight to the output; no byte[] is set on a
                // message.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested P4 is streamed through the same pipe with P4's pipe schema.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);   
        }
    }
    
    /**
     * Placed after SCHEMA so that, in static initialization order, SCHEMA is set when passed to
     * the constructor.
     */
    static final Pipe.Schema<P1DK14> PIPE_SCHEMA = new Pipe.Schema<P1DK14>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends on field number 0 like mergeFrom; all other numbers, unknown ones included, are
            // handed to transferField.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P1DK14> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1DK14> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
