/*
 * Holds a message with one integer and one nested P4 message, and the schemas that read it from
 * protostuff Input, write it to Output and pipe it between the two. mergeFrom reads field numbers
 * until 0 and fills p0 or merges into l. writeTo emits p0 then l and throws on the first null.
 * PIPE_SCHEMA wraps SCHEMA and forwards each field through transferField without building a P14.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

public final class P14 implements Message<P14>
{

    public static Schema<P14> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P14> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    
    public Integer p0;
    public P4 l;
    

    public P14()
    {
        
    }

    public P14(Integer p0, P4 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    // message method

    public Schema<P14> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P14> SCHEMA = new Schema<P14>()
    {
        public P14 newMessage()
        {
            return new P14();
        }

        public Class<P14> typeClass()
        {
            return P14.class;
        }

        public String messageName()
        {
            return P14.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P14.class.getName();
        }

        public boolean isInitialized(P14 message)
        {
            
            // The range call runs only if verifyNotNull returns true, so p0 = 150 is passed with
            // bounds 0 and 127 while a null p0 is not unboxed. Reading and writing skip this
            // check.
            if(RpcValidation.verifyNotNull("P0 is required.", message.p0))
                RpcValidation.verifyRange("P0 is invalid.", message.p0, 0, 127);
            RpcValidation.verifyNotNull("L is required.", message.l);
            return true;
        }

        public void mergeFrom(Input input, P14 message) throws IOException
        {
            // Exits only on field number 0. A second p0 overwrites the first, and a second l is
            // merged into the existing P4 via mergeObject.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P14 message) throws IOException
        {
            
            // p0 is written before l is checked, so a null l throws after p0 is already in the
            // output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);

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
            // A name not in the map gives 0, which mergeFrom treats as end of message.
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
    };

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        // Here l is number 2, matching FN_L; the literals must track the constants.
        __fieldMap.put("p0", 1);
        __fieldMap.put("l", 2);
    }

    // pipe methods

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P14> wrappedSchema) throws IOException
    {
        // p0 is decoded and re-encoded as int32, and l is streamed through P4's pipe schema on the
        // same Pipe.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Needs SCHEMA initialized first, so it must stay declared after SCHEMA.
     */
    static final Pipe.Schema<P14> PIPE_SCHEMA = new Pipe.Schema<P14>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends at field number 0 and applies no required-field checks.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };
    
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    

}
