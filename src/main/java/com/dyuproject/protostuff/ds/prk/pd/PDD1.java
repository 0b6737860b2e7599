/*
 * Converts a record of two Long values and one nested P1 object to and from a numbered field
 * stream. The Longs travel as fixed 64-bit numbers under fields 1 and 2, and the object travels
 * under field 3. SCHEMA fills an instance through mergeFrom and writes one out through writeTo,
 * which rejects any null field. PIPE_SCHEMA wraps SCHEMA and uses transferField to copy fields
 * from an input to an output without building an instance.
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

public final class PDD1 implements Message<PDD1> {

    /**
     * mergeFrom, writeTo, getFieldName, __fieldMap and transferField all key on these wire
     * numbers. Renumbering one changes the encoding, so data written before the change would no
     * longer decode the same way.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    public Long p0;
    public Long p1;
    public com.dyuproject.protostuff.ds.P1 l;

    public PDD1() {
    }

    public PDD1(Long p0, Long p1, com.dyuproject.protostuff.ds.P1 l) {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PDD1> cachedSchema() {
        return SCHEMA;
    }

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    static final Schema<PDD1> SCHEMA = new Schema<PDD1>() {
        public PDD1 newMessage() {
            return new PDD1();
        }

        public Class<PDD1> typeClass() {
            return PDD1.class;
        }

        public String messageName() {
            return PDD1.class.getSimpleName();
        }

        public String messageFullName() {
            return PDD1.class.getName();
        }

        public boolean isInitialized(PDD1 message) {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PDD1 message) throws IOException {
            // Reads field numbers until 0 marks the end. For the sequence 1, 3, 0 it sets p0,
            // merges l and returns, leaving p1 as it was. If a scalar field appears twice, the
            // later value wins.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
                switch(number) {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // The current l is passed in so that a repeated field 3 merges into the
                        // object already held. The result is cast and stored back in l.
                        message.l = (com.dyuproject.protostuff.ds.P1) input.mergeObject(message.l, com.dyuproject.protostuff.ds.P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, PDD1 message) throws IOException {
            // The Long is unboxed for writeFixed64, so null is checked first. Fields are written
            // in number order, so if only l is null, p0 and p1 are already in the output when the
            // exception is thrown.
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        public String getFieldName(int number) {
            switch (number) {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    // An unknown number gives null here, whereas getFieldNumber gives 0 for an
                    // unknown name.
                    return null;
            }
        }

        public int getFieldNumber(String name) {
            final Integer number = __fieldMap.get(name);
            // For example, "l" gives 3 and "x" gives 0, which is the number the read loops treat
            // as the end of a message.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
        {
            __fieldMap.put("p0", FN_P0);
            __fieldMap.put("p1", FN_P1);
            __fieldMap.put("l", FN_L);
        }

    };

    public static Schema<PDD1> getSchema() {
        return SCHEMA;
    }

    public static Pipe.Schema<PDD1> getPipeSchema() {
        return PIPE_SCHEMA;
    }

    /**
     * Copies one field under the same number. Scalars are read and written at once, and field 3 is
     * streamed through the pipe with P1's pipe schema. Unknown numbers go to the input with the
     * wrapped schema, and no PDD1 is ever built.
     */
    static public void transferField(int number, Pipe pipe, Input input, Output output, 
                                        Schema<PDD1> wrappedSchema)
            throws IOException {
        switch (number) {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }

    }

    /**
     * This must stay after SCHEMA. Static fields initialize in textual order, so SCHEMA is already
     * set when it is passed to this constructor; moving this line above it would pass null.
     */
    static final Pipe.Schema<PDD1> PIPE_SCHEMA = new Pipe.Schema<PDD1>(SCHEMA) {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            // Uses the same end rule as mergeFrom: 0 stops the copy, and every other number, known
            // or not, goes to transferField.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)) {
                switch(number) {
                    case 0:
                        return ;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
}
