/*
 * Carries three integers and one nested object l, and encodes them through a static Schema
 * together with a Pipe.Schema built around it. mergeFrom reads fields into an instance until the
 * input reports 0, and writeTo emits the four fields in number order, throwing on any null.
 * isInitialized checks presence and ranges through RpcValidation. For streaming, PIPE_SCHEMA loops
 * transferField so each field goes directly from Input to Output with no instance created.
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

public final class P1148 implements Message<P1148>
{
    
    /**
     * Field numbers on the wire, shared by every read, write and name lookup below; 0 is left
     * unused because it marks end of message in the read loops.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    
    /**
     * Boxed fields so that null can stand for "not set", which isInitialized and writeTo rely on.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public P8 l;
    
    public P1148()
    {
        
    }
    
    public P1148(
            Integer p0,
            Integer p1,
            Integer p2,
            P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    // message method
    
    public Schema<P1148> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P1148> SCHEMA = new Schema<P1148>()
    {
        public P1148 newMessage()
        {
            return new P1148();
        }
        
        public Class<P1148> typeClass()
        {
            return P1148.class;
        }
        
        public String messageName()
        {
            return P1148.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P1148.class.getName();
        }
        
        // Each bound check runs only after verifyNotNull returns true, so a missing field never
        // reaches the range check. p0 = 128 is non-null but one past the 0 to 127 range. Since
        // true is the only return, any rejection must come from RpcValidation itself.
        public boolean isInitialized(P1148 m)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, m.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, m.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, m.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, m.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, m.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, m.p2, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, m.l);
            return true;
        }
        
        // Reads numbered fields into m until readFieldNumber gives 0; a scalar that arrives twice
        // ends with the later value.
        public void mergeFrom(Input input, P1148 m) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        m.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        m.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        m.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        // Supplying the current m.l lets the input merge fields into the object
                        // already held.
                        m.l = input.mergeObject(m.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        // Writes the fields in number order and checks each for null just before writing it, so p0
        // set with p1 null throws after field 1 is already in output. false marks each value as
        // non-repeated.
        public void writeTo(Output output, P1148 m) throws IOException
        {
            if(m.p0 == null)
                throw new UninitializedMessageException("p0", m);
            output.writeInt32(FN_P0, m.p0, false);
            
            if(m.p1 == null)
                throw new UninitializedMessageException("p1", m);
            output.writeInt32(FN_P1, m.p1, false);
            
            if(m.p2 == null)
                throw new UninitializedMessageException("p2", m);
            // Uses the unsigned encoding, in step with readUInt32 in mergeFrom and transferField.
            output.writeUInt32(FN_P2, m.p2, false);
            
            if(m.l == null)
                throw new UninitializedMessageException("l", m);
            output.writeObject(FN_L, m.l, P8.getSchema(), false);
            
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_P2:
                    return "p2";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        // Gives 0 for an unknown name, the same number that ends the read loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The declaration comes before the block that fills it, so the map exists when the block
        // runs during construction of SCHEMA.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Moves one field from input to output using the wire type writeTo uses, without building a
     * P1148. The nested l is streamed through the pipe with P8's pipe schema, and unknown numbers
     * are sent to the handler with the given schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1148> schema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, schema);
                break;
        }
    }
    
    
    
    /**
     * Declared after SCHEMA, so the wrapped schema, reachable as wrappedSchema, is already set
     * when this static initializer runs.
     */
    static final Pipe.Schema<P1148> PIPE_SCHEMA = new Pipe.Schema<P1148>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The same loop that stops on 0 as in mergeFrom, but each field is forwarded through
            // transferField instead of kept.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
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
    
    
    
    // static getters
    
    public static Schema<P1148> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1148> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
