/*
 * Reads, writes, validates and pipes a record of three required fields: a string p0, a byte array
 * p1 and an object l handled through PD's schema and pipe schema. SCHEMA drives mergeFrom and
 * writeTo, while PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an Output through
 * transferField without building a PSKD. Both loops stop at field number 0, so the numbers 1 to 3
 * identify the fields on the wire.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class PSKD implements Message<PSKD>
{

    /**
     * These numbers are written with each value; renumbering makes data written earlier land in
     * another field or reach handleUnknownField.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public String p0;
    public byte[] p1;
    public PD l;
    
    public PSKD(){}
    
    public PSKD(String p0, byte[] p1, PD l)
    {
        this.p0 = p0;
        // The array is kept as given, not copied, so later changes by the caller show up in this
        // message.
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PSKD> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PSKD> SCHEMA = new Schema<PSKD>()
    {
        public PSKD newMessage()
        {
            return new PSKD();
        }
        
        public Class<PSKD> typeClass()
        {
            return PSKD.class;
        }
        
        public String messageName()
        {
            return PSKD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PSKD.class.getName();
        }

        public boolean isInitialized(PSKD message)
        {
            RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            // verifyKey runs on p1 only when verifyNotNull returns true for it; the results of the
            // p0 and l checks are not used, and true is returned once all checks have run.
            if(RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyKey(
                        P1_KEY_ERR_MESSAGE, message.p1);
            }
            
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        // Each known field overwrites the current value, so a repeated p0 or p1 keeps the last one
        // read; unknown numbers go to handleUnknownField.
        public void mergeFrom(Input input, PSKD message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // The existing l goes to mergeObject along with PD's schema, and the
                        // returned object replaces the field.
                        message.l = input
                            .mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        // Fields are written in number order, each checked for null just before its write, so a
        // null p1 throws after p0 has already reached the output.
        public void writeTo(Output output, PSKD message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException(
                        "p0", message);
            
            output.writeString(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException(
                        "p1", message);
            
            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException(
                        "l", message);
            
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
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

        
        // An unknown name gives 0, the same number mergeFrom treats as the end of input.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below when the single SCHEMA object is built.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }

    };
    
    /**
     * The transferByteRangeTo flag is true for the string p0 and false for the byte array p1; l is
     * not copied as a byte range but re-piped through PD's pipe schema.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, 
            final Schema<PSKD> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Built from SCHEMA, so SCHEMA must be declared first or this would wrap null during static
     * initialization.
     */
    static final Pipe.Schema<PSKD> PIPE_SCHEMA = new Pipe.Schema<PSKD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads numbers with the wrapped schema until 0 and passes each to transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
        
    };
    
    public static Schema<PSKD> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PSKD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
