/*
 * Holds two required fields, a fixed64 p0 and a nested P4 object l, with the protostuff schemas
 * for reading, writing, checking and piping the message. SCHEMA is a single shared instance. Its
 * mergeFrom reads field numbers until 0, its writeTo emits p0 then l and throws on a null, and its
 * isInitialized runs two presence checks. PIPE_SCHEMA wraps SCHEMA and, through transferField,
 * moves each field from an Input to an Output without creating a PD4.
 */
package com.dyuproject.protostuff.ds.prk.pd;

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

public final class PD4 implements Message<PD4>
{
    /**
     * Every switch and fieldMap depend on these two wire numbers, so changing one breaks data that
     * was already encoded.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Boxed so that null means unset, which writeTo rejects with UninitializedMessageException.
     */
    public Long p0;
    
    public P4 l;

    public PD4()
    {
        
    }

    public PD4(
        Long p0,
        P4 l
    )
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PD4> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PD4> SCHEMA = new Schema<PD4>()
    {
        // schema methods

        public PD4 newMessage()
        {
            return new PD4();
        }

        public Class<PD4> typeClass()
        {
            return PD4.class;
        }

        public String messageName()
        {
            return PD4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD4.class.getName();
        }

        public boolean isInitialized(PD4 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The method returns true whenever both verifyNotNull calls return, and it has no
            // range check because there is no p1.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD4 message) throws IOException
        {
            // Number 0 ends the message. A second p0 overwrites the first, while a second l is
            // merged through mergeObject into the object already held.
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
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        
        public void writeTo(Output output, PD4 message) throws IOException
        {
            // Fields are written in number order, so a null l throws only after p0 is already in
            // the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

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
            final Integer number = fieldMap.get(name);
            // An unknown name yields 0, which mergeFrom reads as end of message: "l" gives 2 and
            // "z" gives 0.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD4> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested P4 is streamed through the pipe by its pipe schema and never
                // materialized.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Placed after SCHEMA so that static initialization in textual order has already set the
     * schema this one wraps.
     */
    static final Pipe.Schema<PD4> PIPE_SCHEMA = new Pipe.Schema<PD4>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PD4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
