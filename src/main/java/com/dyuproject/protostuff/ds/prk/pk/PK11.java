/*
 * Holds a two-piece key, a byte array p0 and an Integer p1, plus a required P1 value l, and tells
 * the serialization library how to read, write, check and pipe it. SCHEMA reads with mergeFrom,
 * writes with writeTo in field-number order, and maps names to numbers through fieldMap, all keyed
 * on FN_P0, FN_P1 and FN_L. PIPE_SCHEMA wraps SCHEMA and copies a serialized PK11 from an Input to
 * an Output through transferField, decoding only p1 on the way.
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

/**
 * Represents a pk with 2 key pieces.
 */
public final class PK11 implements Message<PK11>
{
    
    // field numbers    
    
    /**
     * p0
     */
    public static final int FN_P0 = 1;
    /**
     * p1
     */
    public static final int FN_P1 = 2;
    /**
     * l
     */
    public static final int FN_L = 3;
    
    // error messages   
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    /**
     * Passed to verifyRange when p1 is present; p1 = 200, for example, lies outside the bounds 0
     * and 0x7F (127) given there.
     */
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    // properties    
    
    /**
     * pk piece
     */
    public byte[] p0;
    /**
     * pk piece
     */
    public Integer p1;
    /**
     * Required. Written last, after both key pieces, and merged rather than replaced when it
     * appears more than once in the input.
     */
    public P1 l;

    public PK11()
    {
        
    }
    
    /**
     * Stores the references as given; the p0 array is not copied, so later changes the caller
     * makes to it show in this message.
     */
    public PK11(byte[] p0, Integer p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<PK11> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PK11> SCHEMA = new Schema<PK11>()
    {
        // schema methods
        
        public PK11 newMessage() 
        {
            return new PK11();
        }
        
        public Class<PK11> typeClass()
        {
            return PK11.class;
        }
        
        public String messageName()
        {
            return PK11.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PK11.class.getName();
        }
        
        public boolean isInitialized(PK11 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            // p1 is range-checked only when it is non-null, so a missing p1 is reported once, with
            // the required message.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 0x7F);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Never returns false itself; a failure can only come from the RpcValidation calls.
            return true;
        }
        
        public void mergeFrom(Input input, PK11 message) throws IOException 
        {
            // Keeps reading field numbers until the input returns 0, the end marker, which is the
            // only normal exit.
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
                        // A repeated p1 overwrites the earlier value; no range check happens while
                        // reading.
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // The existing l is handed in so that repeated l fields merge into one P1.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        public void writeTo(Output output, PK11 message) throws IOException
        {
            // Fields are written in order p0, p1, l, each checked just before its write, so a null
            // p1 throws after p0 is already in output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // The null check above turns a missing p1 into UninitializedMessageException before
            // the value is written.
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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
        
        public int getFieldNumber(final String name)
        {
            final Integer number = fieldMap.get(name);
            // Names not in fieldMap give 0, which mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled once by the instance initializer below, since SCHEMA is the only instance of this
        // anonymous class.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {            
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
        
    };
    

    public static void transferField(int number, 
            Pipe pipe, Input input, Output output, 
            Schema<PK11> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied as raw bytes without being decoded.
                input.transferByteRangeTo(output, false, number, 
                        false);
                break;
            case FN_P1:
                // p1 is decoded and written again as int32 rather than copied as bytes, with no
                // range check.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // Streams l through P1's pipe schema on the same pipe, without building a P1.
                output.writeObject(number, pipe, 
                        P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }


    /**
     * Takes SCHEMA in its constructor, so SCHEMA must be declared above it; otherwise it would see
     * null.
     */
    static final Pipe.Schema<PK11> PIPE_SCHEMA = new Pipe.Schema<PK11>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static Schema<PK11> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK11> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
