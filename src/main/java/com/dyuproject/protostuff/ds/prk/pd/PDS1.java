/*
 * Models a message with a required fixed64 p0, a required string p1 and a required nested P1
 * message l, along with its protostuff schemas. SCHEMA maps these fields to and from the wire in
 * mergeFrom and writeTo and checks them in isInitialized. PIPE_SCHEMA, constructed over SCHEMA,
 * forwards the same tags from Input to Output without an intermediate PDS1. Field numbers FN_P0,
 * FN_P1 and FN_L tie together every switch, getFieldName and fieldMap.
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

public final class PDS1 implements Message<PDS1>
    {
    
    public static Schema<PDS1> getSchema()
    {
        return SCHEMA;
    }

    
    public PDS1(){
        super();
    }

    /**
     * Assigns the arguments directly with no checks; validation happens only through isInitialized
     * or the null guards in writeTo.
     */
    public PDS1(Long p0, String p1, P1 l) {
        super();
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Tag numbers written to the wire; 0 is never a field because both read loops stop on it.
     */
    public static final int FN_P0 = 1;
    public Long p0;
    public static final int FN_P1 = 2;
    public String p1;
    public static final int FN_L = 3;
    public P1 l;

    @Override
    public Schema<PDS1> cachedSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    // schema methods

    static final Schema<PDS1> SCHEMA = new Schema<PDS1>()
            {
                public PDS1 newMessage()
                {
                    return new PDS1();
                }

                public Class<PDS1> typeClass()
                {
                    return PDS1.class;
                }

                public String messageName()
                {
                    return PDS1.class.getSimpleName();
                }

                public String messageFullName()
                {
                    return PDS1.class.getName();
                }

                // Checks all three fields for presence only; p1 gets no further check, and the
                // method returns true regardless of what verifyNotNull reports.
                public boolean isInitialized(PDS1 message)
                {
                    RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
                    RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
                    RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
                    return true;
                }

                // Reads until tag 0. p1 is decoded as a string with readString, and a repeated p0
                // or p1 keeps the last value. A repeated l is merged into the P1 already held, and
                // other tags go to handleUnknownField.
                public void mergeFrom(Input input, PDS1 message) throws IOException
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
                                message.p1 = input.readString();
                                break;
                            case FN_L:
                                message.l = input.mergeObject(message.l, P1.getSchema());
                                break;
                            default:
                                input.handleUnknownField(number, this);
                        }
                    }
                }


                // Emits tags 1, 2 and 3 in order, each after its null check; a null p0 would
                // otherwise fail while unboxing to long. An exception for p1 or l leaves the
                // earlier fields already written.
                public void writeTo(Output output, PDS1 message) throws IOException
                {
                    if (message.p0 == null)
                        throw new UninitializedMessageException("p0", message);
                    output.writeFixed64(FN_P0, message.p0, false);

                    if (message.p1 == null)
                        throw new UninitializedMessageException("p1", message);
                    output.writeString(FN_P1, message.p1, false);

                    if (message.l == null)
                        throw new UninitializedMessageException("l", message);
                    output.writeObject(FN_L, message.l, P1.getSchema(), false);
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

                // Returns the mapped tag or 0; e.g. "p1" gives 2, but "P1" gives 0 because map
                // keys are case-sensitive.
                public int getFieldNumber(String name)
                {
                    final Integer number = fieldMap.get(name);
                    return number == null ? 0 : number.intValue();
                }

                // Populated by the initializer block right after it; that block relies on this
                // field being assigned first, as instance initializers run in text order.
                final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
                {
                    fieldMap.put("p0", FN_P0);
                    fieldMap.put("p1", FN_P1);
                    fieldMap.put("l", FN_L);
                }
            };



    public static Pipe.Schema<PDS1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Transfers one tag the caller already read; the true argument marks p1 as UTF-8 string data.
     * Tag 0 has no case here, so callers end their loop before calling.
     */
    public static void transferField(int number,Pipe pipe, Input input, Output output, Schema<PDS1> wrappedSchema) throws IOException {
        switch (number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Follows SCHEMA in the text, so PDS1.SCHEMA is already set when passed to this constructor.
     */
    static final Pipe.Schema<PDS1> PIPE_SCHEMA = new Pipe.Schema<PDS1>(PDS1.SCHEMA)
            {
                // Moves each field without building a PDS1: p0 via a fixed64 read and write, p1 as
                // a byte range flagged as UTF-8 text, and l through P1.getPipeSchema(). None of
                // the required-field checks in writeTo apply.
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
                                input.transferByteRangeTo(output, true, number, false);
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

}
