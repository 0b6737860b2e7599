/*
 * Holds a required Integer p0, byte array p1 and nested P1 l and encodes them with protostuff as
 * fields 1, 2 and 3. SCHEMA reads them in mergeFrom, writes them in writeTo and validates them in
 * isInitialized, where p1 also goes through verifyKey. PIPE_SCHEMA copies a message between Input
 * and Output one tag at a time through transferField, moving p1 as a raw byte range and the nested
 * message through P1's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class P4K1 implements Message<P4K1>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";



    public Integer p0;
    /**
     * Held as a byte array: mergeFrom replaces it whole and writeTo sends it as a length-delimited
     * field.
     */
    public byte[] p1;
    public P1 l;

    public P4K1()
    {
        
    }

    public P4K1(
        Integer p0,
        byte[] p1,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P4K1> cachedSchema()
    {
        return SCHEMA;
    }

    // schema method

    public static Schema<P4K1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4K1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Must precede PIPE_SCHEMA, whose constructor takes SCHEMA while static fields initialize in
     * textual order.
     */
    static final Schema<P4K1> SCHEMA = new Schema<P4K1>()
    {
        // schema methods

        public P4K1 newMessage()
        {
            return new P4K1();
        }

        public Class<P4K1> typeClass()
        {
            return P4K1.class;
        }

        public String messageName()
        {
            return P4K1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4K1.class.getName();
        }

        public boolean isInitialized(P4K1 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            // p1 goes to verifyKey only when verifyNotNull returns true, so a null array gets just
            // the required message; true is returned whenever all checks return normally.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P4K1 message) throws IOException
        {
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
                    case FN_P1:
                    {
                        // A repeated field 2 replaces the earlier array rather than appending to
                        // it.
                        message.p1 = input.readByteArray();
                        break;
                    }
                    case FN_L:
                    {
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    }
                    default:
                    {
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }

        // Writes fields 1, 2, 3 in order; a null field throws UninitializedMessageException after
        // the earlier fields have already been written.
        public void writeTo(Output output, P4K1 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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
            Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies a single field under the same number with no P4K1 instance; unknown tags go to
     * handleUnknownField with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4K1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P1:
            {
                // Copies p1's length-delimited bytes straight from input to output under the same
                // number; the false flags mark the bytes as not a UTF-8 string and the field as
                // not repeated.
                input.transferByteRangeTo(output, false, number, false);
                break;
            }
            case FN_L:
            {
                // Streams the nested P1 through its pipe schema using the shared pipe.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            }
            default:
            {
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    static final Pipe.Schema<P4K1> PIPE_SCHEMA = new Pipe.Schema<P4K1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops until tag 0, sending each other tag to transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P4K1.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
