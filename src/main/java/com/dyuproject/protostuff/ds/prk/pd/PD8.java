/*
 * Encodes and decodes a message with two required fields via protostuff: a fixed64 Long p0 and a
 * nested P8 object l. The static SCHEMA creates empty messages, merges input into them in
 * mergeFrom and writes both fields in tag order in writeTo, throwing when either is null.
 * PIPE_SCHEMA wraps SCHEMA and uses transferField to copy each field from an Input to an Output
 * without building a PD8. All instances share these schemas through cachedSchema, getSchema and
 * getPipeSchema.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

@SuppressWarnings("serial")
public final class PD8 implements Message<PD8>
{

    /**
     * Wire tags read and written by every switch below and by fieldMap; changing one changes the
     * encoding.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    public Long p0;
    public P8 l;

    public PD8()
    {
        
    }
    
    public PD8(Long p0, P8 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PD8> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PD8> SCHEMA = new Schema<PD8>()
    {
        // schema information

        public PD8 newMessage()
        {
            return new PD8();
        }

        public Class<PD8> typeClass()
        {
            return PD8.class;
        }

        public String messageName()
        {
            return PD8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD8.class.getName();
        }

        public boolean isInitialized(PD8 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD8 message) throws IOException
        {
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
                        // Passing the current l lets mergeObject merge into a nested object that
                        // is already set.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PD8 message) throws IOException
        {
            // p0 is written before l is checked, so a null l throws after p0 has already gone to
            // output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
            final Integer number = fieldMap.get(name);
            // An unknown name yields 0, which no field uses and which ends mergeFrom's loop.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            // Instance initializer of SCHEMA; it runs after fieldMap is assigned, so the puts
            // never see a null map.
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
            
        }
    };

    /**
     * Transfers a single field by tag from input to output without building a PD8; false writes it
     * as non-repeated.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested value is streamed with P8's pipe schema, so no P8 object is built.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    /**
     * Declared after SCHEMA because static fields initialize in source order and this constructor
     * needs SCHEMA set.
     */
    static final Pipe.Schema<PD8> PIPE_SCHEMA = new Pipe.Schema<PD8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, but tags are read through wrappedSchema and each nonzero one
            // goes to transferField.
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
    
    public static Schema<PD8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
