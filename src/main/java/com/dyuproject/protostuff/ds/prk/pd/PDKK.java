/*
 * Carries three required fields, a fixed 64-bit p0, a byte array p1 and a nested PK message l,
 * plus two protostuff schemas for them. SCHEMA fills an instance in mergeFrom, serializes it in
 * writeTo and runs RpcValidation checks in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies the
 * same fields from an Input to an Output without building a PDKK. Both switch on FN_P0, FN_P1 and
 * FN_L, which getFieldName and fieldMap must mirror.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class PDKK implements Message<PDKK>
{

    public static Schema<PDKK> getSchema()
    {
        return SCHEMA;
    }


    public PDKK() {
        super();
    }

    public PDKK(Long p0, byte[] p1, PK l) {
        super();
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Tag numbers on the wire; 0 must stay unused, since mergeFrom and transfer read 0 as the end
     * of the message.
     */
    public static final int FN_P0 = 1;
    public   Long p0;
    public static final int FN_P1 = 2;
    public   byte[] p1;
    public static final int FN_L = 3;
    public PK l;

    @Override
    public Schema<PDKK> cachedSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    // schema methods

    static final Schema<PDKK> SCHEMA = new Schema<PDKK>()
    {
        public PDKK newMessage()
        {
            return new PDKK();
        }

        public Class<PDKK> typeClass()
        {
            return PDKK.class;
        }

        public String messageName()
        {
            return PDKK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PDKK.class.getName();
        }

        // Returns true in every case; only the RpcValidation calls check anything. verifyKey sees
        // p1 just when verifyNotNull reports it present, so it is never handed a null p1.
        public boolean isInitialized(PDKK message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Loops until readFieldNumber gives 0. A second p0 or p1 tag replaces the earlier value,
        // but a second l tag merges into the PK already held because mergeObject gets message.l;
        // any other tag goes to handleUnknownField.
        public void mergeFrom(Input input, PDKK message) throws IOException
        {
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Writes tags 1, 2, 3 in order, checking each for null first, since unboxing a null p0
        // into writeFixed64 would otherwise throw a NullPointerException. If p1 or l is missing,
        // the fields before it are already in output when the exception is thrown.
        public void writeTo(Output output, PDKK message) throws IOException
        {
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }


        public String getFieldName(int number)
        {
            switch (number)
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

        // For example "l" gives 3, while an unknown or null name gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The initializer block below fills this map and has to stay after this declaration,
        // because instance initializers run in text order.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };



    public static Pipe.Schema<PDKK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Handles one field whose number the caller already read, matching PIPE_SCHEMA.transfer case
     * by case; with no case for 0, the caller must detect the end marker itself.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PDKK> wrappedSchema) throws IOException {
        switch (number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Placed after SCHEMA because statics initialize in text order, so the constructor gets the
     * built SCHEMA rather than null.
     */
    static final Pipe.Schema<PDKK> PIPE_SCHEMA = new Pipe.Schema<PDKK>(PDKK.SCHEMA)
    {
        // Copies fields without a PDKK instance: p0 is decoded and rewritten as fixed64, p1 is
        // copied as a raw byte range with the UTF-8 flag false, and l is piped through
        // PK.getPipeSchema(). Required fields are not checked here.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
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
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

}
