/*
 * Defines a message holding a fixed64 long p0 and a nested P8 l, together with the schemas that
 * serialize it. SCHEMA validates instances, reads fields from an Input until field number 0, and
 * writes p0 and then l, throwing if either is null. PIPE_SCHEMA wraps SCHEMA and copies the same
 * two fields from an Input to an Output without creating a P88, and transferField handles one
 * field number.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

public final class P88 implements Message<P88>
{

    /**
     * Only two field numbers; every switch in the file and fieldMap must agree with them.
     */
    public static final int FN_P0 = 1,
                            FN_L = 2;

    /**
     * Boxed and nullable; null means unset, and writeTo rejects it.
     */
    public Long p0;
    public P8 l;

    public P88()
    {
        
    }
    
    /**
     * Assigns both arguments with no checks.
     */
    public P88(Long p0, P8 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    /**
     * Returns the single static SCHEMA shared by all P88 instances.
     */
    public Schema<P88> cachedSchema()
    {
        return SCHEMA;
    }

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * The schema for this message type.
     */
    static final Schema<P88> SCHEMA = new Schema<P88>()
    {
        public P88 newMessage()
        {
            return new P88();
        }
        
        public Class<P88> typeClass()
        {
            return P88.class;
        }
        
        public String messageName()
        {
            return P88.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P88.class.getName();
        }
        
        // p0 must be present and not below 0 (p0 = -1 fails), and l must be present. It always
        // returns true; failures appear only through RpcValidation.
        public boolean isInitialized(P88 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }
        
        // Reads until readFieldNumber gives 0. Field number 2 here is l, not p1, so input laid out
        // for the three-field messages reads differently.
        public void mergeFrom(Input input, P88 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:
                        // The existing l is passed so that nested data merges into it.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Numbers other than 1 and 2 go to the Input without ending the loop.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        

        // A null l throws only after p0 has already been written.
        public void writeTo(Output output, P88 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, 
                    P8.getSchema(), false);

        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_L: return "l";
                default: return null;
            }
        }
        
        // Gives 0 for unknown names, the end-of-message value.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Must precede the initializer block that fills it.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();        
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field; 0 is not special here and goes to handleUnknownField.
     */
    public static void transferField(final int number, Pipe pipe, Input input, Output output,
            Schema<P88> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Must come after SCHEMA, which the constructor takes during static initialization.
     */
    static final Pipe.Schema<P88> PIPE_SCHEMA = new Pipe.Schema<P88>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, writing values straight to the output and piping l through
            // P8's pipe schema.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P88> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P88> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
