/*
 * Describes a message of a required fixed64 p0, a required string p1 and a required nested P4
 * message l, with a protostuff Schema and a Pipe.Schema for it. Data enters an instance through
 * SCHEMA.mergeFrom, leaves through writeTo and is checked by isInitialized. PIPE_SCHEMA instead
 * relays the encoded tags from Input to Output, passing SCHEMA to readFieldNumber and
 * handleUnknownField. The three FN_ constants must agree with getFieldName and fieldMap.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;

public final class PDS4 implements Message<PDS4>
    {
    
    public static Schema<PDS4> getSchema()
    {
        return SCHEMA;
    }

    
    public PDS4(){
        super();
    }

    /**
     * Takes the values as given; a null argument is not rejected here and only fails later in
     * writeTo.
     */
    public PDS4(Long p0, String p1, P4 l) {
        super();
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Wire tags; mergeFrom and transfer use 0 as the end signal, so no field may use it.
     */
    public static final int FN_P0 = 1;
    public Long p0;
    public static final int FN_P1 = 2;
    public String p1;
    public static final int FN_L = 3;
    public P4 l;

    @Override
    public Schema<PDS4> cachedSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    // schema methods

    static final Schema<PDS4> SCHEMA = new Schema<PDS4>()
            {
                public PDS4 newMessage()
                {
                    return new PDS4();
                }

                public Class<PDS4> typeClass()
                {
                    return PDS4.class;
                }

                public String messageName()
                {
                    return PDS4.class.getSimpleName();
                }

                public String messageFullName()
                {
                    return PDS4.class.getName();
                }

                // Presence checks only, one per field, with their results discarded; true is
                // returned in every case.
                public boolean isInitialized(PDS4 message)
                {
                    RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
                    RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
                    RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
                    return true;
                }

                // Dispatches on each tag until 0. p0 becomes a boxed Long from readFixed64 and p1
                // a String from readString. l is merged into any existing P4, so a second l tag
                // combines with the first instead of replacing it.
                public void mergeFrom(Input input, PDS4 message) throws IOException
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
                                message.l = input.mergeObject(message.l, P4.getSchema());
                                break;
                            default:
                                input.handleUnknownField(number, this);
                        }
                    }
                }


                // Each guard runs before its write, so a missing field raises
                // UninitializedMessageException naming it; fields with lower tags are already
                // written when a later one is found null.
                public void writeTo(Output output, PDS4 message) throws IOException
                {
                    if (message.p0 == null)
                        throw new UninitializedMessageException("p0", message);
                    output.writeFixed64(FN_P0, message.p0, false);

                    if (message.p1 == null)
                        throw new UninitializedMessageException("p1", message);
                    output.writeString(FN_P1, message.p1, false);

                    if (message.l == null)
                        throw new UninitializedMessageException("l", message);
                    output.writeObject(FN_L, message.l, P4.getSchema(), false);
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

                // Maps names to tags, e.g. "l" to 3; names not in fieldMap, including null, yield
                // 0.
                public int getFieldNumber(String name)
                {
                    final Integer number = fieldMap.get(name);
                    return number == null ? 0 : number.intValue();
                }

                // The instance initializer after this line fills it once, when SCHEMA is created;
                // it must stay after the declaration.
                final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
                {
                    fieldMap.put("p0", FN_P0);
                    fieldMap.put("p1", FN_P1);
                    fieldMap.put("l", FN_L);
                }
            };



    public static Pipe.Schema<PDS4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Single-tag counterpart of PIPE_SCHEMA.transfer, for callers that read the tag themselves and
     * stop at 0 before calling.
     */
    public static void transferField(int number,Pipe pipe, Input input, Output output, Schema<PDS4> wrappedSchema) throws IOException {
        switch (number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Must come after SCHEMA, since static fields are set in text order and this constructor takes
     * PDS4.SCHEMA.
     */
    static final Pipe.Schema<PDS4> PIPE_SCHEMA = new Pipe.Schema<PDS4>(PDS4.SCHEMA)
            {
                // Relays fields as encoded bytes: p0 is read and rewritten as fixed64, p1 is
                // copied as a UTF-8 string range, and l is piped via P4.getPipeSchema(). Missing
                // required fields are not detected here.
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
                                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                                break;
                            default:
                                input.handleUnknownField(number, wrappedSchema);
                        }
                    }
                }
            };

}
