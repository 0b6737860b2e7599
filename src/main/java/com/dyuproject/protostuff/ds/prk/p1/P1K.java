/*
 * Holds a message with two fields, an int p0 and a nested PK object l, and supplies the schema and
 * pipe schema that read, write, check and stream it. SCHEMA fills the fields from an Input in
 * mergeFrom and writes them in tag order in writeTo; PIPE_SCHEMA wraps it and copies fields from
 * an Input to an Output through transferField, without building a P1K. The l field is always
 * handled by PK's schema or pipe schema.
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

public final class P1K implements Message<P1K>
{
    /**
     * Tags 1 and 2 drive every switch and map here; 0 stays reserved as the end-of-message marker.
     */
    public static final int FN_P0=1;
    public static final int FN_L=2;

    static final String P0_REQUIRED_ERR_MESSAGE="P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE="P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE="L is required.";
    
    public P1K(){}
    
    public P1K(
        Integer p0,
        PK l
    )
    {

        this.p0=p0;

        this.l=l;
        
    }
    
    public Schema<P1K> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P1K> 
    SCHEMA=new Schema<P1K>()
    {
        // schema methods

        public P1K newMessage()
        {
            return new P1K();
        }

        public Class<P1K> typeClass()
        {
            return P1K.class;
        }

        public String messageName()
        {
            return P1K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1K.class.getName();
        }

        // verifyRange (bounds 0 and 127) runs only when verifyNotNull reports p0 present, e.g. p0
        // = -1 is range-checked but a null p0 is not. Returns true in every case.
        public boolean isInitialized(P1K message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0,0,127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P1K message) throws IOException
        {
            // Reads until tag 0; a repeated p0 keeps the last value, while l is merged into the
            // existing object.
            for(int number=input.readFieldNumber(this);;
                    number=input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Throws on the first null in tag order, so a null l comes after p0 is already written.
        public void writeTo(Output output, P1K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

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

        // Unknown names give 0, e.g. "l" gives 2 and "p1" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };


    public static Schema<P1K> getSchema()
    {
        return SCHEMA;
    }
    
    public Integer p0;
    public PK l;


    /**
     * Rewrites one field under its tag: p0 as a read value, l by streaming through PK's pipe
     * schema on the same pipe.
     */
    public static void transferField(
            final int number,
            final Pipe pipe,
            final Input input,
            final Output output,
            final Schema<P1K> wrappedSchema
    ) throws IOException
    {
        
        switch(number)
        {
            case FN_P0:
                    output.writeInt32(number,input.readInt32(),false);
                    break;
            case FN_L:
                    output.writeObject(number,pipe,PK.getPipeSchema(),false);
                    break;
                    
            default:
                    input.handleUnknownField(number, wrappedSchema);
                    
        }
        
    }

    static final Pipe.Schema<P1K> 
    PIPE_SCHEMA=new Pipe.Schema<P1K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends on tag 0 and sends every other tag through transferField.
            for(int number=input.readFieldNumber(wrappedSchema);number!=0;
                    number=input.readFieldNumber(wrappedSchema))
            {
                transferField(number,pipe,input,output,wrappedSchema);
            }
        }
    };
    
    public static Pipe.Schema<P1K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    

}
