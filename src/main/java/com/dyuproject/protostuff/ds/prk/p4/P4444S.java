/*
 * Holds four boxed integers p0 to p3 plus an object field l, mapped to field numbers 1 to 5 by one
 * static Schema, with a Pipe.Schema wrapping it. Input flows through SCHEMA.mergeFrom, which sets
 * fields until the input gives number 0. Output flows through SCHEMA.writeTo, which rejects any
 * null field and writes the fields in number order. PIPE_SCHEMA and transferField move the same
 * fields from an Input to an Output without building an instance, delegating field l to the pipe
 * schema of PS.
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
 * P(0,1,2,3)L((PS)) 
 * </pre> 
 */
public final class P4444S implements Message<P4444S> {
    
    
    /**
     * Number 0 is left unused because both read loops stop on 0 and getFieldNumber reports 0 for
     * names it does not know.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    
    
    /**
     * Passed to RpcValidation: the REQUIRED text accompanies each null check, and the MIN text
     * accompanies each check against the bound 0.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    /**
     * Boxed so that null marks a field as unset; writeTo throws UninitializedMessageException when
     * it meets one.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public com.dyuproject.protostuff.ds.PS l;
    
    /**
     * All fields start null. newMessage builds instances this way, so writeTo fails on them until
     * every field is filled.
     */
    public P4444S()
    {
        
    }
    
    public P4444S(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        com.dyuproject.protostuff.ds.PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    public Schema<P4444S> cachedSchema(){return SCHEMA;}
    
    // schema mapping, does not depend on implementation
    static final Schema<P4444S> SCHEMA = new Schema<P4444S>()
    {
        
        public P4444S newMessage(){return new P4444S();}
        
        public Class<P4444S> typeClass(){return P4444S.class;}
        
        public String messageName(){return P4444S.class.getSimpleName();}
        
        public String messageFullName(){return P4444S.class.getName();}
        
        // verifyMin with bound 0 runs only after verifyNotNull returns true, so no null gets
        // unboxed. The return value is fixed at true, so any rejection depends on what
        // RpcValidation does. A uint32 above 2147483647 can only sit in a Java int as a negative
        // number, such as 4000000000 as -294967296, which fails the bound.
        public boolean isInitialized(P4444S message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.intValue(), 0);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2.intValue(), 0);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        
        // Stores each value read into the given message and returns on field number 0. A repeated
        // number overwrites the earlier integer, and fields missing from the input stay as they
        // were in the message.
        public void mergeFrom(Input input, P4444S message) throws IOException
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
                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;
                    case FN_L:
                        // Hands the current l and the schema of PS to mergeObject, then stores
                        // whatever object it returns.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PS.getSchema());
                        break;
                    default:
                        // Unrecognized numbers go to the Input's own handling and leave the
                        // message untouched.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        // Each null check sits just before its own write, so a null p3 is thrown after p0, p1 and
        // p2 are already in the output. The false flag marks the fields as not repeated.
        public void writeTo(Output output, P4444S message) throws IOException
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
            
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PS.getSchema(), false);
        }
        
        // Returns null for 0 and for any other number not mapped.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_L: return "l";
                default: return null;
            }
        }
        
        // A name not in fieldMap yields 0, matching the end-of-message number used by the read
        // loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The instance initializer block that follows fills this map when SCHEMA's anonymous
        // object is created. Textual order guarantees that the map is assigned before the puts
        // run.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Transfer the field (by number) to the output.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, final Schema<P4444S> wrappedSchema) throws IOException
    {
        // Handles one field whose number was read by the caller. There is no case 0, so a 0 passed
        // in goes to handleUnknownField.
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
            case FN_P3:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_L:
            {
                // The nested field is not turned into an object: the pipe is passed along with the
                // pipe schema of PS, which carries it from input to output.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                break;
            }
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * Depends on SCHEMA being initialized first. Static initializers run top to bottom, so
     * swapping these declarations would hand null to the constructor.
     */
    static final Pipe.Schema<P4444S> PIPE_SCHEMA = new Pipe.Schema<P4444S>(SCHEMA)
    {
        // Loops like mergeFrom, but writes every value directly to the output with no null or min
        // checks, so data is copied unchanged.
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
                    case FN_P3:
                    {
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    }
                    case FN_L:
                    {
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                        break;
                    }
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P4444S> getSchema() { return SCHEMA; }
    
    public static Pipe.Schema<P4444S> getPipeSchema() { return PIPE_SCHEMA; }
    
    
}
