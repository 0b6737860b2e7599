/*
 * Defines a six-field message type with a protostuff schema and a pipe schema for it. Callers fill
 * the public fields, and SCHEMA.isInitialized checks them through RpcValidation. SCHEMA.writeTo
 * serializes them in field-number order, and SCHEMA.mergeFrom reads them back until the input
 * reports field number 0. The nested l field goes through P4's schema when reading and writing. It
 * goes through P4's pipe schema when PIPE_SCHEMA or transferField streams data from an Input to an
 * Output without building a message. SCHEMA and PIPE_SCHEMA are static singletons shared by every
 * instance, and the only state they hold is the name-to-number map filled when SCHEMA is built.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

/**
 * The fields are public and boxed, so null marks a field that was never set; both isInitialized
 * and writeTo look for that null.
 */
public final class P111K14 implements Message<P111K14>
{

    /**
     * These numbers are the tags written on the wire. Changing one means data written under the
     * old number is routed to handleUnknownField when read back, instead of into the field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    /**
     * The messages are handed to RpcValidation by isInitialized, one per check. P3 has a key
     * message where the others have a range message, because p3 goes through verifyKey.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_KEY_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    
    /**
     * p0, p1, p2 and p4 are read and written as int32. isInitialized checks each of them against
     * the bounds 0 and 127, so a value of 200 is passed to verifyRange with that field's invalid
     * message.
     */
    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
    
    /**
     * p3 is written and read as a byte array, and it is checked by verifyKey rather than by a
     * range.
     */
    public byte[] p3;
    
    public Integer p4;
    
    /**
     * l is encoded as a nested message through P4's schema. It is required, but no further checks
     * are made on it here.
     */
    public P4 l;
    

    public P111K14()
    {
        
    }

    // constructors
        
    public P111K14(
        Integer p0,
        Integer p1,
        Integer p2,
        byte[] p3,
        Integer p4,
        P4 l
    )
    {
        
        // The arguments are stored as given. The p3 array reference is kept itself, so later
        // changes to the caller's array show up in this message.
        this.p0 = p0;
        
        this.p1 = p1;
        
        this.p2 = p2;
        
        this.p3 = p3;
        
        this.p4 = p4;
        
        this.l = l;
        
    }
    
    
    public Schema<P111K14> cachedSchema()
    {
        // Returns the shared static schema rather than building one per instance.
        return SCHEMA;
    }

    // schema methods

    static final Schema<P111K14> SCHEMA = new Schema<P111K14>()
    {


        // schema methods

        public P111K14 newMessage()
        {
            // mergeFrom fills the empty instance made here, so every field starts out null until
            // its number is read.
            return new P111K14();
        }

        public Class<P111K14> typeClass()
        {
            return P111K14.class;
        }

        public String messageName()
        {
            // messageName gives the simple class name; messageFullName below gives the
            // package-qualified name.
            return P111K14.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111K14.class.getName();
        }

        public boolean isInitialized(P111K14 message)
        { 
            // Each range or key check runs only when verifyNotNull returns true for that field, so
            // a null field gets just its required message and is never range-checked. l gets only
            // the null check.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) 
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) 
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2)) 
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3)) 
                RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4)) 
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // The method itself never returns false; any rejection has to come from the
            // RpcValidation calls above.
            return true;
        }

        public void mergeFrom(Input input, P111K14 message) throws IOException
        {
            // Reads field numbers in whatever order the input gives them, looping until
            // readFieldNumber yields 0.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    
                    // A field number of 0 marks the end of this message.
                    case 0:
                        return;

                    case FN_P0:
                        // If a number repeats, each read overwrites the field, so the last value
                        // in the input wins for the scalar fields and p3.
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
                      
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                      
                    case FN_L:
                        // Passes the current l to mergeObject together with P4's schema, so a
                        // repeated l field is read into the existing value rather than discarded.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                      
                    default:
                        // Numbers outside 1 to 6 are passed to the Input with this schema, so they
                        // do not stop the loop.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P111K14 message) throws IOException
        {
            
            // Fields are written in order 1 to 6, and the first null throws. Fields before it have
            // already been written to the output by then, so a failure can leave a partial message
            // behind.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The trailing false tells protostuff the field is not repeated.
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
            

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);
            

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // l is written as a nested message using P4's schema.
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
            
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                
                case FN_P0: return "p0";
                
                case FN_P1: return "p1";
                
                case FN_P2: return "p2";
                
                case FN_P3: return "p3";
                
                case FN_P4: return "p4";
                
                case FN_L: return "l";
                
                // Returns null for any number other than 1 to 6.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the same value mergeFrom and transfer treat as the end of a
            // message.
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below fills this map once, when the anonymous SCHEMA object is
        // constructed. Each of the six names maps to its FN_ constant.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        
        {
            
            fieldMap.put("p0", FN_P0);
            
            fieldMap.put("p1", FN_P1);
            
            fieldMap.put("p2", FN_P2);
            
            fieldMap.put("p3", FN_P3);
            
            fieldMap.put("p4", FN_P4);
            
            fieldMap.put("l", FN_L);
            
        }
        
    };


    /**
     * Copies a single field, chosen by number, from input to output without creating an instance.
     * It follows the same per-field rules as the loop in PIPE_SCHEMA.transfer, and unknown numbers
     * go to the wrapped schema's handler.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111K14> wrappedSchema) throws IOException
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
                output.writeInt32(number, input.readInt32(), false);
                break;
                
            case FN_P3:
                // p3's bytes are passed from input to output with transferByteRangeTo rather than
                // being read into an array first.
                input.transferByteRangeTo(output, false, number, false);
                break;
                
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                break;
                
            case FN_L:
                // The nested l field is streamed with the same pipe through P4's pipe schema.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            
            
            default:
                input.handleUnknownField(number, wrappedSchema);
        }  
    }
    
    
    
    
    /**
     * This field must stay declared after SCHEMA. Static fields initialize in order, so an earlier
     * declaration would pass a null SCHEMA to the constructor.
     */
    static final Pipe.Schema<P111K14> PIPE_SCHEMA = new Pipe.Schema<P111K14>(SCHEMA)
    {
            
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Uses wrappedSchema, the SCHEMA given to the constructor, for both number lookup and
            // unknown fields, and stops at field number 0 as mergeFrom does.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                        
                    
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                        
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                        
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                        
                    case FN_P3:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                        
                    case FN_P4:
                        output.writeInt32(number, input.readInt32(), false);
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
    

    
    /**
     * Returns the same singleton as cachedSchema, without needing an instance.
     */
    public static Schema<P111K14> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Returns the pipe schema that transferField and nested writers use to stream this message.
     */
    public static Pipe.Schema<P111K14> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
