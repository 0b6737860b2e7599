/*
 * Holds two integer values and a nested PK message, together with the protostuff schema that
 * reads, writes and validates it and a pipe schema that streams it between formats without
 * building an object. SCHEMA is one shared instance that cachedSchema and getSchema both return.
 * mergeFrom sets the public fields from tags 1 to 3, writeTo writes them in that order, and
 * isInitialized checks presence and bounds. PIPE_SCHEMA wraps SCHEMA and passes the nested field
 * to PK's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class P14K implements Message<P14K>
{
    
    /**
     * Tags shared by every switch here and by fieldMap; they must change together, and 0 is kept
     * free because the read loops stop on it.
     */
    public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;
    
    /**
     * Messages passed to RpcValidation, one for each check in isInitialized.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_MIN_ERR_MESSAGE = "P1 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed, so null stands for absent; writeTo rejects null, and isInitialized tests presence
     * before bounds.
     */
    public Integer p0;
    public Integer p1;
    public PK l;
    
    public P14K()
    {
        
    }
    
    /**
     * Assigns the arguments without checks; validation waits for isInitialized or writeTo.
     */
    public P14K(Integer p0, Integer p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cachedSchema
    
    public Schema<P14K> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P14K> SCHEMA = new Schema<P14K>()
    {
        public P14K newMessage()
        {
            return new P14K();
        }
        
        public Class<P14K> typeClass()
        {
            return P14K.class;
        }
        
        public String messageName()
        {
            return P14K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P14K.class.getName();
        }

        public boolean isInitialized(P14K message)
        {
            // verifyRange runs only if verifyNotNull returns true, so a null p0 is never
            // range-checked. The bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P14K.P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P14K.P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            // Only a minimum of 0 applies. readUInt32 yields a signed int, so 3000000000 on the
            // wire becomes -1294967296 and fails this minimum.
            if(RpcValidation.verifyNotNull(P14K.P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P14K.P1_MIN_ERR_MESSAGE, message.p1, 0);
            RpcValidation.verifyNotNull(P14K.L_REQUIRED_ERR_MESSAGE, message.l);
            // Reached no matter what the verify calls return; their results only gate the bound
            // checks.
            return true;
        }

        public void mergeFrom(Input input, P14K message) throws IOException
        {
            // Loops until readFieldNumber returns 0. A repeated scalar tag keeps the last value
            // read.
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
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // The existing l goes into mergeObject with PK's schema, and the returned
                        // object replaces the field.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Unknown tags are handed back to the input with this schema, and reading
                        // continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes tags 1, 2, 3 in order, checking each field just before its write, so a null l
        // throws after p0 and p1 are already written. The false flag marks each field as not
        // repeated.
        public void writeTo(Output output, P14K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            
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
                // Any number besides 1 to 3 yields null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A missing name gives 0, which is also the end marker in the read loops and so never
            // names a field.
            return number == null ? 0 : number.intValue();
        }
        
        // Must be declared before the initializer block that fills it, which runs when SCHEMA is
        // constructed.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies a single field for a caller with its own tag loop. It has no case for 0, so the end
     * marker must be handled before this is called.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, 
            final Output output, final Schema<P14K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // PK's pipe schema copies the nested message through the same pipe instead of
                // decoding it into an object.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Streams a serialized P14K field by field without building one, reading tags and reporting
     * unknown fields through the wrapped SCHEMA.
     */
    static final Pipe.Schema<P14K> PIPE_SCHEMA = new Pipe.Schema<P14K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops when readFieldNumber returns 0.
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
                        output.writeUInt32(number, input.readUInt32(), false);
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
    
    public static Schema<P14K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P14K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
