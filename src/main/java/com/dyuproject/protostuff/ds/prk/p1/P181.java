/*
 * Holds a bounded int, a non-negative long and a nested P1 message, with the protostuff schema
 * that reads, writes and validates them and a pipe schema that copies their serialized form
 * between formats without building the object. SCHEMA is one shared instance returned by
 * cachedSchema and getSchema. mergeFrom fills the fields from tags 1 to 3, writeTo writes them in
 * that order, and isInitialized checks presence and bounds. PIPE_SCHEMA wraps SCHEMA and uses P1's
 * pipe schema for the nested field.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class P181 implements Message<P181>
{
    
    /**
     * Tags used by every switch here and by fieldMap; keep them in step, and avoid 0, which ends
     * the read loops.
     */
    public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;
    
    /**
     * Messages for RpcValidation, one for each isInitialized check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_MIN_ERR_MESSAGE = "P1 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public Integer p0;
    /**
     * A long encoded as fixed64, so on the binary wire it always takes eight bytes whatever its
     * magnitude.
     */
    public Long p1;
    public P1 l;
    
    public P181()
    {
        
    }
    
    /**
     * Stores the values without checking them.
     */
    public P181(Integer p0, Long p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cachedSchema
    
    public Schema<P181> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P181> SCHEMA = new Schema<P181>()
    {
        public P181 newMessage()
        {
            return new P181();
        }
        
        public Class<P181> typeClass()
        {
            return P181.class;
        }
        
        public String messageName()
        {
            return P181.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P181.class.getName();
        }

        public boolean isInitialized(P181 message)
        {
            // verifyRange runs only if verifyNotNull returns true, so a null p0 is never
            // range-checked. The bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P181.P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P181.P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            // The minimum is the long literal 0L, matching p1's Long type. A fixed64 value with
            // its top bit set, such as 2^63, is read as Long.MIN_VALUE and falls below this
            // minimum.
            if(RpcValidation.verifyNotNull(P181.P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P181.P1_MIN_ERR_MESSAGE, message.p1, 0L);
            RpcValidation.verifyNotNull(P181.L_REQUIRED_ERR_MESSAGE, message.l);
            // Reached whatever the verify calls return; their results only gate the bound checks.
            return true;
        }

        public void mergeFrom(Input input, P181 message) throws IOException
        {
            // Reads until tag 0. A duplicate scalar tag overwrites the previous value.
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
                    case FN_L:
                        // The current l and P1's schema go to mergeObject, and the returned object
                        // is stored.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Unknown tags are passed back to the input with this schema, and the loop
                        // continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in tag order, checking each field just before its write, so a later null leaves
        // the earlier fields already in the output. false marks the fields as not repeated.
        public void writeTo(Output output, P181 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // Must stay writeFixed64 to match readFixed64 in mergeFrom and in both transfer paths;
            // mixing encodings would misread the field.
            output.writeFixed64(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Any other number yields null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the end marker, which no real field uses.
            return number == null ? 0 : number.intValue();
        }
        
        // Declared before its initializer block so the map exists when SCHEMA's construction fills
        // it.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field for an outside tag loop. 0 has no case, so the caller must handle the end
     * marker first.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, 
            final Output output, final Schema<P181> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // P1's pipe schema copies the nested message through the pipe without decoding it.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Streams a serialized P181 field by field without creating one, reading tags and handling
     * unknown fields through the wrapped SCHEMA.
     */
    static final Pipe.Schema<P181> PIPE_SCHEMA = new Pipe.Schema<P181>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends when readFieldNumber returns 0.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P181> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P181> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
