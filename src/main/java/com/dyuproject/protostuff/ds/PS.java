/*
 * Defines a message with a required string value, optional end and pgstart strings and a required
 * ParamRangeKey. It also holds the schema that checks, reads and writes the message, and a pipe
 * schema that copies it. end and pgstart start as the empty literal and count as unset by
 * reference, not by content, so the checking and writing code both rely on that shared instance.
 * The ordering checks compare strings with compareTo, so a set bound must sort at or after value.
 */
package com.dyuproject.protostuff.ds;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PS implements Message<PS>
{
    
    /**
     * Leaves end and pgstart as the empty literal, so writeTo leaves them out.
     */
    public static PS create(String value)
    {
        return new PS(
                value, 
                new ParamRangeKey(false)
            );
    }
    
    /**
     * value takes the prefix and pgstart must then sort at or after it; for example, prefix "ab"
     * with pgstart "ac" passes isInitialized, while pgstart "aa" does not.
     */
    public static PS createPrefix(
            String prefix, String pgstart)
    {
        final PS psr = create(prefix);
        psr.pgstart = pgstart;
        return psr;
    }

    public static final int FN_VALUE = 1, FN_END = 2, FN_PGSTART = 3, FN_PRK = 4;
    
    static final String 
        VALUE_REQUIRED_ERR_MESSAGE = "Value is required.",
        END_NOT_EMPTY_ERR_MESSAGE = "End is invalid.",
        PGSTART_NOT_EMPTY_ERR_MESSAGE = "Pgstart is invalid.",
        PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";
    
    public String value;
    /**
     * The defaults are the interned empty literal that isInitialized and writeTo compare by
     * reference; an empty String that is a different object counts as set.
     */
    public String end = ""; // default value = "" (effectively nullable)
    public String pgstart = "";
    public ParamRangeKey prk;
    
    public PS() {}
    
    public PS(String value, ParamRangeKey prk)
    {
        this.value = value;                
        this.prk = prk;        
    }

    public Schema<PS> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PS> SCHEMA = new Schema<PS>()
    {
        // schema methods

        public PS newMessage()
        {
            return new PS();
        }
        
        public Class<PS> typeClass()
        {
            return PS.class;
        }

        public String messageName()
        {
            return PS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PS.class.getName();
        }

        public boolean isInitialized(PS message)
        {
            RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, 
                    message.value);
            
            // identity check: only the default "" instance counts as unset
            if(message.end != "")
            {
                // Once end counts as set, it must not be empty and must not sort before value; for
                // example, value "m" with end "k" fails because "m".compareTo("k") is greater than
                // 0.
                RpcValidation.verifyNotEmpty(END_NOT_EMPTY_ERR_MESSAGE, 
                        message.end);
                // The null guard keeps compareTo from being called on a missing value.
                RpcValidation.invalidIf(message.value != null && 
                        message.value.compareTo(message.end) > 0, 
                        END_NOT_EMPTY_ERR_MESSAGE);
            }
            
            // Same rules as for end, applied to pgstart and using its own message.
            if(message.pgstart != "")
            {
                RpcValidation.verifyNotEmpty(PGSTART_NOT_EMPTY_ERR_MESSAGE, 
                        message.pgstart);
                RpcValidation.invalidIf(message.value != null && 
                        message.value.compareTo(message.pgstart) > 0, 
                        PGSTART_NOT_EMPTY_ERR_MESSAGE);
            }
            
            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, 
                    message.prk);
            // The method has no path that returns false.
            return true;
        }

        public void mergeFrom(Input input, PS message) throws IOException
        {
            // Reads until field 0; a later copy of a string field overwrites the earlier one,
            // while prk is merged into the existing object.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        message.value = input.readString();
                        break;
                    case FN_END:
                        message.end = input.readString();
                        break;
                    case FN_PGSTART:
                        message.pgstart = input.readString();
                        break;
                    case FN_PRK:
                        message.prk = input.mergeObject(message.prk, ParamRangeKey.getSchema());
                        break;                    
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PS message) throws IOException
        {            
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            
            output.writeString(FN_VALUE, message.value, false);

            // Both null and the default instance count as unset here, so neither is written.
            if(message.end != null && message.end != "")
                output.writeString(FN_END, message.end, false);
            
            if(message.pgstart != null && message.pgstart != "")
                output.writeString(FN_PGSTART, message.pgstart, false);
            
            if(message.prk == null)
                throw new UninitializedMessageException("prk", message);
            
            output.writeObject(FN_PRK, message.prk, ParamRangeKey.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_VALUE: return "value";
                case FN_END: return "end";
                case FN_PGSTART: return "pgstart";
                case FN_PRK: return "prk";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);            
            // Unknown names give 0, which no field uses.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled once by the instance initializer below when SCHEMA is built, and only read after
        // that.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("value", FN_VALUE);
            fieldMap.put("end", FN_END);
            fieldMap.put("pgstart", FN_PGSTART);
            fieldMap.put("prk", FN_PRK);
        }
    };
    
    /**
     * String fields are copied as their raw byte range, so the text is never decoded into a String
     * on the way through; prk goes through its pipe schema.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<PS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_VALUE:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_END:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_PGSTART:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_PRK:
                output.writeObject(number, pipe, ParamRangeKey.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Loops until field 0 and passes each other field number to transferField.
     */
    static final Pipe.Schema<PS> PIPE_SCHEMA = new Pipe.Schema<PS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }  
        
    };
    
    public static Schema<PS> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
