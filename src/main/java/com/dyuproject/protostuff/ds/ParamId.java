/*
 * Defines a message with one field, a required 32-bit id that must be at least 1. It also holds a
 * schema that checks, reads and writes the message, and a pipe schema that copies the field
 * between formats. The id is encoded as fixed32, so every written value takes four bytes whatever
 * its size.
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

public final class ParamId implements Message<ParamId>
{

    /**
     * The only field number; mergeFrom, writeTo, getFieldName, getFieldNumber and transferField
     * all rely on it.
     */
    public static final int FN_ID = 1;

    static final String 
        ID_REQUIRED_ERR_MESSAGE = "Id is required.",
        ID_MIN_ERR_MESSAGE = "Id is invalid.";

    public Integer id;

    public ParamId() {}

    public ParamId(Integer id)
    {
        this.id = id;
    }

    public Schema<ParamId> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<ParamId> SCHEMA = new Schema<ParamId>()
    {
        // schema methods

        public ParamId newMessage()
        {
            return new ParamId();
        }
        
        public Class<ParamId> typeClass()
        {
            return ParamId.class;
        }

        public String messageName()
        {
            return ParamId.class.getSimpleName();
        }

        public String messageFullName()
        {
            return ParamId.class.getName();
        }

        public boolean isInitialized(ParamId message)
        {
            // The minimum of 1 is checked only when verifyNotNull returns true; id 0 or any
            // negative id is rejected, and id 1 passes.
            if(RpcValidation.verifyNotNull(ID_REQUIRED_ERR_MESSAGE, message.id))
            {
                RpcValidation.verifyMin(ID_MIN_ERR_MESSAGE, message.id.intValue(), 
                    1);
            }
            // The method has no path that returns false.
            return true;
        }

        public void mergeFrom(Input input, ParamId message) throws IOException
        {
            // Reads until field 0; a repeated id keeps the last value, and any other number goes
            // to handleUnknownField.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_ID:
                        message.id = input.readFixed32();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, ParamId message) throws IOException
        {            
            // A null id raises UninitializedMessageException before anything is written.
            if(message.id == null)
                throw new UninitializedMessageException("id", message);
            
            output.writeFixed32(FN_ID, message.id, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_ID: return "id";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // With only one field no lookup map is needed; any other name, null included, gives 0.
            return "id".equals(name) ? FN_ID : 0;
        }
    };
    
    
    /**
     * Writes the id as fixed32 directly from input to output without building a ParamId; other
     * numbers are handled against the wrapped schema.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<ParamId> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_ID:
                output.writeFixed32(number, input.readFixed32(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Loops until field 0 and passes each other field number to transferField.
     */
    static final Pipe.Schema<ParamId> PIPE_SCHEMA = new Pipe.Schema<ParamId>(SCHEMA)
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
    
    public static Schema<ParamId> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<ParamId> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
