/*
 * Holds a message of four boxed fields (two ints, a long and a nested PS) together with two static
 * schemas that decode, encode, validate and relay it. SCHEMA reads fields by number in any order
 * until the input yields 0, writes them back in number order 1 to 4, and lets isInitialized check
 * presence plus a 0..127 range on p0 and p2. PIPE_SCHEMA wraps SCHEMA and copies fields straight
 * from an Input to an Output through transferField, handing the nested field to the pipe schema of
 * PS. Both schemas are shared and are built once during class initialization, with SCHEMA first
 * because PIPE_SCHEMA's constructor takes it.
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
import java.util.HashMap;

public final class P1D1S implements Message<P1D1S>
{
    
    /**
     * Wire field numbers keyed on by mergeFrom, writeTo, getFieldName, fieldMap and transferField;
     * 0 stays unused because both read loops treat it as end of message.
     */
    public static final int FN_P0=1, FN_P1=2, FN_P2=3, FN_L=4;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.", P2_RANGE_ERR_MESSAGE = "P2 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Leaves every field null; newMessage uses this, so mergeFrom starts from an empty message.
     */
    public P1D1S() {}
    
    
    public Integer p0;
    public Long p1;
    public Integer p2;
    public PS l;
    
    /**
     * Stores the values as given with no null or range check; gaps surface later in isInitialized
     * or writeTo.
     */
    public P1D1S(Integer p0, Long p1, Integer p2, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    // exposed methods
    
    public Schema<P1D1S> cachedSchema()
    {
        // Every instance gets the same static SCHEMA.
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P1D1S> SCHEMA = new Schema<P1D1S>()
    {
        @Override
        public P1D1S newMessage() {
            return new P1D1S();
        }
        
        public Class<P1D1S> typeClass() {
            return P1D1S.class;
        }
        
        public String messageName() {
            return P1D1S.class.getSimpleName();
        }
        
        public String messageFullName() {
            return P1D1S.class.getName();
        }
            
        public boolean isInitialized(P1D1S message) {
            
            // The range check runs only when verifyNotNull returns true; e.g. p0 = 200 passes the
            // first call and is then handed to verifyRange with P0_RANGE_ERR_MESSAGE, since 200
            // lies outside 0..127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Reached once every check has returned; this method has no path of its own that
            // returns false.
            return true;
        }
        
        public void mergeFrom(Input input, P1D1S message) throws IOException
        {
            // Fields may arrive in any order, and a scalar number seen twice overwrites the value
            // from the earlier read.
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
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so the input can merge into it instead of
                        // starting a fresh PS.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Any number outside 1..4 goes back to the input together with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        public void writeTo(Output output, P1D1S message) throws IOException
        {
            // Each null check comes before its write so a missing value throws before unboxing;
            // because writes go in order, a null p2 still leaves p0 and p1 already in the output,
            // and the 0..127 range is not applied here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            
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
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }
        
        // Unknown names give 0, the same value the read loops take as end of message; e.g. "p3"
        // gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The initializer block below runs when the anonymous SCHEMA is built and must follow this
        // declaration, or it would put into a null map.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
                fieldMap.put("p0", FN_P0);
                fieldMap.put("p1", FN_P1);
                fieldMap.put("p2", FN_P2);
                fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Copies one field from input to output without building a P1D1S; each scalar is read and
     * rewritten under the same number with the same encoding.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<P1D1S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested PS bytes go through PS's pipe schema, so no PS object is created.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * Declared after SCHEMA so that SCHEMA is already set when passed to this constructor during
     * static initialization.
     */
    static final Pipe.Schema<P1D1S> PIPE_SCHEMA = new Pipe.Schema<P1D1S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same end-at-0 loop as mergeFrom, but unknown numbers are judged against
            // wrappedSchema, the SCHEMA given above.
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
     * Both accessors return the shared static instances.
     */
    public static Schema<P1D1S> getSchema() {return SCHEMA;}
    
    public static Pipe.Schema<P1D1S> getPipeSchema() {return PIPE_SCHEMA;}
}
