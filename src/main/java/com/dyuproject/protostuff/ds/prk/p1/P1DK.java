/*
 * Binds a three-field message (an Integer, a Long and a nested PK) to protostuff's Schema
 * contract, so it can be read, written and piped without reflection. SCHEMA reads with mergeFrom,
 * writes with writeTo after null checks, and validates with isInitialized. PIPE_SCHEMA wraps
 * SCHEMA and uses transferField to copy fields from an Input straight to an Output. Field numbers
 * 1 to 3 tie every switch, write and fieldMap entry together, so they must change in step.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P1DK implements Message<P1DK>
{
    /**
     * Each field number must stay unique and nonzero, because every read loop below stops when
     * readFieldNumber yields 0.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public Integer p0;
    public Long p1;
    public PK l;
    
    
    public P1DK()
    {
        
    }
    
    public P1DK(Integer p0,Long p1,PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // message method

    public Schema<P1DK> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P1DK> SCHEMA = new Schema<P1DK>()
    {
        public P1DK newMessage()
        {
            return new P1DK();
        }
        public Class<P1DK> typeClass()
        {
            return P1DK.class;
        }
        public String messageName()
        {
            return P1DK.class.getSimpleName();
        }
        public String messageFullName()
        {
            return P1DK.class.getName();
        }
        public boolean isInitialized(P1DK message)
        {
            // verifyRange runs only when verifyNotNull returns true, so a null p0 is never handed
            // to it; the bounds passed are 0 and 127.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // This method has no false path, so a failed check can only be reported by the verify
            // calls themselves.
            return true;
        }
        public void mergeFrom(Input input, P1DK message) throws IOException
        {
            // Reads tagged fields in any order until readFieldNumber returns 0; a repeated scalar
            // number overwrites, so two field-2 entries leave p1 holding the second value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 3, for example 7, go to handleUnknownField and the
                        // loop goes on.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        public void writeTo(Output output, P1DK message) throws IOException
        {
            // Each field is null-checked just before it is written, so if p1 is null the p0 entry
            // is already in the output when the exception is thrown; only nulls are caught here,
            // not the 0 to 127 rule.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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
        public int getFieldNumber(String name)
        {
            Integer field = fieldMap.get(name);
            // A name missing from fieldMap yields 0, the end-of-message value; for example "p1"
            // gives 2 and "x" gives 0.
            return field == null ? 0 : field.intValue();
        }
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            // This instance initializer runs when SCHEMA is built, after fieldMap exists because
            // the declaration comes first in text order.
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Transfers a single field from the input to the output.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, Schema<P1DK> wrappedSchema) throws IOException
    {
        // Copies one field with its number unchanged and never builds a P1DK, so null and range
        // rules are not applied on this path; the nested PK is streamed with PK's pipe schema.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);   
        }
    }
    
    /**
     * Declared after SCHEMA, so static initialization order guarantees SCHEMA is non-null when it
     * is passed in as wrappedSchema.
     */
    static final Pipe.Schema<P1DK> PIPE_SCHEMA = new Pipe.Schema<P1DK>(SCHEMA)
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
    
    public static Schema<P1DK> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1DK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
