/*
 * Defines a message with a required 64-bit value, optional end and pgstart bounds and a required
 * ParamRangeKey. It also holds a schema that checks, reads and writes the message, and a pipe
 * schema that copies it field by field. Here the unset marker for end and pgstart is 0, so a bound
 * of 0 is never written and never compared. Unlike P8, value has no minimum and the bounds have no
 * range checks, only the rule that a set bound must not be below value.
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
 * Use {@link #create(long) create} or {@link #create(long, long) create} for constructing.
 */
public final class PD implements Message<PD>
{
        
    public static PD create(long value)
    {
        // end and pgstart keep their 0 defaults, so only fields 1 and 4 are written.
        return new PD(
                value, 
                new ParamRangeKey(false)
            );
    }
    
    public static PD create(
            long value, long end)
    {
        // Starts from the one-argument factory and then sets end; passing end = 0 leaves end
        // unset, because 0 is the marker.
        final PD pd = create(value);
        pd.end = end;
        return pd;
    }

    public static final int FN_VALUE = 1, FN_END = 2, FN_PGSTART = 3, FN_PRK = 4;
    
    static final String 
        VALUE_REQUIRED_ERR_MESSAGE = "Value is required.",        
        PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";
    
    /**
     * 0 marks end and pgstart as unset: writeTo leaves them out and isInitialized skips the
     * ordering check while they hold this value.
     */
    public static final long DEFAULT_END = 0L;
    public static final long DEFAULT_PGSTART = 0L;
    
    public Long value;
    public long end = DEFAULT_END; // default value = 0 (effectively nullable)
    public long pgstart = DEFAULT_PGSTART;
    public ParamRangeKey prk;
    
    public PD() {}
    
    public PD(Long value, ParamRangeKey prk)
    {
        this.value = value;                
        this.prk = prk;        
    }

    public Schema<PD> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PD> SCHEMA = new Schema<PD>()
    {
        // schema methods

        public PD newMessage()
        {
            return new PD();
        }
        
        public Class<PD> typeClass()
        {
            return PD.class;
        }

        public String messageName()
        {
            return PD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD.class.getName();
        }

        public boolean isInitialized(PD message)
        {
            // Only the presence of value and prk is checked here, with no minimum on either bound.
            RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, 
                    message.value);
            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, 
                    message.prk);
            // A set bound must be at least value: value 3 with end 10 passes, value 12 with end 10
            // is rejected, and end 0 is never compared.
            RpcValidation.invalidIf(message.end != DEFAULT_END && 
                    message.value > message.end, "Invalid end.");
            RpcValidation.invalidIf(message.pgstart != DEFAULT_PGSTART && 
                    message.value > message.pgstart, 
                    "Invalid pgstart.");
            // The method has no path that returns false.
            return true;
        }

        public void mergeFrom(Input input, PD message) throws IOException
        {
            // Reads until field 0; a later copy of a scalar field overwrites the earlier one,
            // while prk is merged into the existing object.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        message.value = input.readFixed64();
                        break;
                    case FN_END:
                        message.end = input.readFixed64();
                        break;
                    case FN_PGSTART:
                        message.pgstart = input.readFixed64();
                        break;
                    case FN_PRK:
                        message.prk = input.mergeObject(message.prk, ParamRangeKey.getSchema());
                        break;                    
                    default:
                        // Numbers not listed above go to the input with this schema, so an
                        // encoding with extra fields can still be read.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PD message) throws IOException
        {            
            // A null required field raises UninitializedMessageException; the bounds are written
            // only when they are not 0.
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            
            output.writeFixed64(FN_VALUE, message.value, false);

            if(message.end != DEFAULT_END)
                output.writeFixed64(FN_END, message.end, false);
            
            if(message.pgstart != DEFAULT_PGSTART)
                output.writeFixed64(FN_PGSTART, message.pgstart, false);
            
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
     * Streams one field without building a PD: fixed64 fields are read and written again, prk
     * passes through its pipe schema, and unknown numbers are handled against the wrapped schema.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<PD> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_VALUE:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_END:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_PGSTART:
                output.writeFixed64(number, input.readFixed64(), false);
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
    static final Pipe.Schema<PD> PIPE_SCHEMA = new Pipe.Schema<PD>(SCHEMA)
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
    
    public static Schema<PD> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
