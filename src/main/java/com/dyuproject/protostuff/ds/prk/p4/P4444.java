/*
 * Carries three unsigned 32-bit integers and one nested P4 message, with a static schema that
 * decodes, encodes and validates them. SCHEMA.mergeFrom fills the public fields tag by tag from an
 * Input. SCHEMA.writeTo emits them in tag order and throws on the first unset one. PIPE_SCHEMA and
 * transferField move the same tags from an Input to an Output without materialising a P4444,
 * delegating the nested message to P4's pipe schema. Every instance shares both schemas.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

public final 
class P4444 implements Message<P4444>
{
    

    /**
     * Tag numbers on the wire, used by every switch and by fieldMap. They must stay stable for
     * previously encoded data to map back to the same fields.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    /**
     * Passed to RpcValidation by isInitialized for a missing field or a value under 0.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed so null marks an unset field; writeTo throws on null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    /**
     * Nested P4 message, read and written through P4's schema.
     */
    public P4 l;

    
    
    /**
     * All fields start null; newMessage uses this before mergeFrom fills them.
     */
    public P4444()
    {
        
    }
    
    /**
     * Assigns the arguments directly without validation.
     */
    public P4444(
            Integer p0,Integer p1,Integer p2,P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    // cached schema
    public Schema<P4444> cachedSchema()
    {
        return SCHEMA;
    }
    
    
    // schema methods
    

    static final Schema<P4444> SCHEMA = new Schema<P4444>()
    {
        // schema methods
        public P4444 newMessage()
        {
            // Fresh, empty instance for the decoder to fill.
            return new P4444();
        }

        public Class<P4444> typeClass()
        {
            return P4444.class;
        }

        public String messageName()
        {
            return P4444.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4444.class.getName();
        }

        public boolean isInitialized(P4444 message)
        {
            
            // The minimum of 0 is checked only after verifyNotNull returns true, so a null p0
            // never reaches verifyMin.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            
                    
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            
                    
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            
                    
            
            
            // Only presence is checked for l.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
                    
                    
            // Returned whenever the calls above return normally; there is no false branch.
            return true;
        }

        public void mergeFrom(Input input, P4444 message) throws IOException
        {
            // Loops until readFieldNumber returns 0, which marks the end of this message.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A later occurrence of tag 1 replaces the earlier value.
                        message.p0 = input.readUInt32();
                        break;

                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;

                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;

                    case FN_L:
                        // The existing l is passed in, so repeated tag 4 data merges into one P4
                        // instead of replacing it.
                        message.l = input.mergeObject(message.l, P4.getSchema());

                        break;

                    default:
                        // Tags outside 1 to 4 go to the Input together with this schema.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, P4444 message) throws IOException
        {
            // Checks come just before their writes, so a null l throws only after p0, p1 and p2
            // are already written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // false marks the field as non-repeated; p0 is unboxed here.
            output.writeUInt32(FN_P0, message.p0, false);
                    
                    
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
                    
                    
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);
                    
                    
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);

                    
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                
                // Any other number, such as 0 or 5, yields null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Names not in fieldMap map to 0, which no field uses; getFieldNumber("L") returns 0
            // because lookup is case-sensitive.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance initializer block that follows, when SCHEMA is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Copies one field by number with the same mapping as PIPE_SCHEMA.transfer; 0 has no case here
     * and falls to the default.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<P4444> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_L:
                // Pipes the nested bytes through P4's pipe schema instead of building a P4 object.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);

                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Built around SCHEMA, which becomes wrappedSchema for reading tags and handling unknown ones.
     */
    static final Pipe.Schema<P4444> PIPE_SCHEMA = new Pipe.Schema<P4444>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies fields until tag 0 with no null checks, so a stream missing required fields
            // passes through unchanged.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    
                    case FN_P0:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_P2:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, P4.getPipeSchema(), false);

                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
    public static Schema<P4444> getSchema()
    {
        // Same object that cachedSchema returns.
        return SCHEMA;
    }

    public static Pipe.Schema<P4444> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    
}
