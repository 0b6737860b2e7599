/*
 * Defines a message with two Integers, p0 and p1, and a nested PS, l, with the protostuff schemas
 * used to serialize it. SCHEMA's mergeFrom loops over field numbers until 0, isInitialized runs
 * the null and minimum checks, and writeTo writes p0, p1, then l. The nested PS is always
 * delegated to PS's schema. PIPE_SCHEMA, built around SCHEMA, copies fields from one Input to an
 * Output without creating a P44S, and transferField does this for one field.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class P44S implements Message<P44S>
{

    /**
     * These are the tags stored on the wire, so changing them makes existing encoded data
     * unreadable. 0 stays unused since it marks the end of a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public PS l;

    public P44S()
    {
        
    }

    /**
     * Assigns references directly, with no copying or checks; a null argument stays null until
     * writeTo rejects it.
     */
    public P44S(Integer p0, Integer p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P44S> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P44S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P44S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    /**
     * Declared ahead of PIPE_SCHEMA on purpose: static initialization follows textual order, and
     * PIPE_SCHEMA's constructor needs this value to be non-null.
     */
    static final Schema<P44S> SCHEMA = new Schema<P44S>()
            {
                // schema methods

                public P44S newMessage()
                {
                    return new P44S();
                }

                public Class<P44S> typeClass()
                {
                    return P44S.class;
                }

                public String messageName()
                {
                    return P44S.class.getSimpleName();
                }

                public String messageFullName()
                {
                    return P44S.class.getName();
                }

                public boolean isInitialized(P44S m)
                {
                    // The if makes verifyMin depend on verifyNotNull returning true, which avoids
                    // unboxing a null; both p0 and p1 are compared against 0.
                    if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, m.p0))
                        RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE,
                                m.p0.intValue(), 0);
                    if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, m.p1))
                        RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE,
                                m.p1.intValue(), 0);
                    RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, m.l);

                    return true;
                }

                public void mergeFrom(Input input, P44S m) throws IOException
                {
                    // Ends when readFieldNumber yields 0. For the tags 2, 2, 0, p1 ends up with
                    // the second value read.
                    for (int number = input.readFieldNumber(this);; number = input
                            .readFieldNumber(this))
                    {
                        switch (number)
                        {
                        case 0:
                            return;
                        case FN_P0:
                            m.p0 = input.readUInt32();
                            break;
                        case FN_P1:
                            m.p1 = input.readUInt32();
                            break;
                        case FN_L:
                            // The current l is passed in so that repeated occurrences of field 3
                            // accumulate into one PS.
                            m.l = input.mergeObject(m.l, PS.getSchema());
                            break;
                        default:
                            // Numbers outside 1 to 3 are handed to the input with this schema
                            // instead of being assigned.
                            input.handleUnknownField(number, this);
                        }
                    }
                }


                public void writeTo(Output output, P44S m) throws IOException
                {
                    // Checks come one at a time between writes, so a null p1 throws after p0 has
                    // already been written.
                    if(m.p0 == null)
                        throw new UninitializedMessageException("p0", m);
                    // The false argument is the repeated flag, off for these single fields.
                    output.writeUInt32(FN_P0, m.p0, false);

                    if(m.p1 == null)
                        throw new UninitializedMessageException("p1", m);
                    output.writeUInt32(FN_P1, m.p1, false);

                    if(m.l == null)
                        throw new UninitializedMessageException("l", m);
                    output.writeObject(FN_L, m.l, PS.getSchema(), false);
                }

                // Inverse of fieldMap: 2 gives "p1", and an unknown number gives null.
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

                // A name not in fieldMap yields 0, the same value that ends the read loops; "p0"
                // yields 1.
                public int getFieldNumber(String name)
                {
                    Integer n = fieldMap.get(name);
                    return n == null ? 0 : n.intValue();
                }

                // Populated by the initializer block that follows, which runs during SCHEMA's
                // construction right after this field is created.
                final java.util.HashMap<String, Integer> fieldMap = new java.util.HashMap<String, Integer>();
                {
                fieldMap.put("p0", FN_P0);
                fieldMap.put("p1", FN_P1);
                fieldMap.put("l", FN_L);
                }
            };
            
            /**
             * Copies exactly one field using the cases of PIPE_SCHEMA.transfer; it has no loop and
             * no end case, so the surrounding iteration is up to the caller.
             */
            public static void transferField(int number, Pipe pipe, Input input,
                    Output output, Schema<P44S> schema) throws IOException
            {
                switch (number)
                {
                case FN_P0:
                    output.writeUInt32(number, input.readUInt32(), false);
                    break;
                case FN_P1:
                    output.writeUInt32(number, input.readUInt32(), false);
                    break;
                case FN_L:
                    // The nested PS is streamed with PS's pipe schema, never materialized as an
                    // object.
                    output.writeObject(number, pipe, PS.getPipeSchema(), false);
                    break;
                default:
                    input.handleUnknownField(number, schema);
                }
            }


            /**
             * Unlike writeTo, this has no null checks: whatever fields input holds are copied, and
             * missing ones are skipped silently.
             */
            static final Pipe.Schema<P44S> PIPE_SCHEMA = new Pipe.Schema<P44S>(SCHEMA)
            {
                protected void transfer(Pipe pipe, Input input, Output output) throws IOException
                {
                    for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
                    {
                        switch (number)
                        {
                        case 0:
                            return;
                        case FN_P0:
                            output.writeUInt32(number, input.readUInt32(), false);
                            break;
                        case FN_P1:
                            output.writeUInt32(number, input.readUInt32(), false);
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
