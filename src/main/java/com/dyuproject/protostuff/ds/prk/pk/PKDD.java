/*
 * Holds a three-field message (the byte array p0, the boxed long p1 and the nested object l) with
 * the protostuff schemas that read, write and relay it. SCHEMA decodes fields by number in
 * mergeFrom and encodes them in number order in writeTo. PIPE_SCHEMA wraps SCHEMA and uses
 * transferField to copy fields from an Input to an Output without building a PKDD.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

public final class PKDD implements Message<PKDD>
{

    /**
     * Wire field numbers. Every switch below and fieldMap use them, so renumbering one changes the
     * encoding on all paths at once.
     */
    public static final int 
        FN_P0=1, 
        FN_P1=2, 
        FN_L=3;
    
    static final String 
        P0_REQUIRED_ERR_MESSAGE="P0 is required.", 
        P0_KEY_ERR_MESSAGE="P0 is invalid.", 
        P1_REQUIRED_ERR_MESSAGE="P1 is required.", 
        L_REQUIRED_ERR_MESSAGE="L is required.";
    
    public byte[] p0;
    public Long p1;
    public PD l;
    
    public PKDD()
    {
        
    }
    
    public PKDD(
        byte[] p0, 
        Long p1, 
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // message method
    
    public Schema<PKDD> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    public static Schema<PKDD> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Must stay above PIPE_SCHEMA. Static fields initialize in textual order, and PIPE_SCHEMA's
     * constructor receives this instance, which would otherwise still be null.
     */
    static final Schema<PKDD> SCHEMA=new Schema<PKDD>()
    {
        // schema methods
        
        public PKDD newMessage()
        {
            return new PKDD();
        }
        
        public Class<PKDD> typeClass()
        {
            return PKDD.class;
        }
        
        public String messageName()
        {
            return PKDD.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PKDD.class.getName();
        }

        // verifyKey runs on p0 only when verifyNotNull reports it present. The results of the p1
        // and l checks are not used, so true comes back whenever every call returns normally.
        public boolean isInitialized(PKDD message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PKDD message) throws IOException
        {
            // Reads numbers until readFieldNumber yields 0, which ends the message, so field order
            // on the wire does not matter. With fields 1, 1, 0 the second byte array replaces the
            // first.
            for(int number=input.readFieldNumber(this);;number=input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0=input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1=input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the current l merges a repeated field 3 into the existing object
                        // instead of replacing it, unlike p0 and p1.
                        message.l=input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PKDD message) throws IOException
        {
            // Each field is checked just before it is written, so a null l throws after p0 and p1
            // are already in the output. The p1 check also keeps writeFixed64 from unboxing null.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number=fieldMap.get(name);
            return number==null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String, Integer> fieldMap
            =new java.util.HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Relays one field without building a PKDD: p0 as a raw byte range, p1 read and rewritten
     * unchanged, and l through PD's pipe schema on the same pipe. No null or key checks apply
     * here.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<PKDD> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0: input.transferByteRangeTo(output, false, number, false);break;
            case FN_P1: output.writeFixed64(number, input.readFixed64(), false);break;
            case FN_L: output.writeObject(number, pipe, PD.getPipeSchema(), false);break;    
            default: input.handleUnknownField(number, wrappedSchema);
        }   
    }


    public static Pipe.Schema<PKDD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Pipe.Schema<PKDD> PIPE_SCHEMA=new Pipe.Schema<PKDD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The loop test stops on 0 itself, so transferField is never called with number 0.
            for(int number=input.readFieldNumber(wrappedSchema); number!=0; 
                    number=input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
