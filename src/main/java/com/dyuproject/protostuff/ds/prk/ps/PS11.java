/*
 * Holds a message with a string p0, an Integer p1 and a nested P1 l, and connects it to protostuff
 * through one shared Schema and one Pipe.Schema. SCHEMA reads fields by number in mergeFrom,
 * writes all three in number order in writeTo after a null check on each, and checks in
 * isInitialized that p1 lies within 0 to 127. PIPE_SCHEMA wraps SCHEMA and copies fields from an
 * Input to an Output one at a time through transferField, without building a PS11. Callers obtain
 * both singletons from getSchema and getPipeSchema.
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

public final class PS11 implements Message<PS11>
{

    /**
     * Numbers start at 1 because a field number of 0 means the end of input, and getFieldNumber
     * also returns 0 for an unknown name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    public static Schema<PS11> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PS11> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public PS11()
    {
        
    }
    
    /**
     * Assigns the three references unchanged; nulls or an out-of-range p1 are caught only by
     * isInitialized or writeTo.
     */
    public PS11(String p0,
Integer p1,
P1 l
)
    {
        this.p0 = p0;
this.p1 = p1;
this.l = l;
    }

    
    // p0
    
    public String p0;
    
    // p1
    
    public Integer p1;
    
    // l
    
    public P1 l;

    // message method

    public Schema<PS11> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * A single stateless instance is shared by all PS11 objects; fieldMap is its only own data,
     * set up once when SCHEMA is created.
     */
    static final Schema<PS11> SCHEMA = new Schema<PS11>()
    {
        
        public PS11 newMessage()
        {
            return new PS11();
        }
        
        public Class<PS11> typeClass()
        {
            return PS11.class;
        }
        
        public String messageName()
        {
            return PS11.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PS11.class.getName();
        }
        
        public boolean isInitialized(PS11 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);

// The range check runs only when verifyNotNull returns true for p1. With bounds 0 and 127, a p1 of
// 64 lies between them, while -1 or 200 lies outside.
if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
// The returned value takes no part in the outcome; the method returns true once every check call
// has returned.
RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }
        
        public void mergeFrom(Input input, PS11 message) throws IOException
        {
            // The loop ends only through case 0. A repeated p0 or p1 overwrites the earlier value,
            // while l is given to mergeObject together with its current value.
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
case FN_L:
                    message.l = input.mergeObject(message.l, P1.getSchema());
                    break;
default:
                        // Numbers other than 1 to 3 go to the input's unknown-field handling;
                        // being the last label, default needs no break.
                        input.handleUnknownField(number, this);

                }   
            }
        }


        public void writeTo(Output output, PS11 message) throws IOException
        {
            // Each null check sits right before its write, so a missing l throws only after p0 and
            // p1 have already been written to the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",message);
            output.writeString(FN_P0, message.p0, false);
if(message.p1 == null)
                throw new UninitializedMessageException("p1",message);
            // p1 is written with no range check, so a value such as 200 set directly on the field
            // is still written.
            output.writeInt32(FN_P1, message.p1, false);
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
                    return "p1";case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            // Unknown names give 0. For example, "p1" returns 2 and "q" returns 0.
            Integer n = fieldMap.get(name);
            return n == null ? 0 : n.intValue();
        }
        
        // Populated by the instance initializer that follows, which runs while SCHEMA is
        // constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", Integer.valueOf(FN_P0));fieldMap.put("p1", Integer.valueOf(FN_P1));fieldMap.put("l", Integer.valueOf(FN_L));
        }
        
    };
    
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PS11> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is passed through as bytes, never decoded into a String.
                input.transferByteRangeTo(output, true, 
                        number, false);
                break;
            case FN_P1:
                // p1 is read and written again as an int32 with no 0 to 127 check; any value read
                // is forwarded unchanged.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // l is streamed recursively through the same pipe using P1's pipe schema rather
                // than being materialized.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * This has to follow SCHEMA in the source. Static initializers run top to bottom, and SCHEMA
     * would still be null here if the declarations were reordered.
     */
    static final Pipe.Schema<PS11> PIPE_SCHEMA = new Pipe.Schema<PS11>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The 0 end marker stops the loop before transferField is called, so transferField
            // only ever sees real field numbers.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    
}
