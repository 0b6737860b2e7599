/*
 * Holds a one-piece key, the byte array p0, plus a required P1 value l, and tells the
 * serialization library how to read, write, check and pipe it. SCHEMA reads instances with
 * mergeFrom, writes them with writeTo, and maps names to numbers through getFieldName and
 * getFieldNumber, all keyed on FN_P0 and FN_L. PIPE_SCHEMA wraps SCHEMA and copies a serialized
 * PK1 from an Input to an Output field by field through transferField, without building a PK1
 * object.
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
 * Represents a pk with 1 key piece.
 */
public final class PK1 implements Message<PK1>
{
    
    // field numbers    
    
    /**
     * p0
     */
    public static final int FN_P0 = 1;
    /**
     * l
     */
    public static final int FN_L = 2;
    
    // error messages   
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    // properties    
    
    /**
     * pk piece
     */
    public byte[] p0;
    /**
     * Required. writeTo throws UninitializedMessageException when it is null, and mergeFrom merges
     * repeated occurrences into the value already held.
     */
    public P1 l;

    public PK1()
    {
        
    }
    
    /**
     * Stores both references as given, without copying the array, so later changes the caller
     * makes to p0 show in this message.
     */
    public PK1(byte[] p0, P1 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    // message method

    public Schema<PK1> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PK1> SCHEMA = new Schema<PK1>()
    {
        // schema methods
        
        public PK1 newMessage() 
        {
            return new PK1();
        }
        
        public Class<PK1> typeClass()
        {
            return PK1.class;
        }
        
        public String messageName()
        {
            return PK1.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PK1.class.getName();
        }
        
        public boolean isInitialized(PK1 message)
        {
            // p0 goes to verifyKey only when verifyNotNull reports it non-null, so a missing p0 is
            // reported with the required message, never the key message.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // The method itself never returns false; any rejection has to come from the
            // RpcValidation calls above.
            return true;
        }
        
        public void mergeFrom(Input input, PK1 message) throws IOException 
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A repeated p0 replaces the earlier array, so the last occurrence wins.
                        message.p0 = input.readByteArray();
                        break;
                    case FN_L:
                        // Passing the current l lets repeated l fields merge into one P1 instead
                        // of the later one overwriting it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        public void writeTo(Output output, PK1 message) throws IOException
        {
            // Each null check sits just before its write, so a null l throws only after p0 has
            // already been written to output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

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
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(final String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, the same number mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }
        
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {            
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
        
    };
    

    public static void transferField(int number, 
            Pipe pipe, Input input, Output output, 
            Schema<PK1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // Copies p0's bytes straight from input to output without decoding them into a
                // PK1.
                input.transferByteRangeTo(output, false, number, 
                        false);
                break;
            case FN_L:
                // Streams the nested l through P1's pipe schema on the same pipe rather than
                // materializing a P1.
                output.writeObject(number, pipe, 
                        P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }


    /**
     * Built from SCHEMA, so SCHEMA must be assigned first; with the two declarations swapped, this
     * constructor would receive null.
     */
    static final Pipe.Schema<PK1> PIPE_SCHEMA = new Pipe.Schema<PK1>(SCHEMA)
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

    public static Schema<PK1> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
