/*
 * Holds two integer values and a nested PS message, with the protostuff schema that reads, writes
 * and validates it and a pipe schema that copies its serialized form between formats without
 * building an object. SCHEMA is one shared instance that both cachedSchema and getSchema return.
 * mergeFrom fills the public fields from tags 1 to 3, writeTo writes them in that order, and
 * isInitialized checks presence and bounds. PIPE_SCHEMA wraps SCHEMA and uses PS's pipe schema for
 * the nested field.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class P14S implements Message<P14S>
{
    
    /**
     * Tags used by every switch below and by fieldMap; keep them in step, and never use 0, which
     * ends the read loops.
     */
    public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;
    
    /**
     * Messages handed to RpcValidation, one for each isInitialized check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_MIN_ERR_MESSAGE = "P1 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed, so null marks an absent value that writeTo rejects.
     */
    public Integer p0;
    public Integer p1;
    public PS l;
    
    public P14S()
    {
        
    }
    
    /**
     * Stores the values unchecked; isInitialized and writeTo do the checking later.
     */
    public P14S(Integer p0, Integer p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cachedSchema
    
    public Schema<P14S> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P14S> SCHEMA = new Schema<P14S>()
    {
        public P14S newMessage()
        {
            return new P14S();
        }
        
        public Class<P14S> typeClass()
        {
            return P14S.class;
        }
        
        public String messageName()
        {
            return P14S.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P14S.class.getName();
        }

        public boolean isInitialized(P14S message)
        {
            // A missing p0 skips the range check because it depends on verifyNotNull returning
            // true. The bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P14S.P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P14S.P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            // Lower bound 0 only. A wire value above Integer.MAX_VALUE, such as 3000000000, comes
            // back from readUInt32 as -1294967296 and fails it.
            if(RpcValidation.verifyNotNull(P14S.P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P14S.P1_MIN_ERR_MESSAGE, message.p1, 0);
            RpcValidation.verifyNotNull(P14S.L_REQUIRED_ERR_MESSAGE, message.l);
            // Always reached once the calls above return; their results only choose which bound
            // checks run.
            return true;
        }

        public void mergeFrom(Input input, P14S message) throws IOException
        {
            // Tag 0 from readFieldNumber ends the message. A duplicate scalar tag overwrites the
            // earlier value.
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
                        // mergeObject gets the current l and PS's schema, and its result becomes
                        // the new l.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Unrecognized tags are passed to the input together with this schema, and
                        // the loop carries on.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks and writes p0, p1 and l in tag order, so a failure on a later field leaves the
        // earlier ones already in the output. false means not repeated.
        public void writeTo(Output output, P14S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            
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
                // Unknown numbers map to null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // 0 is returned for an unknown name; as the end marker it never belongs to a real
            // field.
            return number == null ? 0 : number.intValue();
        }
        
        // Comes before the block that fills it, so it is not null when that block runs during
        // SCHEMA's construction.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Transfers one field for an outside tag loop. 0 has no case here, so the caller must stop at
     * the end marker itself.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, 
            final Output output, final Schema<P14S> wrappedSchema) throws IOException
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
                // The nested message is copied by PS's pipe schema through the same pipe, without
                // being decoded.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Copies a serialized P14S field by field without building one; the wrapped SCHEMA reads the
     * tags and handles unknown fields.
     */
    static final Pipe.Schema<P14S> PIPE_SCHEMA = new Pipe.Schema<P14S>(SCHEMA)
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
                        output.writeUInt32(number, input.readUInt32(), false);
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
    
    public static Schema<P14S> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P14S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
