/*
 * Defines a message with three integer fields and a nested message l, plus the schema that builds,
 * reads, writes and validates it and a pipe schema that copies its encoded form from one input to
 * an output without building an instance. SCHEMA.mergeFrom fills an instance field by field until
 * the input yields field number 0. writeTo emits fields 1 to 4 in order and throws on any null
 * field, and isInitialized runs RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and hands l to PK's
 * pipe schema; both are single static instances shared by all users.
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

public final class P114K implements Message<P114K>
{
    /**
     * Wire numbers shared by mergeFrom, writeTo, both transfer paths and fieldMap, so changing one
     * changes the encoding everywhere at once.
     */
    public static final int FN_P0 = 1,
            FN_P1 = 2,
            FN_P2 = 3,
            FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
            P2_MIN_ERR_MESSAGE = "P2 is invalid.",
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public Integer p2;
    public PK l;

    public P114K()
    {
        
    }

    public P114K(
        Integer p0,
        Integer p1,
        Integer p2,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<P114K> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Declared before PIPE_SCHEMA because static initializers run in textual order; swapping the
     * two declarations would pass null to the Pipe.Schema constructor.
     */
    static final Schema<P114K> SCHEMA = new Schema<P114K>()
    {
        // schema methods

        public P114K newMessage()
        {
            return new P114K();
        }

        public Class<P114K> typeClass()
        {
            return P114K.class;
        }

        public String messageName()
        {
            return P114K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P114K.class.getName();
        }
        
        public boolean isInitialized(P114K message)
        {
                // verifyRange runs only when verifyNotNull returns true, so a null p0 never
                // reaches the range check; 0 through 127 lie in range, while 128 or -1 fall
                // outside.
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
                if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                {
                    RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE,
                            message.p2, 0);
                }

                RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);


            // Reached only after every RpcValidation call has returned, so any rejection must come
            // from those calls, not from this result.
            return true;
        }

        public void mergeFrom(Input input, P114K message) throws IOException
        {
            // One field number per pass; a repeated scalar field overwrites the earlier value, so
            // with field 1 sent as 5 and then 9, p0 ends as 9.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        // Passing the current l lets a second occurrence of field 4 merge into the
                        // existing value; while l is null the returned object becomes the value.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P114K message) throws IOException
        {
            // Each null check sits directly before its write, so a failure leaves earlier fields
            // already written: with p1 null, field 1 is in the output when the exception is
            // thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the number mergeFrom treats as end of message; "p2" gives
            // 3.
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below runs after this declaration, so the map exists before the
        // puts; SCHEMA being a single instance, it is filled once.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(final int number, final Pipe pipe, final Input input,
        final Output output, final Schema<P114K> wrappedSchema)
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

            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P114K> PIPE_SCHEMA = new Pipe.Schema<P114K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Unlike writeTo, each value is written as soon as it is read, so the output keeps the
            // input's field order rather than the ascending 1-to-4 order.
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

                    case FN_P2:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P114K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P114K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
