/*
 * Encodes a one-field message carrying a required boolean desc flag, with a schema that validates,
 * reads and writes it and a pipe schema that copies it. SCHEMA treats field 1 as desc, skips any
 * other number, and refuses to validate or write a message whose desc is null. PIPE_SCHEMA reads
 * each field number and passes it to transferField, which decodes and re-encodes the bool instead
 * of copying raw bytes.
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

/**
 * Holds the order of a range: a single required desc flag, sent as a bool.
 */
public final class ParamRangeKey implements Message<ParamRangeKey>
{

    public static final int FN_DESC = 1;

    static final String DESC_REQUIRED_ERR_MESSAGE = "Desc is required.";

    /**
     * Boxed so that null can mean unset. isInitialized and writeTo both treat null as missing.
     */
    public Boolean desc;

    public ParamRangeKey() {}

    public ParamRangeKey(Boolean desc)
    {
        this.desc = desc;
    }

    public Schema<ParamRangeKey> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<ParamRangeKey> SCHEMA = new Schema<ParamRangeKey>()
    {
        // schema methods

        public ParamRangeKey newMessage()
        {
            return new ParamRangeKey();
        }
        
        public Class<ParamRangeKey> typeClass()
        {
            return ParamRangeKey.class;
        }

        public String messageName()
        {
            return ParamRangeKey.class.getSimpleName();
        }

        public String messageFullName()
        {
            return ParamRangeKey.class.getName();
        }

        // Returns true or throws IllegalArgumentException with 'Desc is required.'; it never
        // returns false.
        public boolean isInitialized(ParamRangeKey message)
        {
            RpcValidation.verifyNotNull(DESC_REQUIRED_ERR_MESSAGE, message.desc);
            return true;
        }

        public void mergeFrom(Input input, ParamRangeKey message) throws IOException
        {
            // Reads until field number 0. A repeated desc field overwrites the earlier value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_DESC:
                        message.desc = input.readBool();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, ParamRangeKey message) throws IOException
        {            
            // Checked before anything is written, so a null desc leaves the output untouched.
            if(message.desc == null)
                throw new UninitializedMessageException("desc", message);
            
            output.writeBool(FN_DESC, message.desc, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_DESC: return "desc";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // A null or unknown name yields 0, because equals is called on the literal and returns
            // false for null.
            return "desc".equals(name) ? FN_DESC : 0;
        }
    };
    
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<ParamRangeKey> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_DESC:
                // The bool is decoded and then written again, so the output holds this schema's
                // own encoding of the value rather than a byte copy of the input.
                output.writeBool(number, input.readBool(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<ParamRangeKey> PIPE_SCHEMA = new Pipe.Schema<ParamRangeKey>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop shape as mergeFrom: it ends at field 0 and delegates each field to
            // transferField.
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
    
    public static Schema<ParamRangeKey> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<ParamRangeKey> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
