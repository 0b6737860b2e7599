/*
 * Holds a required fixed64 p0, a required byte array p1 and a required nested PS message l, and
 * supplies the protostuff Schema and Pipe.Schema for that shape. Reads go through
 * SCHEMA.mergeFrom, writes through writeTo and validation through isInitialized. PIPE_SCHEMA
 * relays the same three tags from an Input straight to an Output, passing SCHEMA to
 * readFieldNumber and handleUnknownField.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class PDKS implements Message<PDKS>
{

    public static Schema<PDKS> getSchema()
    {
        return SCHEMA;
    }


    public PDKS() {
        super();
    }

    /**
     * Keeps the passed references as they are, without validation; a null here is caught later by
     * writeTo.
     */
    public PDKS(Long p0, byte[] p1, PS l) {
        super();
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Wire tags for the three fields; tag 0 is reserved as the end-of-message signal in mergeFrom
     * and transfer.
     */
    public static final int FN_P0 = 1;
    public   Long p0;
    public static final int FN_P1 = 2;
    public   byte[] p1;
    public static final int FN_L = 3;
    public PS l;

    @Override
    public Schema<PDKS> cachedSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    // schema methods

    static final Schema<PDKS> SCHEMA = new Schema<PDKS>()
    {
        public PDKS newMessage()
        {
            return new PDKS();
        }

        public Class<PDKS> typeClass()
        {
            return PDKS.class;
        }

        public String messageName()
        {
            return PDKS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PDKS.class.getName();
        }

        // The boolean from verifyNotNull on p1 gates verifyKey, so the key check only runs on a
        // present p1; the method itself answers true regardless.
        public boolean isInitialized(PDKS message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Each tag read picks one branch until 0 ends the loop. Repeated scalar tags keep the last
        // value, while a repeated l is merged into the existing PS via mergeObject rather than
        // replaced.
        public void mergeFrom(Input input, PDKS message) throws IOException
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
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // The null checks guard the unboxing and the writes; a missing field throws
        // UninitializedMessageException naming it, after any earlier tags were already emitted.
        public void writeTo(Output output, PDKS message) throws IOException
        {
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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

        // Looks the name up in fieldMap; absent names fall back to 0, e.g. "p1" yields 2 and "q"
        // yields 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Built once per SCHEMA instance by the block that follows; that block depends on this
        // field being initialized first.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };



    public static Pipe.Schema<PDKS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Per-field form of PIPE_SCHEMA.transfer for callers that read the tag themselves; tag 0 would
     * reach the default branch, so callers stop before passing it.
     */
    public static void transferField(int number,Pipe pipe, Input input, Output output, Schema<PDKS> wrappedSchema) throws IOException {
        switch (number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Its constructor is handed PDKS.SCHEMA, which is declared earlier so static initialization
     * has already set it.
     */
    static final Pipe.Schema<PDKS> PIPE_SCHEMA = new Pipe.Schema<PDKS>(PDKS.SCHEMA)
    {
        // Relays fields one by one: p0 through a fixed64 read and write, p1 as raw bytes with the
        // UTF-8 flag off, and l via PS's pipe schema. None of the null checks that writeTo applies
        // are made here.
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
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

}
