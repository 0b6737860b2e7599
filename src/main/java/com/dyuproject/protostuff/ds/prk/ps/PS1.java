/*
 * Holds a message with a string p0 and a nested P1 l, and binds it to protostuff serialization
 * through one shared Schema and one Pipe.Schema. SCHEMA fills a PS1 from an Input in mergeFrom and
 * writes it to an Output in writeTo, null-checking each field before writing it and mapping field
 * numbers to names both ways. PIPE_SCHEMA wraps SCHEMA and streams fields straight from an Input
 * to an Output through transferField, without building a PS1. Callers reach both singletons
 * through getSchema and getPipeSchema.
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

public final class PS1 implements Message<PS1>
{

    /**
     * Field numbers start at 1 because readFieldNumber returning 0 marks the end of the message in
     * mergeFrom and transfer, and getFieldNumber also uses 0 for an unknown name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    public static Schema<PS1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PS1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public PS1()
    {
        
    }
    
    /**
     * Stores both references as given without checking them, so a null is only noticed later by
     * isInitialized or writeTo.
     */
    public PS1(String p0,
P1 l
)
    {
        this.p0 = p0;
this.l = l;
    }

    
    // p0
    
    public String p0;
    
    // l
    
    public P1 l;

    // message method

    public Schema<PS1> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * One anonymous instance is shared by every PS1 through getSchema and cachedSchema; its only
     * own data is fieldMap, filled once when SCHEMA is constructed.
     */
    static final Schema<PS1> SCHEMA = new Schema<PS1>()
    {
        
        public PS1 newMessage()
        {
            return new PS1();
        }
        
        public Class<PS1> typeClass()
        {
            return PS1.class;
        }
        
        public String messageName()
        {
            return PS1.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PS1.class.getName();
        }
        
        public boolean isInitialized(PS1 message)
        {
            // Only p0 and l are checked; the results of the verifyNotNull calls are not used here,
            // and the method returns true once both calls return.
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);

RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }
        
        public void mergeFrom(Input input, PS1 message) throws IOException
        {
            // The loop has no condition and leaves only through case 0. A repeated p0 replaces the
            // earlier string, while l is passed to mergeObject along with its current value.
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
case FN_L:
                    message.l = input.mergeObject(message.l, P1.getSchema());
                    break;
default:
                        // Any number other than 1 or 2 is handed back to the input to handle;
                        // default is the last label, so the missing break still just leaves the
                        // switch.
                        input.handleUnknownField(number, this);

                }   
            }
        }


        public void writeTo(Output output, PS1 message) throws IOException
        {
            // Each field is checked just before it is written, so if l is null the exception is
            // thrown after p0 has already gone to the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",message);
            output.writeString(FN_P0, message.p0, false);
if(message.l == null)
                throw new UninitializedMessageException("l",message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);

        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            // An unknown name yields 0, the same value that ends reading. For example, "p0" gives
            // 1 and "x" gives 0.
            Integer n = fieldMap.get(name);
            return n == null ? 0 : n.intValue();
        }
        
        // Filled by the instance initializer below, which runs while the anonymous SCHEMA is being
        // built and before any lookup.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", Integer.valueOf(FN_P0));fieldMap.put("l", Integer.valueOf(FN_L));
        }
        
    };
    
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PS1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is copied across as its byte range rather than read into a String and written
                // again.
                input.transferByteRangeTo(output, true, 
                        number, false);
                break;
            case FN_L:
                // l is streamed recursively through the same pipe with P1's pipe schema, so no P1
                // object is created.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * This must stay declared after SCHEMA. Static fields initialize in text order, and this
     * constructor receives SCHEMA, which would still be null if the order were swapped.
     */
    static final Pipe.Schema<PS1> PIPE_SCHEMA = new Pipe.Schema<PS1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Here the loop condition itself stops at 0, so transferField never receives the end
            // marker.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    
}
