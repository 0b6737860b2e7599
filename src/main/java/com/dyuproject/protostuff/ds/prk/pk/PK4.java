/*
 * Defines a message with a byte array p0 and a nested P4 l, plus its protostuff Schema and pipe
 * schema. SCHEMA creates, checks, reads and writes PK4 objects, while PIPE_SCHEMA copies the two
 * fields from an Input to an Output through transferField without building a PK4. Tag numbers come
 * from the FN_ constants, and reading ends when the Input yields field number 0.
 */
package com.dyuproject.protostuff.ds.prk.pk;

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

public final class PK4 implements Message<PK4>
{
    /**
     * Tag numbers used by every read, write and transfer path and by fieldMap; encoded data
     * depends on them staying fixed.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public byte[] p0;
    public P4 l;

    public PK4()
    {
        
    }

    public PK4(byte[] p0,
            P4 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<PK4> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PK4> SCHEMA = new Schema<PK4>()
    {
        public PK4 newMessage()
        {
            return new PK4();
        }

        public Class<PK4> typeClass()
        {
            return PK4.class;
        }

        public String messageName()
        {
            return PK4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK4.class.getName();
        }

        // verifyKey runs only when verifyNotNull reports p0 as present, so null never reaches it.
        // The method returns true on every path that does not throw.
        public boolean isInitialized(PK4 message)
        {
            if(RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE,
                    message.p0))
            {
                RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE,
                        message.p0);
            }
            RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE,
                    message.l);
            return true;
        }

        public void mergeFrom(Input input, PK4 message) throws IOException
        {
            // Loops until readFieldNumber gives 0. A repeated p0 replaces the earlier array, while
            // a repeated l is merged into the existing object.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes p0 then l, checking each just before its write, so a null l throws after p0 has
        // already been written to output.
        public void writeTo(Output output, PK4 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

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

        // Returns 0 for a name not in fieldMap, the same number used as the end marker.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the initializer block that follows; the declaration must come first, or the
        // block would put into a null map.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * p0 is forwarded as a raw byte range and l is streamed through the pipe with P4's pipe
     * schema, so neither is decoded into a Java object.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK4> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * Must stay below SCHEMA, since static fields initialize in textual order and wrappedSchema
     * would otherwise be null.
     */
    static final Pipe.Schema<PK4> PIPE_SCHEMA = new Pipe.Schema<PK4>(PK4.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PK4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
