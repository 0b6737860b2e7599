/*
 * Holds a message with a string p0, two Integers p1 and p2, and a nested P1 l, and ties it to
 * protostuff serialization through one shared Schema and one Pipe.Schema. SCHEMA reads fields by
 * number in mergeFrom, checks presence and the 0 to 127 range of both integers in isInitialized,
 * and in writeTo writes the four fields in number order after null-checking each one. PIPE_SCHEMA
 * wraps SCHEMA and copies fields directly from an Input to an Output through transferField. Both
 * schemas are static singletons returned by getSchema and getPipeSchema.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class PS111 implements Message<PS111>
{

    /**
     * Numbering begins at 1; readFieldNumber returning 0 ends both reading loops, and
     * getFieldNumber returns 0 for a name it does not know.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    public static Schema<PS111> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PS111> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public PS111()
    {
        
    }
    
    /**
     * Stores the four references as given; nothing here checks for null or range, so bad values
     * surface only in isInitialized or writeTo.
     */
    public PS111(String p0,
Integer p1,
Integer p2,
P1 l
)
    {
        this.p0 = p0;
this.p1 = p1;
this.p2 = p2;
this.l = l;
    }

    
    // p0
    
    public String p0;
    
    // p1
    
    public Integer p1;
    
    // p2
    
    public Integer p2;
    
    // l
    
    public P1 l;

    // message method

    public Schema<PS111> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";

    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";

    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * One anonymous instance is shared by every PS111 via getSchema and cachedSchema; its fieldMap
     * is filled once at construction and only read afterwards.
     */
    static final Schema<PS111> SCHEMA = new Schema<PS111>()
    {
        
        public PS111 newMessage()
        {
            return new PS111();
        }
        
        public Class<PS111> typeClass()
        {
            return PS111.class;
        }
        
        public String messageName()
        {
            return PS111.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PS111.class.getName();
        }
        
        public boolean isInitialized(PS111 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);

// Each range check is guarded by the boolean from verifyNotNull for the same field. With bounds 0
// and 127, p1 = 5 lies inside them and p2 = 300 lies outside.
if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
// The check results do not change the return value; true is returned after all four calls return.
RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }
        
        public void mergeFrom(Input input, PS111 message) throws IOException
        {
            // The loop has no exit condition of its own and returns only in case 0. Repeated p0,
            // p1 or p2 values overwrite earlier ones, while l goes through mergeObject with its
            // existing value.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
case FN_P0:
                    message.p0 = input.readString();
                    break;
case FN_P1:
                    message.p1 = input.readInt32();
                    break;
case FN_P2:
                    message.p2 = input.readInt32();
                    break;
case FN_L:
                    message.l = input.mergeObject(message.l, P1.getSchema());
                    break;
default:
                        // Numbers outside 1 to 4 are passed to the input's unknown-field handling;
                        // as the last label, default falls out of the switch.
                        input.handleUnknownField(number, this);

                }   
            }
        }


        public void writeTo(Output output, PS111 message) throws IOException
        {
            // Fields are checked and written one after another, so a null p2 throws after p0 and
            // p1 are already in the output, and a null l throws after the first three.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",message);
            output.writeString(FN_P0, message.p0, false);
if(message.p1 == null)
                throw new UninitializedMessageException("p1",message);
            output.writeInt32(FN_P1, message.p1, false);
if(message.p2 == null)
                throw new UninitializedMessageException("p2",message);
            // Neither integer is range-checked on this path; whatever value the field holds is
            // written.
            output.writeInt32(FN_P2, message.p2, false);
if(message.l == null)
                throw new UninitializedMessageException("l",message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);

        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";case FN_P1:
                    return "p1";case FN_P2:
                    return "p2";case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            // A name missing from fieldMap maps to 0. For example, "p2" gives 3, "l" gives 4 and
            // "p3" gives 0.
            Integer n = fieldMap.get(name);
            return n == null ? 0 : n.intValue();
        }
        
        // Populated by the instance initializer just below, which runs as part of constructing
        // SCHEMA.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", Integer.valueOf(FN_P0));fieldMap.put("p1", Integer.valueOf(FN_P1));fieldMap.put("p2", Integer.valueOf(FN_P2));fieldMap.put("l", Integer.valueOf(FN_L));
        }
        
    };
    
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PS111> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied as its raw byte range without building a String.
                input.transferByteRangeTo(output, true, 
                        number, false);
                break;
            case FN_P1:
                // p1 and p2 are each read as an int32 and written straight back. The 0 to 127
                // range from isInitialized is not applied while piping.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // l is piped recursively with P1's pipe schema on the same pipe, so no nested
                // object is built.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                // Unknown numbers are handed to the input together with the wrapped schema,
                // matching what mergeFrom does with this.
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * This must come after SCHEMA. Static fields initialize in declaration order, and this
     * constructor is passed SCHEMA, which would be null if declared later.
     */
    static final Pipe.Schema<PS111> PIPE_SCHEMA = new Pipe.Schema<PS111>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The loop stops when the field number is 0, so every number given to transferField is
            // nonzero.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    
}
