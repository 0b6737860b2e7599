/*
 * Reads, writes, validates and pipes a record of two required fields: a string p0 as field 1 and
 * an object l as field 2, handled through PS's schema and pipe schema. SCHEMA drives mergeFrom and
 * writeTo, while PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an Output through
 * transferField without creating a PSS. Both loops end on field number 0.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class PSS implements Message<PSS>
{

    /**
     * Field numbers written on the wire; l is number 2 here, and changing either number makes
     * earlier data read into the wrong field or reach handleUnknownField.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public String p0;
    public PS l;
    
    public PSS(){}
    
    public PSS(String p0, PS l)
    {
        this.p0 = p0;
        // Both references are stored as given, with no copy and no null check; nulls are caught
        // later by writeTo or isInitialized.
        this.l = l;
    }

    public Schema<PSS> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PSS> SCHEMA = new Schema<PSS>()
    {
        public PSS newMessage()
        {
            return new PSS();
        }
        
        public Class<PSS> typeClass()
        {
            return PSS.class;
        }
        
        public String messageName()
        {
            return PSS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSS.class.getName();
        }

        public boolean isInitialized(PSS message)
        {
            // The results of both verifyNotNull calls are unused; the method returns true once
            // they have run.
            RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        // Known fields overwrite the current value, so a repeated p0 keeps the last string read;
        // other nonzero numbers go to handleUnknownField.
        public void mergeFrom(Input input, PSS message) throws IOException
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
                    case FN_L:
                        // The current l is passed to mergeObject with PS's schema, and the result
                        // replaces it.
                        message.l = input
                            .mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // p0 is checked and written before l, so a null l throws after p0 has already been written
        // to the output.
        public void writeTo(Output output, PSS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException(
                        "p0", message);
            
            output.writeString(FN_P0, message.p0, false);
            
            if(message.l == null)
                throw new UninitializedMessageException(
                        "l", message);
            
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Gives 0 for any name outside fieldMap, the number mergeFrom treats as the end of input.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled once by the instance initializer below when SCHEMA is built, holding the same two
        // names getFieldName returns.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }

    };
    
    /**
     * p0 is copied as a byte range with the flag true, marking it as the string field; l is
     * re-piped through PS's pipe schema instead.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            final Schema<PSS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Receives SCHEMA in its constructor, so it must stay declared after SCHEMA or it would wrap
     * null.
     */
    static final Pipe.Schema<PSS> PIPE_SCHEMA = new Pipe.Schema<PSS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Each field number other than 0 is passed to transferField; 0 ends the copy.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
        
    };
    
    public static Schema<PSS> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PSS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
