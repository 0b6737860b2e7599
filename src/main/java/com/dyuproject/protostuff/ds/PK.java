/*
 * Describes the key-ranged parameter message: a required byte[] value, optional end and pgstart
 * keys and a required nested ParamRangeKey. SCHEMA validates, reads and writes the message.
 * PIPE_SCHEMA copies its encoded form without building one. SCHEMA reads fields in any order until
 * field number 0 and writes them in ascending number order 1 to 4, leaving unset bounds off the
 * wire. PIPE_SCHEMA wraps SCHEMA and routes every field through transferField, which copies the
 * three keys as byte ranges and hands prk to ParamRangeKey's pipe schema.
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
 * The key member of the range parameters: value, end and pgstart are byte[] keys. end and pgstart
 * are optional and stay null when unset; prk is required.
 */
public final class PK implements Message<PK>
{

    /**
     * Wire field numbers. getFieldName, getFieldNumber, mergeFrom, writeTo and transferField all
     * switch on these, so renumbering one changes the encoding everywhere at once.
     */
    public static final int FN_VALUE = 1, FN_END = 2, FN_PGSTART = 3, FN_PRK = 4;
    
    /**
     * Exact texts thrown by isInitialized. Callers and tests compare the exception message with
     * these strings, so editing one changes observable behaviour.
     */
    static final String 
        VALUE_REQUIRED_ERR_MESSAGE = "Value is required.",
        VALUE_KEY_ERR_MESSAGE = "Value is invalid.",
        END_KEY_ERR_MESSAGE = "End is invalid.",
        PGSTART_KEY_ERR_MESSAGE = "Pgstart is invalid.",
        PRK_REQUIRED_ERR_MESSAGE = "Prk is required.";
    
    public byte[] value;
    public byte[] end;
    public byte[] pgstart;
    /**
     * Required. mergeFrom merges a later prk field into this instance rather than replacing it.
     */
    public ParamRangeKey prk;
    
    public PK() {}
    
    /**
     * Sets only the two required members. end and pgstart stay null, so they are neither
     * key-checked nor written.
     */
    public PK(byte[] value, ParamRangeKey prk)
    {
        this.value = value;                
        this.prk = prk;        
    }

    public Schema<PK> cachedSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Shared instance returned by cachedSchema and getSchema. Its fieldMap is filled once, by the
     * instance initializer below, when this constant is created.
     */
    static final Schema<PK> SCHEMA = new Schema<PK>()
    {
        // schema methods

        public PK newMessage()
        {
            return new PK();
        }
        
        public Class<PK> typeClass()
        {
            return PK.class;
        }

        public String messageName()
        {
            return PK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK.class.getName();
        }

        // Rules run in a fixed order and the first failing one throws, so the message names the
        // earliest problem. For example, with value present but both end and pgstart empty, the
        // end check runs first and 'End is invalid.' is thrown. The nested prk is checked only for
        // presence here; its own desc rule is not run.
        public boolean isInitialized(PK message)
        {
            // verifyNotNull either returns true or throws, so the key check runs only on a present
            // value. An empty array then fails with the key message rather than the required one.
            if(RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, message.value))
                RpcValidation.verifyKey(VALUE_KEY_ERR_MESSAGE, message.value);
            
            // null counts as unset and skips the key check.
            if(message.end != null)
                RpcValidation.verifyKey(END_KEY_ERR_MESSAGE, message.end);
            
            if(message.pgstart != null)
                RpcValidation.verifyKey(PGSTART_KEY_ERR_MESSAGE, message.pgstart);
            
            RpcValidation.verifyNotNull(PRK_REQUIRED_ERR_MESSAGE, message.prk);
            // Never returns false; a failure is reported only by exception.
            return true;
        }

        public void mergeFrom(Input input, PK message) throws IOException
        {
            // Field number 0 marks the end of input. Fields may arrive in any order, and a
            // repeated key replaces the earlier array.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        message.value = input.readByteArray();
                        break;
                    case FN_END:
                        message.end = input.readByteArray();
                        break;
                    case FN_PGSTART:
                        message.pgstart = input.readByteArray();
                        break;
                    case FN_PRK:
                        // The current prk is passed in, so a second prk field on the wire merges
                        // into the instance already held.
                        message.prk = input.mergeObject(message.prk, ParamRangeKey.getSchema());
                        break;                    
                    default:
                        // Numbers this schema does not map are passed to the input to skip, so
                        // bytes carrying extra fields still read.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Fields go out in ascending number order. value is checked before anything is written,
        // but prk only after value and any set bounds, so a missing prk throws with those fields
        // already in the output.
        public void writeTo(Output output, PK message) throws IOException
        {            
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            
            output.writeByteArray(FN_VALUE, message.value, false);

            // A null bound is left off the wire entirely, and a reader then leaves that field
            // null.
            if(message.end != null)
                output.writeByteArray(FN_END, message.end, false);
            
            if(message.pgstart != null)
                output.writeByteArray(FN_PGSTART, message.pgstart, false);
            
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

        // Unknown names map to 0, the same number mergeFrom treats as end of input, so 0 never
        // names a real field.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);            
            return number == null ? 0 : number.intValue();
        }
        
        // Name-to-number lookup for getFieldNumber. It is filled by the initializer block that
        // follows, which runs after this field's own initializer.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("value", FN_VALUE);
            fieldMap.put("end", FN_END);
            fieldMap.put("pgstart", FN_PGSTART);
            fieldMap.put("prk", FN_PRK);
        }
    };
    
    /**
     * Keys are copied as raw length-delimited bytes.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            Schema<PK> wrappedSchema) throws IOException
    {
        // Called once for each field number already read from input. The three keys are copied as
        // raw ranges without building arrays. prk is a nested message piped through
        // ParamRangeKey's pipe schema, so its fields are read and written one by one.
        switch(number)
        {
            case FN_VALUE:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_END:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_PGSTART:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_PRK:
                output.writeObject(number, pipe, ParamRangeKey.getPipeSchema(), false);
                break;
            default:
                // Unmapped numbers are skipped here exactly as in mergeFrom.
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<PK> PIPE_SCHEMA = new Pipe.Schema<PK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads until field 0 and delegates every field to transferField, so this pipe and a
            // caller looping over transferField directly produce the same output.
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
    
    public static Schema<PK> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
