/*
 * Carries a String, an Integer and a nested PK value, and provides a protostuff Schema to validate
 * that record, merge it from an Input and write it to an Output. A Pipe.Schema built on that
 * Schema relays the same fields from one Input to an Output without creating a PS1K instance. Tags
 * 1 to 3 connect the fields to every switch statement and to the name map, and tag 0 from
 * readFieldNumber ends each loop. PIPE_SCHEMA wraps SCHEMA, so SCHEMA has to be initialized first.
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

public final class PS1K implements Message<PS1K>
{
    
    /**
     * All switch statements, fieldMap and writeTo rely on these exact tags, so edit them together;
     * tag 0 cannot be used since it marks the end of input.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public String p0;
    public Integer p1;
    public PK l;
    
    public PS1K() {}
    
    public PS1K(
        String p0,
        Integer p1,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // message method
    
    public Schema<PS1K> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    public static Schema<PS1K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS1K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    /**
     * PIPE_SCHEMA's constructor is passed SCHEMA, and static fields initialize top to bottom, so
     * this declaration has to come first or that constructor sees null.
     */
    static final Schema<PS1K> SCHEMA = new Schema<PS1K>()
    {
        // schema methods
        
        public PS1K newMessage()
        {
            return new PS1K();
        }
        
        public Class<PS1K> typeClass()
        {
            return PS1K.class;
        }
        
        public String messageName()
        {
            return PS1K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PS1K.class.getName();
        }
        
        public boolean isInitialized(PS1K message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            // The range check depends on verifyNotNull returning true, so a null p1 is never
            // unboxed; for example p1 = 64 passes and p1 = 300 fails the 0..127 bound.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Any failing check is handled inside RpcValidation; if this method returns, the
            // result is true.
            return true;
        }
        
        public void mergeFrom(Input input, PS1K message) throws IOException
        {
            // Keeps reading tags until readFieldNumber returns 0; if p0 or p1 appears more than
            // once, the last value wins.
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
                        
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        
                        // The current l goes into mergeObject together with PK's schema, and the
                        // returned value is assigned to l.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, PS1K message) throws IOException
        {
            // Because each write follows its own null check, a null l throws only after p0 and p1
            // are written; the 0..127 bound is not checked here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeString(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            
            output.writeInt32(FN_P1, message.p1, false);
            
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
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A name missing from fieldMap maps to 0, which matches no field case anywhere in this
            // class.
            return number == null ? 0 : number.intValue();
        }
        
        // The instance initializer below fills this map once while SCHEMA is constructed; it is
        // only read afterwards.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    static final Pipe.Schema<PS1K> PIPE_SCHEMA = new Pipe.Schema<PS1K>(SCHEMA)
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
                        
                        // Tag 1 is copied as raw bytes from input to output, with no String
                        // decoded.
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    case FN_P1:
                        
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        
                        // Tag 3 passes through the same pipe via PK's pipe schema, so the nested
                        // value is transferred without being built.
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    /**
     * Relays one field for a tag already read by the caller, doing what PIPE_SCHEMA.transfer does
     * for that tag; with no case for 0, a 0 goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PS1K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
}
