/*
 * Holds two Integer fields, a String and an embedded P1 value, and defines the shared schemas that
 * validate, read, write and pipe it. SCHEMA creates instances, fills them in mergeFrom by looping
 * over field numbers until it reads 0, and writeTo emits fields 1 to 4 in order. PIPE_SCHEMA wraps
 * SCHEMA and copies the same fields from an Input to an Output without filling a message, and
 * transferField does this for a single field. getSchema, getPipeSchema and cachedSchema return
 * these two static instances.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

/**
 * 3 different primitives (int, int, String) with 1 different embedded object.
 */
@SuppressWarnings("unused")
public final class P11S1 implements Message<P11S1>
{

    /**
     * Field numbers used on the wire and in getFieldName and fieldMap; 0 is kept out of this set
     * because a 0 from readFieldNumber ends the read loops.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    /**
     * Texts given to RpcValidation by isInitialized: the REQUIRED ones go with the null checks,
     * the RANGE ones with the bound checks on p0 and p1.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public P11S1()
    {
        
    }
    
    /**
     * Accepts nulls; missing fields are only checked later, by isInitialized or writeTo.
     */
    public P11S1(
        Integer p0,
        Integer p1,
        String p2,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    public Schema<P11S1> cachedSchema()
    {
        return SCHEMA;
    }

    public Integer p0;

    public Integer p1;

    public String p2;

    public P1 l;

    public static Schema<P11S1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11S1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }


    /**
     * Must stay above PIPE_SCHEMA: static fields initialize in textual order, and PIPE_SCHEMA
     * passes SCHEMA to its constructor, which would otherwise get null.
     */
    static final Schema<P11S1> SCHEMA = new Schema<P11S1>()
    {
        // schema methods

        public P11S1 newMessage()
        {
            return new P11S1();
        }

        public Class<P11S1> typeClass()
        {
            return P11S1.class;
        }

        public String messageName()
        {
            return P11S1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11S1.class.getName();
        }

        public boolean isInitialized(P11S1 message)
        {
            // verifyRange, with bounds 0 and 127, runs only when verifyNotNull returns true, so a
            // null p0 or p1 is never range checked; true is returned whenever all these calls
            // return normally.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P11S1 message) throws IOException
        {
            // Each known number overwrites its field, so if p0 appears twice the last value read
            // wins; unknown numbers go to handleUnknownField and 0 ends the merge.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readInt32();
                        break;
                    }
                    case FN_P1:
                    {
                        message.p1 = input.readInt32();
                        break;
                    }
                    case FN_P2:
                    {
                        message.p2 = input.readString();
                        break;
                    }
                    case FN_L:
                    {
                        // Passes the current l so mergeObject can merge into it, and keeps
                        // whatever it returns.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    }
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11S1 message) throws IOException
        {
            // Each field is checked just before it is written, so with p2 null, fields 1 and 2 are
            // already in output when the exception is thrown; no range check is made here, so a p0
            // of 500 is written as is.
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeInt32(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            output.writeInt32(FN_P1, message.p1, false);

            if (message.p2 == null)
                throw new UninitializedMessageException("p2", message);

            output.writeString(FN_P2, message.p2, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, P1.getSchema(), false);

        }
        // Inverse of fieldMap: 3 gives "p2", and any number other than 1 to 4 gives null.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }

        // An unknown name such as "x" gives 0, the value that no field uses.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below while SCHEMA is constructed; its entries must
        // match getFieldName and the FN_ constants.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Handles one field the same way as PIPE_SCHEMA.transfer, for a caller that reads the field
     * number itself; there is no case for 0, so a 0 passed in reaches handleUnknownField instead
     * of ending anything.
     */
    public static void transferField(final int number, 
            final Pipe pipe, final Input input, final Output output,
            final Schema<P11S1> wrappedSchema) 
            throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }
            case FN_P1:
            {
                output.writeInt32(number, input.readInt32(), false);
                break;
            }
            case FN_P2:
            {
                // p2 is copied as a byte range rather than decoded into a String as in mergeFrom.
                input.transferByteRangeTo(output, true, number, false);
                break;
            }
            case FN_L:
            {
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            }
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }


    /**
     * Wraps SCHEMA, which transfer uses as wrappedSchema to read field numbers and handle unknown
     * ones; transfer loops until readFieldNumber returns 0.
     */
    static final Pipe.Schema<P11S1> PIPE_SCHEMA = new Pipe.Schema<P11S1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    }
                    case FN_P1:
                    {
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    }
                    case FN_P2:
                    {
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    }
                    case FN_L:
                    {
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    }
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

}
