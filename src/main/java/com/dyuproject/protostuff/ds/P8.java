/*
 * Defines a message that holds a 64-bit value, optional end and pgstart bounds and a required
 * ParamRangeKey. It also holds the schema that checks, reads and writes this message, and a pipe
 * schema that copies it between formats without building the object. The static factories set
 * value and a new ParamRangeKey(false). end and pgstart start at -1, and every method treats -1 as
 * unset, so unset bounds are left out on write and skip the checks. mergeFrom, writeTo and
 * transferField share the FN_ field numbers, and each reading loop stops when the input reports
 * field 0.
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
 * Use {@link #create(long) create} or {@link #create(double) create} for constructing.
 * A double is stored as its raw long bits.
 */
public final class P8 implements Message<P8>
{
    
    public static P8 create(double value)
    {
        // Keeps the exact bit pattern of the double, so the later checks compare those bits as a
        // signed long; any negative double has its sign bit set, gives a negative long and fails
        // the minimum of 0.
        return create(Double.doubleToRawLongBits(value));
    }
    
    public static P8 create(long value)
    {
        // Only value and prk are set, and end and pgstart keep their -1 defaults, so the result
        // writes just fields 1 and 4.
        return new P8(
                value, 
                new ParamRangeKey(false)
            );
    }

    /**
     * Wire field numbers shared by mergeFrom, writeTo, getFieldName, fieldMap and transferField;
     * changing one stops data already encoded from being read back the same way.
     */
    public static final int FN_VALUE = 1, FN_END = 2, FN_PGSTART = 3, FN_PRK = 4;
    
    static final String 
        VALUE_REQUIRED_ERR_MESSAGE = "Value is required.",
        VALUE_MIN_ERR_MESSAGE = "Value is invalid.",
        END_MIN_ERR_MESSAGE = "End is invalid.",
        PGSTART_MIN_ERR_MESSAGE = "Pgstart is invalid.",
        PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";
    
    /**
     * -1 marks end and pgstart as unset; a set bound must be at least 0, so no valid bound can
     * equal the marker.
     */
    public static final long DEFAULT_END = -1L;
    public static final long DEFAULT_PGSTART = -1L;
    
    public Long value;
    public long end = DEFAULT_END; // default value = -1 (effectively nullable)
    public long pgstart = DEFAULT_PGSTART;
    public ParamRangeKey prk;
    
    public P8() {}
    
    public P8(Long value, ParamRangeKey prk)
    {
        this.value = value;                
        this.prk = prk;        
    }

    public Schema<P8> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P8> SCHEMA = new Schema<P8>()
    {
        // schema methods

        public P8 newMessage()
        {
            return new P8();
        }
        
        public Class<P8> typeClass()
        {
            return P8.class;
        }

        public String messageName()
        {
            return P8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8.class.getName();
        }

        public boolean isInitialized(P8 message)
        {
            // The minimum check runs only when verifyNotNull returns true, so a missing value is
            // never unboxed here.
            if(RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, 
                    message.value))
            {
                RpcValidation.verifyMin(VALUE_MIN_ERR_MESSAGE, 
                        message.value.longValue(), 0L);    
            }
            
            // Bounds that hold the -1 marker skip the range check; for example, end = 5 is checked
            // against 0 and passes, while end = -1 is not checked.
            if(message.end != DEFAULT_END)
            {
                RpcValidation.verifyMin(END_MIN_ERR_MESSAGE, 
                        message.end, 0L);
            }
            
            if(message.pgstart != DEFAULT_PGSTART)
            {
                RpcValidation.verifyMin(PGSTART_MIN_ERR_MESSAGE, 
                        message.pgstart, 0L);
            }
            
            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, 
                    message.prk);
            // value must not exceed a set bound: value 7 with end 5 trips this check, while value
            // 5 with end 5 passes, because only a strictly greater value is rejected.
            RpcValidation.invalidIf(message.end != DEFAULT_END && 
                    message.value > message.end, "Invalid end.");
            RpcValidation.invalidIf(message.pgstart != DEFAULT_PGSTART && 
                    message.value > message.pgstart, 
                    "Invalid pgstart.");
            // The method has no path that returns false.
            return true;
        }

        public void mergeFrom(Input input, P8 message) throws IOException
        {
            // Fields may come in any order until field 0. A field that repeats overwrites the
            // earlier value, except prk, which is merged into the existing object.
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
                        // Numbers not listed above are passed to the input with this schema, so an
                        // encoding with extra fields can still be read.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, P8 message) throws IOException
        {            
            // value and prk are required. end and pgstart are left out while they equal -1, and a
            // reader then gets -1 back from the field defaults.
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
                // Unknown numbers give null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);            
            // Unknown names map to 0, which no field uses and which is also the end signal of the
            // read loops.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below when SCHEMA is created, and only read after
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
     * Copies one field from input to output without keeping it: the scalar fields are read and
     * written again as fixed64, and prk is streamed through its pipe schema, so the nested bytes
     * never become an object.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<P8> wrappedSchema) throws IOException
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
     * Wraps SCHEMA, so the transfer uses it as wrappedSchema for unknown fields; the loop ends on
     * field 0 and sends every other number to transferField.
     */
    static final Pipe.Schema<P8> PIPE_SCHEMA = new Pipe.Schema<P8>(SCHEMA)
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
    
    public static Schema<P8> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
