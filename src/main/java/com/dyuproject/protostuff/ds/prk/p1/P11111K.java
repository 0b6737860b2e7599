/*
 * Holds five Integer fields and one nested PK message, and supplies the schemas that read, write,
 * validate and stream them. SCHEMA's mergeFrom fills the public fields from an Input by field
 * number. Its writeTo emits them in number order and rejects a null field. isInitialized runs
 * presence and 0..127 range checks through RpcValidation. PIPE_SCHEMA wraps SCHEMA and copies
 * fields straight from an Input to an Output through transferField, handing l to PK's own pipe
 * schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P11111K implements Message<P11111K>{
    
    /**
     * Wire field numbers 1 to 6. None is 0, because every read loop below treats 0 as the end of
     * the message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;
    /**
     * Each Pn gets a "required" text for the null check and an "invalid" text for the range check.
     * l has only a required text, since it gets no range check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public P11111K() {}
    
    /**
     * Stores the arguments as given. Nulls or out-of-range values only surface when isInitialized
     * or writeTo runs.
     */
    public P11111K(Integer p0, Integer p1, Integer p2, Integer p3, Integer p4, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }
    
    /**
     * Returns the static SCHEMA, so all instances share one schema object.
     */
    public Schema<P11111K> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema
    
    static final Schema<P11111K> SCHEMA = new Schema<P11111K>()
    {
        // schema methods
        
        public P11111K newMessage()
        {
            return new P11111K();
        }
        
        public Class<P11111K> typeClass()
        {
            return P11111K.class;
        }
        
        public String messageName()
        {
            return P11111K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P11111K.class.getName();
        }
        
        // verifyRange runs only when verifyNotNull returns true, so a null field is never
        // range-checked. The bounds are 0 and 127. For example, p0 = -1 lies below 0 and is
        // reported with P0_RANGE_ERR_MESSAGE. The method returns true whenever the RpcValidation
        // calls return normally.
        public boolean isInitialized(P11111K message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);
            
            // l is only checked for presence; its own fields are not validated here.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        public void mergeFrom(Input input, P11111K message) throws IOException
        {
            // Reads field numbers until the input yields 0. If a number appears twice, the later
            // integer overwrites the earlier one.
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
                    case FN_P4:
                    {
                        message.p4 = input.readInt32();
                        break;
                    }
                    case FN_L:
                    {
                        // Passes the current l to mergeObject and stores what it returns, using
                        // PK's schema for the nested fields.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    }

                    default:
                        // Numbers other than 1 to 6 are passed back to the Input together with
                        // this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        // Checks each field for null just before writing it. If p3 is null, p0 to p2 are already
        // in output when the exception is thrown, so the output holds a partial message.
        public void writeTo(Output output, P11111K message) throws IOException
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
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }
        
        // Inverse of fieldMap: maps 1 to 6 to their names and returns null for any other number.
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
                default: return null;
            }
        }
        
        // Returns 0 for a name missing from fieldMap, including null, which is the same value that
        // ends the read loops.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while SCHEMA is being constructed, so it is
        // complete before any lookup. Its entries must match getFieldName.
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
     * Copies one field from input to output without building a P11111K. Each integer is read and
     * rewritten under the same number. l is streamed through pipe with PK's pipe schema instead of
     * being read into an object.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output,
            Schema<P11111K> wrappedSchema) throws IOException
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
            case FN_P4:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }

            case FN_L:
            {
                output.writeObject(number, pipe, PK.getPipeSchema(), 
                        false);
                break;
            }

            default:
                // When called from PIPE_SCHEMA this is SCHEMA, so unknown numbers get the same
                // handling as in mergeFrom.
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    
    /**
     * Declared after SCHEMA because its constructor receives SCHEMA. Static fields initialize in
     * textual order, so declaring this first would pass null.
     */
    static final Pipe.Schema<P11111K> PIPE_SCHEMA = new Pipe.Schema<P11111K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop shape as mergeFrom: stop at 0, otherwise delegate each field to
            // transferField.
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
    
    public static Schema<P11111K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P11111K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Public fields that the schemas read and write directly. All start null, and null counts as
     * unset in isInitialized and writeTo.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PK l;
}
