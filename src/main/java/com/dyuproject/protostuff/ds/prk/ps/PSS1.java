/*
 * Reads, writes, validates and pipes a record of three required fields: two strings p0 and p1, and
 * an object l handled through P1's schema and pipe schema. SCHEMA drives mergeFrom and writeTo,
 * while PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an Output through
 * transferField without creating a PSS1. Both loops stop at field number 0, so the numbers 1 to 3
 * identify the fields on the wire.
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

public final class PSS1 implements Message<PSS1>
{

    /**
     * Written with every value; renumbering sends data written earlier to another field or to
     * handleUnknownField.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public String p0;
    public String p1;
    public P1 l;
    
    public PSS1(){}
    
    public PSS1(String p0, String p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        // All three references are stored as passed, without null checks; missing values surface
        // later in writeTo or isInitialized.
        this.l = l;
    }

    public Schema<PSS1> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PSS1> SCHEMA = new Schema<PSS1>()
    {
        public PSS1 newMessage()
        {
            return new PSS1();
        }
        
        public Class<PSS1> typeClass()
        {
            return PSS1.class;
        }
        
        public String messageName()
        {
            return PSS1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSS1.class.getName();
        }

        public boolean isInitialized(PSS1 message)
        {
            // Each required field gets a verifyNotNull call, and p1 gets no key check; the call
            // results are unused, and true is returned once all three have run.
            RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        // Assignments overwrite, so if p0 or p1 arrives twice the last string read is kept;
        // numbers outside 1 to 3 other than 0 go to handleUnknownField.
        public void mergeFrom(Input input, PSS1 message) throws IOException
        {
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
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        // The existing l is handed to mergeObject with P1's schema, and the
                        // returned object is stored back in l.
                        message.l = input
                            .mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Fields are null-checked and written in order p0, p1, l, so a null l throws only after
        // both strings have reached the output.
        public void writeTo(Output output, PSS1 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException(
                        "p0", message);
            
            output.writeString(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException(
                        "p1", message);
            
            output.writeString(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException(
                        "l", message);
            
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Answers 0 for an unknown name, the same number that ends mergeFrom's loop.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Populated by the instance initializer below when the single SCHEMA instance is created.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }

    };
    
    /**
     * Both p0 and p1 are strings, so both are copied with the transferByteRangeTo flag set to
     * true; l is not copied as bytes but re-piped through P1's pipe schema.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            final Schema<PSS1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * SCHEMA is passed to the constructor, so this field relies on SCHEMA being declared and
     * assigned first.
     */
    static final Pipe.Schema<PSS1> PIPE_SCHEMA = new Pipe.Schema<PSS1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads field numbers through the wrapped schema until 0, handing each to
            // transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
        
    };
    
    public static Schema<PSS1> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PSS1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
