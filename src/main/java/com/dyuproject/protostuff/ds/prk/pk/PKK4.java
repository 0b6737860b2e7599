/*
 * Keeps two byte arrays and one nested P4 value as a protostuff message. A hand-written Schema
 * validates, reads and writes the message. A Pipe.Schema copies the same fields between streams
 * without building an instance. SCHEMA decodes through mergeFrom, which loops over field numbers
 * until it reads 0, and encodes through writeTo, which emits fields 1, 2 and 3 in that order.
 * PIPE_SCHEMA wraps SCHEMA and repeats the same field switch, streaming the byte fields and
 * handing the nested value to the P4 pipe schema. The FN_ constants are the only thing tying these
 * paths together, so every branch must use the same numbers.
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

/**
 * P0,P1,P4
 */
public final class PKK4 implements Message<PKK4>
{

    public static Schema<PKK4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PKK4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    /**
     * This is the tag for p0 in the stream. mergeFrom, writeTo, getFieldName, fieldMap and both
     * transfer paths all switch on it, so changing its value changes the encoding.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_L = 3;

    public byte[] p0;

    public byte[] p1;

    public P4 l;

    public PKK4()
    {
        
    }

    /**
     * Stores the three references as passed and checks nothing, so a null is caught only later, by
     * isInitialized or writeTo.
     */
    public PKK4(
        byte[] p0,
        byte[] p1,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PKK4> cachedSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Passed as the first argument to RpcValidation.verifyNotNull for p0, while the KEY message
     * goes to verifyKey.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Declared before PIPE_SCHEMA because static fields initialize in textual order. PIPE_SCHEMA's
     * constructor must receive a set PKK4.SCHEMA, and moving this field below it would pass null.
     */
    static final Schema<PKK4> SCHEMA = new Schema<PKK4>()
    {
        // schema methods
        public PKK4 newMessage()
        {
            return new PKK4();
        }

        public Class<PKK4> typeClass()
        {
            return PKK4.class;
        }

        public String messageName()
        {
            return PKK4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PKK4.class.getName();
        }

        // verifyKey runs on a byte field only when verifyNotNull returned true for it. The method
        // has no false branch, so its outcome depends only on whether the RpcValidation calls
        // return normally.
        public boolean isInitialized(PKK4 message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PKK4 message) throws IOException
        {
            // Reads tags until readFieldNumber yields 0, which ends the message. For example, the
            // tags 1, 3, 0 set p0, merge l and then return.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A second occurrence of this tag replaces the earlier array, so the last
                        // one wins.
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // The current l is handed to mergeObject together with the P4 schema.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Unknown numbers are passed to the input with this schema, and the loop
                        // then keeps reading.
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, PKK4 message) throws IOException
        {
            // Each null check sits just before its own write. If p1 is null, p0 has already been
            // written to output when the exception is thrown.
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        // Works as the inverse of fieldMap, and any number other than 1 to 3 gives null.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            // Returns 0 for an unknown name, so "x" gives 0 while "l" gives 3.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below while the anonymous schema is constructed, so
        // it is complete before getFieldNumber can run.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Handles one already-read field number with the same branches as PIPE_SCHEMA.transfer. There
     * is no case 0 here, so 0 falls through to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PKK4> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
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
     * Inside this class wrappedSchema is SCHEMA, which is used when reading tags and when handling
     * unknown fields.
     */
    static final Pipe.Schema<PKK4> PIPE_SCHEMA = new Pipe.Schema<PKK4>(PKK4.SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // Copies the field's bytes straight from input to output, without creating
                        // a PKK4 or storing the array.
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_P1:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        // Copies the nested value through the pipe with the P4 pipe schema instead
                        // of decoding it here.
                        output.writeObject(number, pipe, P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

}
