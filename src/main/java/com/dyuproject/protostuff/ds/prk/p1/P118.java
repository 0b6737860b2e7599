/*
 * Defines a message with two integer fields and a nested message l, together with the schema that
 * creates, merges, writes and validates it and a pipe schema that relays its encoding between an
 * input and an output. mergeFrom reads field numbers until the input yields 0, writeTo writes
 * fields 1 to 3 in order and throws on a null one, and isInitialized runs RpcValidation checks.
 * PIPE_SCHEMA takes SCHEMA at construction, and the nested l goes through P8's schemas in both
 * paths.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class P118 implements Message<P118>
{
    /**
     * Three wire numbers; mergeFrom, writeTo, both transfer paths and fieldMap must all agree on
     * them.
     */
    public static final int FN_P0 = 1,
            FN_P1 = 2,
            FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public P8 l;

    public P118()
    {
        
    }

    public P118(
        Integer p0,
        Integer p1,
        P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P118> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Must stay declared ahead of PIPE_SCHEMA, whose static initializer passes this value to its
     * constructor.
     */
    static final Schema<P118> SCHEMA = new Schema<P118>()
    {
        // schema methods

        public P118 newMessage()
        {
            return new P118();
        }

        public Class<P118> typeClass()
        {
            return P118.class;
        }

        public String messageName()
        {
            return P118.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P118.class.getName();
        }
        
        public boolean isInitialized(P118 message)
        {
                // The range check is reached only when verifyNotNull returns true; 0 to 127 lie in
                // range, while 200 falls outside.
                if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                {
                    RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE,
                            message.p0, 0, 127);
                }
                if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                {
                    RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE,
                            message.p1, 0, 127);
                }

                // l is only checked for null here; its own fields are not validated by this
                // method.
                RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);


            return true;
        }

        public void mergeFrom(Input input, P118 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // Field number 0 ends the message and is the loop's only normal exit.
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // An existing l is merged into rather than replaced, so two field-3
                        // entries combine; a null l takes the returned object.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P118 message) throws IOException
        {
            // The checks run in field order, so a null l fails only after fields 1 and 2 have
            // already been written to output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, which mergeFrom reads as end of message; "l" gives 3.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance initializer below, which runs after this field is assigned, so
        // the puts never see a null map.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(final int number, final Pipe pipe, final Input input,
        final Output output, final Schema<P118> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;

            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;

            // The nested value is streamed through P8's pipe schema without building an instance.
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P118> PIPE_SCHEMA = new Pipe.Schema<P118>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, but each value goes straight to output, so field order
            // follows the input, not writeTo's ascending order.
            for(int number = input.readFieldNumber(wrappedSchema);;
                number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;

                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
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

    public static Schema<P118> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P118> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
