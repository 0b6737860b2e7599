/*
 * Holds a message of one byte-array key p0 and a nested PS value l, with the schema that reads,
 * writes, checks and names its fields. SCHEMA decodes by assigning fields until readFieldNumber
 * gives 0, and encodes p0 then l, throwing if either is null. PIPE_SCHEMA wraps SCHEMA to copy
 * fields from an Input to an Output without building a PKS, using the PS pipe schema for l.
 * transferField performs that copy for one field number.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

//Primary Keys String
/**
 * PK: byte[], KEY
 * L: PS
 */
public final class PKS implements Message<PKS>
{

    /**
     * Wire field numbers. Number 0 is kept free as the end-of-message value in the loops and as
     * the unknown-name result of getFieldNumber.
     */
    public static final int FN_P0=1;
    public static final int FN_L=2;

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    public byte[] p0;
    public PS l;

    public PKS()
    {
        
    }
    
    public PKS(byte[] p0, PS l)
    {
        this.p0=p0;
        this.l=l;
    }

    public Schema<PKS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<PKS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PKS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<PKS> SCHEMA = new Schema<PKS>()
    {
            // schema methods

        public PKS newMessage()
        {
            return new PKS();
        }

        public Class<PKS> typeClass()
        {
            return PKS.class;
        }

        public String messageName()
        {
            return PKS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PKS.class.getName();
        }

        public boolean isInitialized(PKS message)
        {
            // verifyKey is reached only when verifyNotNull returns true for p0, while l is only
            // null-checked. The method returns true once these calls return.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
                
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PKS message) throws IOException
        {
            // Repeats until readFieldNumber returns 0. If p0 arrives twice, the later array
            // replaces the earlier one. A repeated l is merged into the existing PS.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PKS message) throws IOException
        {
            // The null check comes right before each write, so a missing l throws after p0 has
            // already been written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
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

        public int getFieldNumber(String name)
        {
            // "l" maps to 2, and a name with no entry maps to 0, which no field uses.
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
     * Single-field form of PIPE_SCHEMA.transfer: p0 is copied as a raw byte range with the string
     * flag false, and l is piped through PS.getPipeSchema(). Both places must be kept matching
     * when a field is added.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input,
            final Output output, final Schema<PKS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    

    /**
     * Must follow SCHEMA, since static fields initialize in text order and the constructor needs
     * SCHEMA already set.
     */
    static final Pipe.Schema<PKS> PIPE_SCHEMA = new Pipe.Schema<PKS>(SCHEMA)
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
                       input.transferByteRangeTo(output, false, number, false);
                       break;
                   case FN_L:
                       output.writeObject(number, pipe, PS.getPipeSchema(), false);
                       break;
                   default:
                       input.handleUnknownField(number, wrappedSchema);
               }   
           }
       }
    };

}
