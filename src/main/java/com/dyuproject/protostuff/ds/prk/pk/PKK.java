/*
 * Holds a two-field message, the byte array p0 and the nested object l handled through PK's
 * schemas, with protostuff schemas to read, write and pipe it. Here l has field number 2, so
 * number 2 means l, unlike the three-field messages beside it where 2 is p1. SCHEMA builds and
 * writes PKK values, and PIPE_SCHEMA, created from SCHEMA, uses transferField to forward encoded
 * fields without building a PKK.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class PKK implements Message<PKK>
{

    /**
     * Only two numbers exist. An incoming 3 falls to handleUnknownField in both mergeFrom and
     * transferField.
     */
    public static final int 
        FN_P0=1, 
        FN_L=2;
    
    static final String 
        P0_REQUIRED_ERR_MESSAGE="P0 is required.", 
        P0_KEY_ERR_MESSAGE="P0 is invalid.", 
        L_REQUIRED_ERR_MESSAGE="L is required.";
    
    public byte[] p0;
    public PK l;
    
    public PKK()
    {
        
    }
    
    /**
     * Stores the array reference without copying it, so the caller's later edits to p0 show
     * through.
     */
    public PKK(
        byte[] p0, 
        PK l
    )
    {
        this.p0 = p0;
        this.l = l;
    }
    
    // message method
    
    public Schema<PKK> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    public static Schema<PKK> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Declared before PIPE_SCHEMA because that constructor receives this instance during static
     * initialization.
     */
    static final Schema<PKK> SCHEMA=new Schema<PKK>()
    {
        // schema methods
        
        public PKK newMessage()
        {
            return new PKK();
        }
        
        public Class<PKK> typeClass()
        {
            return PKK.class;
        }
        
        public String messageName()
        {
            return PKK.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PKK.class.getName();
        }

        // p0 is key-checked only when verifyNotNull returned true for it. The result of the l
        // check is unused, and the method only ever returns true.
        public boolean isInitialized(PKK message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PKK message) throws IOException
        {
            // Stops only when readFieldNumber yields 0. A repeated field 1 keeps the last array
            // read.
            for(int number=input.readFieldNumber(this);;number=input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0=input.readByteArray();
                        break;
                    case FN_L:
                        // Merges into an existing l when one is set; otherwise mergeObject starts
                        // a new one from PK's schema.
                        message.l=input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // A null p0 throws before anything is written, while a null l throws after field 1 has
        // already gone to the output.
        public void writeTo(Output output, PKK message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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

        // Returns 2 for "l" and 0 for any unmapped name such as "p1".
        public int getFieldNumber(String name)
        {
            final Integer number=fieldMap.get(name);
            return number==null ? 0 : number.intValue();
        }
        
        // Populated by the block below, which has to remain after this declaration because
        // initializers run in textual order.
        final java.util.HashMap<String, Integer> fieldMap
            =new java.util.HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Copies p0 as a raw byte range and l through PK's pipe schema, with no null or key checks.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<PKK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0: input.transferByteRangeTo(output, false, number, false);break;
            case FN_L: output.writeObject(number, pipe, PK.getPipeSchema(), false);break;    
            default: input.handleUnknownField(number, wrappedSchema);
        }   
    }


    public static Pipe.Schema<PKK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Pipe.Schema<PKK> PIPE_SCHEMA=new Pipe.Schema<PKK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Exits on 0 before dispatch.
            for(int number=input.readFieldNumber(wrappedSchema); number!=0; 
                    number=input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
