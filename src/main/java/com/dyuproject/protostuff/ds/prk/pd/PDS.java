/*
 * Pairs a required fixed64 p0 (tag 1) with a required nested PS message l (tag 2) and gives them a
 * protostuff Schema and Pipe.Schema. mergeFrom fills an instance, writeTo emits it and
 * isInitialized runs null checks through RpcValidation. PIPE_SCHEMA copies the two tags from Input
 * to Output without creating a PDS.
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

public final class PDS implements Message<PDS>
{

    public static Schema<PDS> getSchema()
    {
        return SCHEMA;
    }


    public PDS() {
        super();
    }

    public PDS(Long p0, PS l) {
        super();
        this.p0 = p0;
        this.l = l;
    }

    /**
     * Here l uses tag 2, so getFieldName, fieldMap and both switches must agree on it; 0 stays
     * free as the end marker.
     */
    public static final int FN_P0 = 1;
    public Long p0;
    public static final int FN_L = 2;
    public PS l;

    @Override
    public Schema<PDS> cachedSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    // schema methods

    static final Schema<PDS> SCHEMA = new Schema<PDS>()
    {
        public PDS newMessage()
        {
            return new PDS();
        }

        public Class<PDS> typeClass()
        {
            return PDS.class;
        }

        public String messageName()
        {
            return PDS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PDS.class.getName();
        }

        // Returns true whatever the field values; the two verifyNotNull calls do the checking, and
        // their results are ignored.
        public boolean isInitialized(PDS message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Stops when readFieldNumber returns 0. A repeated p0 overwrites, a repeated l merges into
        // the current PS, and unknown tags go to handleUnknownField.
        public void mergeFrom(Input input, PDS message) throws IOException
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
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Null checks precede each write, so a missing p0 raises UninitializedMessageException
        // instead of a NullPointerException from unboxing. A missing l throws after p0 is already
        // written.
        public void writeTo(Output output, PDS message) throws IOException
        {
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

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
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // E.g. "p0" gives 1, "l" gives 2, and any other name gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };



    public static Pipe.Schema<PDS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Copies one already-read tag with the same handling as PIPE_SCHEMA.transfer; tag 2 is piped
     * through PS.getPipeSchema() rather than decoded into a PS.
     */
    public static void transferField(int number,Pipe pipe, Input input, Output output, Schema<PDS> wrappedSchema) throws IOException {
        switch (number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Declared after SCHEMA, so static initialization has set PDS.SCHEMA before this constructor
     * receives it.
     */
    static final Pipe.Schema<PDS> PIPE_SCHEMA = new Pipe.Schema<PDS>(PDS.SCHEMA)
    {
        // Streams p0 as a decoded and re-encoded fixed64 and l through PS's pipe schema, with no
        // PDS built and no required-field check.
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
