/*
 * Holds a message with four fields (an int p0, a fixed 64-bit p1, a byte array p2 and a nested PS
 * object l) and supplies its schema and pipe schema. SCHEMA reads an Input into the public fields
 * in mergeFrom, checks them in isInitialized and writes them in tag order in writeTo. PIPE_SCHEMA
 * wraps SCHEMA and forwards each field from an Input to an Output through transferField, so no
 * P1DKS is built during a transfer. The nested l field is always delegated to PS's schema or pipe
 * schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class P1DKS implements Message<P1DKS>
{
    /**
     * Tag numbers shared by every read, write, name lookup and transfer path here; 0 is reserved
     * because both read loops end on it.
     */
    public static final int FN_P0=1;
    public static final int FN_P1=2;
    public static final int FN_P2=3;
    public static final int FN_L=4;

    static final String P0_REQUIRED_ERR_MESSAGE="P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE="P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE="P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE="P2 is required.";
    static final String P2_KEY_ERR_MESSAGE="P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE="L is required.";
    
    public P1DKS(){}
    
    /**
     * Stores the arguments unchecked; the p2 array is kept by reference rather than copied.
     */
    public P1DKS(
        Integer p0,
        Long p1,
        byte[] p2,
        PS l
    )
    {

        this.p0=p0;

        this.p1=p1;

        this.p2=p2;

        this.l=l;
        
    }
    
    public Schema<P1DKS> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P1DKS> 
    SCHEMA=new Schema<P1DKS>()
    {
        // schema methods

        public P1DKS newMessage()
        {
            return new P1DKS();
        }

        public Class<P1DKS> typeClass()
        {
            return P1DKS.class;
        }

        public String messageName()
        {
            return P1DKS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1DKS.class.getName();
        }

        // verifyRange (bounds 0 and 127) and verifyKey run only when the matching verifyNotNull
        // reports a non-null value, e.g. a null p2 skips verifyKey. The result is true in every
        // case, so callers cannot learn the checks' outcome from it.
        public boolean isInitialized(P1DKS message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0,0,127);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P1DKS message) throws IOException
        {
            // Loops until tag 0; a tag seen twice replaces p0, p1 or p2 with the later value,
            // while l is merged into any existing object.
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
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Tags outside 1 to 4 go to the Input with this schema rather than being
                        // dropped here.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Throws on the first null field in tag order, after earlier fields were written, so a
        // partly written message is left in the output.
        public void writeTo(Output output, P1DKS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);

        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }

        // Returns 0 for a name not in fieldMap, e.g. "l" gives 4, "q" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Built once per schema object by the initializer block, which must follow this
        // declaration so the map exists when the puts run.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };


    public static Schema<P1DKS> getSchema()
    {
        return SCHEMA;
    }
    
    public Integer p0;
    public Long p1;
    public byte[] p2;
    public PS l;


    /**
     * Rewrites one field under its tag without decoding the whole message: p2 moves as a raw byte
     * range and l is streamed through PS's pipe schema on the same pipe.
     */
    public static void transferField(
            final int number,
            final Pipe pipe,
            final Input input,
            final Output output,
            final Schema<P1DKS> wrappedSchema
    ) throws IOException
    {
        
        switch(number)
        {
            case FN_P0:
                    output.writeInt32(number,input.readInt32(),false);
                    break;
            case FN_P1:
                    output.writeFixed64(number,input.readFixed64(),false);
                    break;
            case FN_P2:
                    input.transferByteRangeTo(output, false, number, false);
                    break;
            case FN_L:
                    output.writeObject(number,pipe,PS.getPipeSchema(),false);
                    break;
                    
            default:
                    input.handleUnknownField(number, wrappedSchema);
                    
        }
        
    }

    static final Pipe.Schema<P1DKS> 
    PIPE_SCHEMA=new Pipe.Schema<P1DKS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends on tag 0 and routes every other tag, known or not, through transferField.
            for(int number=input.readFieldNumber(wrappedSchema);number!=0;
                    number=input.readFieldNumber(wrappedSchema))
            {
                transferField(number,pipe,input,output,wrappedSchema);
            }
        }
    };
    
    public static Pipe.Schema<P1DKS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    

}
