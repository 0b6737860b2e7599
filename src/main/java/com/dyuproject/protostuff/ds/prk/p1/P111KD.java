/*
 * Holds a message of five required fields (three Integers, a byte array and a nested PD) and the
 * schemas that move it in and out of protostuff streams. SCHEMA reads fields into an object until
 * field number 0, writes fields 1 to 5 in order with a null check before each, and validates
 * through RpcValidation. PIPE_SCHEMA wraps SCHEMA and copies the fields from an Input to an Output
 * without building an instance, passing the nested message through its own pipe schema. Both are
 * static and shared.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class P111KD implements Message<P111KD>
{

    /**
     * Field numbers shared by every read, write and transfer path and by the name lookups; 0 is
     * kept free as the end-of-message marker.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    /**
     * The REQUIRED texts pair with verifyNotNull, the RANGE and KEY texts with the value checks
     * run after it.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_KEY_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Every field is required on write: writeTo throws UninitializedMessageException naming the
     * first null one.
     */
    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
    
    public byte[] p3;
    
    public PD l;
    

    public P111KD()
    {
        
    }

    /**
     * Keeps the given byte array itself, not a copy, so the caller must not change it afterwards.
     */
    public P111KD(
        Integer p0,
        Integer p1,
        Integer p2,
        byte[] p3,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    public Schema<P111KD> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P111KD> SCHEMA = new Schema<P111KD>()
    {
        public P111KD newMessage()
        {
            return new P111KD();
        }
        
        public Class<P111KD> typeClass()
        {
            return P111KD.class;
        }
        
        public String messageName()
        {
            return P111KD.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P111KD.class.getName();
        }
        
        // Always returns true when it returns; problems can only come out of the RpcValidation
        // calls themselves.
        public boolean isInitialized(P111KD message)
        {
            // verifyRange or verifyKey runs only when verifyNotNull returns true; the three
            // Integers are checked against bounds 0 and 127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            // The nested message is checked for presence only.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        // A field met more than once keeps its last scalar or array value, while l is combined
        // with any existing value via mergeObject.
        public void mergeFrom(Input input, P111KD message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // Field number 0 ends this message and returns from the loop.
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Unknown field numbers are left to the Input with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks and writes go field by field in number order, so with l null the first four
        // fields are already written before the exception.
        public void writeTo(Output output, P111KD message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // Safe unboxing after the null check; false marks the field as not repeated.
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeByteArray(FN_P3, message.p3, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);

        }
        
        // Returns null for a number with no field.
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
        
        // Returns 0 for a name not in fieldMap, including null.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the following instance initializer, which runs after this assignment during
        // SCHEMA's construction.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies a single field by number with the same handling as PIPE_SCHEMA's loop; unknown
     * numbers go to handleUnknownField with wrappedSchema.
     */
    public static void transferField(int fieldNumber, Pipe pipe, Input input, Output output, Schema<P111KD> wrappedSchema) throws IOException
    {
        switch(fieldNumber)
        {
            case FN_P0:
                output.writeInt32(fieldNumber, input.readInt32(), false);
                break;
 
            case FN_P1:
                output.writeInt32(fieldNumber, input.readInt32(), false);
                break;
 
            case FN_P2:
                output.writeInt32(fieldNumber, input.readInt32(), false);
                break;
 
            case FN_P3:
                // The bytes move as a range from input to output, never held in a Java array.
                input.transferByteRangeTo(output, false, fieldNumber, false);
                break;
 
            case FN_L:
                // Streams the nested message through the same pipe using PD's pipe schema.
                output.writeObject(fieldNumber, pipe, PD.getPipeSchema(), false);
                break;
 
            default:
                input.handleUnknownField(fieldNumber, wrappedSchema);
        }
    }
    
    /**
     * Relies on SCHEMA being set first, which its earlier position in static initialization
     * ensures.
     */
    static final Pipe.Schema<P111KD> PIPE_SCHEMA = new Pipe.Schema<P111KD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // No null or range checks: fields absent from the input are simply not written, and
            // the loop ends at number 0.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(FN_P0, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeInt32(FN_P1, input.readInt32(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(FN_P2, input.readInt32(), false);
                        break;
                    case FN_P3:
                        input.transferByteRangeTo(output, false, FN_P3, false);
                        break;
                    case FN_L:
                        output.writeObject(FN_L, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    

    public static Schema<P111KD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111KD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
