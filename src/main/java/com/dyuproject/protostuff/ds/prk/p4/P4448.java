/*
 * Holds three boxed integers p0 to p2 and an object field l, mapped to field numbers 1 to 4 by one
 * static Schema and a Pipe.Schema built on it. SCHEMA.mergeFrom reads fields into an instance
 * until the input yields 0. SCHEMA.writeTo refuses any null field and writes the fields in number
 * order. PIPE_SCHEMA and transferField stream the same fields from an Input to an Output without
 * an instance, passing field l through the pipe schema of P8.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

/** 
 * <pre> 
 * P(0,1,2)L((P8)) 
 * </pre> 
 */
public final class P4448 implements Message<P4448> {
    
    
    /**
     * No field uses 0, because the read loops end on 0 and getFieldNumber returns 0 for unknown
     * names.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    
    /**
     * Given to RpcValidation: the REQUIRED text with each null check, and the MIN text with each
     * check against the bound 0.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    /**
     * Boxed so that null can stand for unset; writeTo throws UninitializedMessageException on a
     * null field.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public com.dyuproject.protostuff.ds.P8 l;
    
    /**
     * Leaves all four fields null; newMessage uses this, so writeTo fails until they are set.
     */
    public P4448()
    {
        
    }
    
    public P4448(
        Integer p0,
        Integer p1,
        Integer p2,
        com.dyuproject.protostuff.ds.P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    public Schema<P4448> cachedSchema(){return SCHEMA;}
    
    // schema mapping, does not depend on implementation
    static final Schema<P4448> SCHEMA = new Schema<P4448>()
    {
        
        public P4448 newMessage(){return new P4448();}
        
        public Class<P4448> typeClass(){return P4448.class;}
        
        public String messageName(){return P4448.class.getSimpleName();}
        
        public String messageFullName(){return P4448.class.getName();}
        
        // The min check with bound 0 runs only after verifyNotNull returns true, which keeps a
        // null from being unboxed. The method always returns true itself. An unsigned value above
        // 2147483647 held in a Java int is negative, for example 3000000000 as -1294967296, so it
        // falls below the bound.
        public boolean isInitialized(P4448 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.intValue(), 0);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        
        // Fills the given message from the input and returns on field number 0. For a repeated
        // number, the last integer wins, and absent fields keep their prior values.
        public void mergeFrom(Input input, P4448 message) throws IOException
        {
            
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l goes to mergeObject with the schema of P8, and the result
                        // replaces the field.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P8.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 4 are handled by the Input and stored nowhere in
                        // the message.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        // Checking and writing are interleaved, so a null l is thrown after all three integers are
        // already written. The false flag means not repeated.
        public void writeTo(Output output, P4448 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P8.getSchema(), false);
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }
        
        // Returns 0 for unknown names, the same value that ends the read loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the initializer block below when SCHEMA is built; textual order makes sure the
        // map exists first.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Transfer the field (by number) to the output.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, final Schema<P4448> wrappedSchema) throws IOException
    {
        // Copies one already-numbered field. Without a case 0, a 0 goes to handleUnknownField.
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P1:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P2:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_L:
            {
                // Passes the pipe on with the pipe schema of P8, so the nested field streams
                // through without becoming an object.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P8.getPipeSchema(), false);
                break;
            }
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * SCHEMA must be initialized above this, since static fields initialize in textual order;
     * reversing them would pass null.
     */
    static final Pipe.Schema<P4448> PIPE_SCHEMA = new Pipe.Schema<P4448>(SCHEMA)
    {
        // Mirrors mergeFrom but writes each value straight to the output, with no null or min
        // checks.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    
                    case FN_P0:
                    {
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    }
                    case FN_P1:
                    {
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    }
                    case FN_P2:
                    {
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    }
                    case FN_L:
                    {
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P8.getPipeSchema(), false);
                        break;
                    }
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P4448> getSchema() { return SCHEMA; }
    
    public static Pipe.Schema<P4448> getPipeSchema() { return PIPE_SCHEMA; }
    
    
}
