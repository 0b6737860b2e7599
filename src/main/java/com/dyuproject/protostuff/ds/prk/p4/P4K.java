/*
 * Holds two required values, an Integer p0 and a nested PK l, encoded with protostuff as fields 1
 * and 2. SCHEMA reads them with mergeFrom, writes them with writeTo and validates them with
 * isInitialized through RpcValidation. PIPE_SCHEMA copies a message from Input to Output by
 * calling transferField for each tag, sending the nested field through PK's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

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

public final class P4K implements Message<P4K>
{

    /**
     * Here l is field 2, not 3, so a P4K stream does not line up with the three-field types' tag
     * layout; 0 is reserved because readFieldNumber returns it at message end.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";



    public Integer p0;
    public PK l;

    public P4K()
    {
        
    }

    public P4K(
        Integer p0,
        PK l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    // message method

    public Schema<P4K> cachedSchema()
    {
        return SCHEMA;
    }

    // schema method

    public static Schema<P4K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Kept above PIPE_SCHEMA, whose constructor receives SCHEMA while static fields initialize in
     * textual order.
     */
    static final Schema<P4K> SCHEMA = new Schema<P4K>()
    {
        // schema methods

        public P4K newMessage()
        {
            return new P4K();
        }

        public Class<P4K> typeClass()
        {
            return P4K.class;
        }

        public String messageName()
        {
            return P4K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4K.class.getName();
        }

        public boolean isInitialized(P4K message)
        {
            // The 0 minimum for p0 is checked only after verifyNotNull returns true; l is only
            // checked for presence, and true is returned whenever neither call throws.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P4K message) throws IOException
        {
            // Reads until tag 0; a repeated p0 tag overwrites, so values 4 then 9 leave p0 at 9.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readUInt32();
                        break;
                    }
                    case FN_L:
                    {
                        // The current l goes to mergeObject so an existing nested message is built
                        // on instead of always replaced.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    }
                    default:
                    {
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }

        // Writes p0 then l; if l is null, p0 is already written when UninitializedMessageException
        // is thrown.
        public void writeTo(Output output, P4K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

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

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Moves one field from input to output under its own number without creating a P4K; unknown
     * tags are handed to handleUnknownField with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_L:
            {
                // Streams the nested PK through its pipe schema using the shared pipe.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            }
            default:
            {
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    static final Pipe.Schema<P4K> PIPE_SCHEMA = new Pipe.Schema<P4K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at tag 0 and passes every other tag to transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P4K.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
