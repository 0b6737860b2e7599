/*
 * Holds four Integer fields and one nested P4 message, and supplies the schemas that read, write,
 * validate and stream them. SCHEMA's mergeFrom sets fields from an Input by number. Its writeTo
 * emits them in order 1 to 5 and throws on a null. isInitialized checks presence and a 0..127
 * range through RpcValidation. PIPE_SCHEMA wraps SCHEMA and copies each field through
 * transferField, delegating l to P4's pipe schema.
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

public final class P11114 implements Message<P11114>{
    
    /**
     * Field numbers 1 to 5. l takes number 5 here, and 0 stays unused because the read loops stop
     * on it.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    /**
     * Required texts go to the null checks and invalid texts to the range checks. l has only a
     * required text.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public P11114() {}
    
    /**
     * Stores the arguments without checks; isInitialized and writeTo catch nulls and ranges later.
     */
    public P11114(Integer p0, Integer p1, Integer p2, Integer p3, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    /**
     * Returns the shared static SCHEMA.
     */
    public Schema<P11114> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema
    
    static final Schema<P11114> SCHEMA = new Schema<P11114>()
    {
        // schema methods
        
        public P11114 newMessage()
        {
            return new P11114();
        }
        
        public Class<P11114> typeClass()
        {
            return P11114.class;
        }
        
        public String messageName()
        {
            return P11114.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P11114.class.getName();
        }
        
        // verifyRange is called only when verifyNotNull returns true, with bounds 0 and 127. For
        // example, p2 = 128 is above 127 and goes to verifyRange with P2_RANGE_ERR_MESSAGE. The
        // method returns true whenever the RpcValidation calls return normally.
        public boolean isInitialized(P11114 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            
            // l is checked for presence only.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        public void mergeFrom(Input input, P11114 message) throws IOException
        {
            // Reads until field number 0. A repeated integer field ends up with its last value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readInt32();
                        break;
                    }
                    case FN_P1:
                    {
                        message.p1 = input.readInt32();
                        break;
                    }
                    case FN_P2:
                    {
                        message.p2 = input.readInt32();
                        break;
                    }
                    case FN_P3:
                    {
                        message.p3 = input.readInt32();
                        break;
                    }
                    case FN_L:
                    {
                        // The current l goes into mergeObject and the returned object replaces it,
                        // using P4's schema.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    }

                    default:
                        // Any number other than 1 to 5 is passed back to the Input with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        // Null checks run field by field just before each write. If p1 is null, p0 is already in
        // output when the exception is thrown.
        public void writeTo(Output output, P11114 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }
        
        // Reverse of fieldMap for numbers 1 to 5; null for any other number.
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
        
        // Returns 0 for an unknown or null name, matching the end marker of the read loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while SCHEMA is constructed. It must agree with
        // getFieldName.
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
     * Copies one field from input to output without building a P11114. Integers keep their number
     * and value, and l is piped through P4's pipe schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output,
            Schema<P11114> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }

            case FN_P1:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }

            case FN_P2:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }
            case FN_P3:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }

            case FN_L:
            {
                output.writeObject(number, pipe, P4.getPipeSchema(), 
                        false);
                break;
            }

            default:
                // From PIPE_SCHEMA this is SCHEMA, so unknown numbers are handled as in mergeFrom.
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * Declared after SCHEMA because it is constructed with SCHEMA, and static fields initialize in
     * textual order.
     */
    static final Pipe.Schema<P11114> PIPE_SCHEMA = new Pipe.Schema<P11114>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at 0, otherwise hands each field to transferField.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input
                    .readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        };
    };
    
    public static Schema<P11114> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P11114> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Public fields used directly by the schemas; null means unset.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public P4 l;
}
