/*
 * Holds a message with a byte-array key p0, a string p1 and a nested P8 value l, along with its
 * schema and pipe schema. SCHEMA reads fields until field number 0, storing p0 as bytes and p1 as
 * a string and merging l. It writes them back in the order p0, p1, l, throwing at the first null
 * one. PIPE_SCHEMA moves fields from an Input to an Output without a PKS8 instance, treating p1's
 * bytes as a string and l through P8's pipe schema. transferField handles one field number.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

//Primary Keys String
/**
 * PK: byte[] String, KEY
 * L: P8
 */
public final class PKS8 implements Message<PKS8>
{

    /**
     * Wire field numbers. Number 0 is reserved: it ends decoding and transfer, and getFieldNumber
     * returns it for names it does not know.
     */
    public static final int FN_P0=1;
    public static final int FN_P1=2;
    public static final int FN_L=3;

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    public byte[] p0;
    public String p1;
    public P8 l;

    public PKS8()
    {
        
    }
    
    public PKS8(byte[] p0, String p1, P8 l)
    {
        this.p0=p0;
        this.p1=p1;
        this.l=l;
    }

    public Schema<PKS8> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<PKS8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PKS8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<PKS8> SCHEMA = new Schema<PKS8>()
    {
            // schema methods

        public PKS8 newMessage()
        {
            return new PKS8();
        }

        public Class<PKS8> typeClass()
        {
            return PKS8.class;
        }

        public String messageName()
        {
            return PKS8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PKS8.class.getName();
        }

        public boolean isInitialized(PKS8 message)
        {
            // p0 passes through verifyKey only when verifyNotNull returns true for it. p1 and l
            // only get verifyNotNull. The method then returns true.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
                
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PKS8 message) throws IOException
        {
            // Ends when readFieldNumber returns 0. Repeated p0 or p1 fields overwrite earlier
            // values, while a repeated l is merged into the current P8.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PKS8 message) throws IOException
        {
            // Each null check precedes its own write, so any earlier fields are already in output
            // when a later null field throws.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
            // "p0" gives 1, "p1" gives 2, "l" gives 3, and any other name gives 0.
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    

    /**
     * Per-field version of PIPE_SCHEMA.transfer. p0 is copied as a byte range with the string flag
     * false, p1 with true to match its string encoding, and l via P8.getPipeSchema(). Both
     * switches must be edited together.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input,
            final Output output, final Schema<PKS8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    

    /**
     * Declared below SCHEMA because static fields initialize in text order. This order makes the
     * constructor receive a non-null SCHEMA.
     */
    static final Pipe.Schema<PKS8> PIPE_SCHEMA = new Pipe.Schema<PKS8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
           // Reads numbers through wrappedSchema until 0 and copies each field as it arrives.
           // Unknown numbers go to the input's handleUnknownField.
           for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
           {
               switch(number)
               {
                   case 0:
                       return;
                   case FN_P0:
                       input.transferByteRangeTo(output, false, number, false);
                       break;
                   case FN_P1:
                       input.transferByteRangeTo(output, true, number, false);
                       break;
                   case FN_L:
                       output.writeObject(number, pipe, P8.getPipeSchema(), false);
                       break;
                   default:
                       input.handleUnknownField(number, wrappedSchema);
               }   
           }
       }
    };

}
