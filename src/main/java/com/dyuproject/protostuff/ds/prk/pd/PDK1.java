/*
 * Defines a message with three required fields, a 64-bit number p0, a byte array p1 and a nested
 * P1 object l, along with its protostuff schemas. SCHEMA reads the fields into a PDK1 in
 * mergeFrom, writes them as fields 1 to 3 in writeTo, and translates between field names and
 * numbers. PIPE_SCHEMA wraps SCHEMA to copy an encoded PDK1 from an Input to an Output field by
 * field: p1 goes through transferByteRangeTo and l goes through P1's pipe schema. Both loops end
 * on field number 0 and pass unknown numbers to handleUnknownField.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class PDK1 implements Message<PDK1>
{
    /**
     * Field numbers start at 1 because the mergeFrom and transfer loops take 0 as the end of the
     * message.
     */
    public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public PDK1() {}

    public PDK1(Long p0, byte[] p1, P1 l)
    {
        this.p0 = p0;
        // The caller's array is stored as given, so later changes to it show up in this message.
        this.p1 = p1;
        this.l = l;
    }

    public Long p0;
    public byte[] p1;
    public P1 l;

    // message method

    public Schema<PDK1> cachedSchema() { return SCHEMA; }

    // schema methods

    static final Schema<PDK1> SCHEMA = new Schema<PDK1>()
    {
        public PDK1 newMessage() { return new PDK1(); }

        public Class<PDK1> typeClass() { return PDK1.class; }

        public String messageName() { return PDK1.class.getSimpleName(); }

        public String messageFullName() { return PDK1.class.getName(); }

        public boolean isInitialized(PDK1 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // verifyKey runs only when verifyNotNull returns true for p1. Whatever the outcome,
            // the method returns true if no call throws.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PDK1 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        // Each occurrence of field 2 replaces p1 with the array that readByteArray
                        // returns. Nothing is appended.
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // The existing l is passed in, so repeated field 3 entries merge into the
                        // same object.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PDK1 message) throws IOException
        {
            // The null checks come before each write because unboxing a null p0 would raise
            // NullPointerException instead of UninitializedMessageException. Fields that pass
            // their check are already written when a later check throws.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeFixed64(FN_P0, message.p0, false);

            // A zero-length p1 passes this check and is written as an empty field. The verifyKey
            // rule applies only in isInitialized, not here.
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
            final Integer number = fieldMap.get(name);
            // Returns 0 for names not in fieldMap. For example, "p1" gives 2 and "q" gives 0.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Transfers one field whose number the caller has already read, with the same cases as
     * PIPE_SCHEMA.transfer minus 0. A new field must be added to both switches.
     */
    public static void transferField(int number, Pipe pipe, Input input,
            Output output, Schema<PDK1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                // Unlike mergeFrom, which materializes p1 with readByteArray, this hands the byte
                // range to the input to write to output.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Declared below SCHEMA so that SCHEMA is already set when this constructor runs, since static
     * initializers run in text order.
     */
    static final Pipe.Schema<PDK1> PIPE_SCHEMA = new Pipe.Schema<PDK1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<PDK1> getSchema() { return SCHEMA; }

    public static Pipe.Schema<PDK1> getPipeSchema() { return PIPE_SCHEMA; }
}
