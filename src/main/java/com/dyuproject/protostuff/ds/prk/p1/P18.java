/*
 * Holds one bounded integer and a nested P8 message, with the protostuff schema that reads, writes
 * and validates them and a pipe schema that copies a serialized instance between formats without
 * building the object. SCHEMA is one shared instance that cachedSchema and getSchema both return.
 * mergeFrom fills the fields from tags 1 and 2, writeTo emits them in that order, and PIPE_SCHEMA
 * hands the nested field to P8's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final class P18 implements Message<P18>
{
    
    /**
     * Tags used by every switch and by fieldMap. 0 stays unused because the read loops treat it as
     * the end of the message.
     */
    public static final int FN_P0 = 1, FN_L = 2;
    
    /**
     * Messages passed to RpcValidation, one for each isInitialized check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed, so null means absent; writeTo throws for it.
     */
    public Integer p0;
    public P8 l;
    
    public P18()
    {
        
    }
    
    /**
     * Stores both arguments without validating them.
     */
    public P18(Integer p0, P8 l)
    {
        this.p0 = p0;
        this.l = l;
    }
    
    // cachedSchema
    
    public Schema<P18> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P18> SCHEMA = new Schema<P18>()
    {
        public P18 newMessage()
        {
            return new P18();
        }
        
        public Class<P18> typeClass()
        {
            return P18.class;
        }
        
        public String messageName()
        {
            return P18.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P18.class.getName();
        }

        public boolean isInitialized(P18 message)
        {
            // verifyRange runs only when verifyNotNull returns true, so a null p0 is not
            // bounds-checked. The bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P18.P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P18.P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            RpcValidation.verifyNotNull(P18.L_REQUIRED_ERR_MESSAGE, message.l);
            // Reached whatever the verify calls return; their results only gate the range check.
            return true;
        }

        public void mergeFrom(Input input, P18 message) throws IOException
        {
            // Reads until tag 0. A second tag 1 replaces the first value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is merged through P8's schema, and the result is stored
                        // back.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Unknown tags go to the input with this schema, and reading continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes p0, then l, checking each just before its write, so a null l throws after p0 is
        // already written. false marks the fields as not repeated.
        public void writeTo(Output output, P18 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_L: return "l";
                // Numbers other than 1 and 2 give null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, which is also the end marker, so it never names a field.
            return number == null ? 0 : number.intValue();
        }
        
        // Declared ahead of the initializer block so the map exists when the block fills it while
        // SCHEMA is being built.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field for a caller's own tag loop. There is no case for 0, so the caller must
     * stop at the end marker first.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, 
            final Output output, final Schema<P18> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // P8's pipe schema copies the nested message through the pipe without decoding it.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Streams a serialized P18 field by field, using the wrapped SCHEMA to read tags and to handle
     * unknown fields.
     */
    static final Pipe.Schema<P18> PIPE_SCHEMA = new Pipe.Schema<P18>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops on tag 0.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P18> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P18> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
