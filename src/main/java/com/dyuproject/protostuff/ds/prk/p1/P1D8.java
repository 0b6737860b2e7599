/*
 * Holds a message of a boxed int, a boxed long and a nested P8, with static schemas that decode,
 * encode, validate and relay it. SCHEMA reads fields by number in any order until the input yields
 * 0, writes them in order 1 to 3, and its isInitialized checks presence of all three plus a 0..127
 * range on p0 only. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an Output through
 * transferField, handing the nested field to P8's pipe schema. SCHEMA is set first during class
 * initialization because PIPE_SCHEMA's constructor takes it.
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
import java.util.HashMap;

public final class P1D8 implements Message<P1D8>
{
    
    /**
     * Field numbers used by every read, write and lookup below; 0 is reserved as end of message.
     */
    public static final int FN_P0=1, FN_P1=2, FN_L=3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * newMessage builds through this, so decoding starts with all fields null.
     */
    public P1D8() {}
    
    
    public Integer p0;
    public Long p1;
    public P8 l;
    
    /**
     * Stores arguments unchecked; isInitialized or writeTo report any missing one.
     */
    public P1D8(Integer p0, Long p1, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // exposed methods
    
    public Schema<P1D8> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P1D8> SCHEMA = new Schema<P1D8>()
    {
        @Override
        public P1D8 newMessage() {
            return new P1D8();
        }
        
        public Class<P1D8> typeClass() {
            return P1D8.class;
        }
        
        public String messageName() {
            return P1D8.class.getSimpleName();
        }
        
        public String messageFullName() {
            return P1D8.class.getName();
        }
            
        public boolean isInitialized(P1D8 message) {
            
            // The range check runs only when verifyNotNull returned true; e.g. p0 = 128 goes to
            // verifyRange with P0_RANGE_ERR_MESSAGE, one above the 127 limit.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Reached after all checks return; nothing here returns false.
            return true;
        }
        
        public void mergeFrom(Input input, P1D8 message) throws IOException
        {
            // Fields are accepted in any order until 0; a scalar seen twice ends up with its last
            // value.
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
                        // The existing l is handed over so the input can merge into it.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Numbers other than 1..3 are returned to the input with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        public void writeTo(Output output, P1D8 message) throws IOException
        {
            // Null checks precede each write to avoid unboxing null; an error on l comes after p0
            // and p1 are already output, and the 0..127 range is not enforced here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
            // A name not in fieldMap gives 0, the read loops' end marker; e.g. "x" gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the initializer block that follows, which needs this field already created.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
                fieldMap.put("p0", FN_P0);
                fieldMap.put("p1", FN_P1);
                fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Moves one field from input to output with no P1D8 object; scalars keep their number and
     * encoding.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<P1D8> wrappedSchema) throws IOException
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
                // The nested P8 stays in the pipe and is relayed by its pipe schema.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * Placed after SCHEMA so static initialization passes a ready SCHEMA to this constructor.
     */
    static final Pipe.Schema<P1D8> PIPE_SCHEMA = new Pipe.Schema<P1D8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same end-at-0 loop as mergeFrom, with unknown numbers judged by wrappedSchema.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    };
    
    /**
     * Both return the shared static schemas.
     */
    public static Schema<P1D8> getSchema() {return SCHEMA;}
    
    public static Pipe.Schema<P1D8> getPipeSchema() {return PIPE_SCHEMA;}
}
