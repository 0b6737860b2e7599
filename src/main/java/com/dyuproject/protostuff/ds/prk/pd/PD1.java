/*
 * Defines a message holding a fixed64 field p0 and a nested message l, together with its
 * protostuff schemas. SCHEMA fills a PD1 from an Input field by field, checks it, and writes p0
 * then l to an Output, refusing to write while either is null. PIPE_SCHEMA wraps SCHEMA and copies
 * the same fields from an Input to an Output without building a PD1, passing l through P1's pipe
 * schema.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class PD1 implements Message<PD1>
{

    /**
     * Wire numbers that every switch, getFieldName and fieldMap key on; changing one means
     * changing it everywhere, or reads and writes stop agreeing.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Both fields are null after the no-arg constructor, which newMessage uses, until mergeFrom or
     * the caller sets them.
     */
    public Long p0;
    public P1 l;

    public PD1()
    {
        
    }
    
    public PD1(
        Long p0, 
        P1 l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PD1> cachedSchema()
    {
        return SCHEMA;
    }

    public static Schema<PD1> getSchema() {
    	return SCHEMA;
    }
    
    public static Pipe.Schema<PD1> getPipeSchema() {
    	return PIPE_SCHEMA;
    }    
    
    // schema methods

    static final Schema<PD1> SCHEMA = new Schema<PD1>()
    {
        public PD1 newMessage()
        {
            return new PD1();
        }

        public Class<PD1> typeClass()
        {
            return PD1.class;
        }

        public String messageName()
        {
            return PD1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD1.class.getName();
        }

        public boolean isInitialized(PD1 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD1 message) throws IOException
        {
            // Loops until readFieldNumber returns 0, the end of the message; a repeated p0
            // overwrites, so p0 sent as 5 then 9 leaves 9.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the current l makes a second l field merge into the existing
                        // nested object instead of replacing it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PD1 message) throws IOException
        {
            // Checked before writeFixed64, which would otherwise unbox a null Long and throw
            // NullPointerException; when only l is null, p0 is already written at the time of the
            // throw.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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

        public int getFieldNumber(String name)
        {
            // Unknown names give 0, the number mergeFrom treats as end of message.
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field with the same switch as PIPE_SCHEMA.transfer but has no case 0, so a 0
     * reaches handleUnknownField; the caller must detect the end itself.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD1> wrappedSchema) throws IOException
    {
                switch(number)
                {
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
    }
            
    /**
     * Static fields initialize in source order, so SCHEMA must stay declared above this; below it,
     * null would be wrapped.
     */
    static final Pipe.Schema<PD1> PIPE_SCHEMA = new Pipe.Schema<PD1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
}
