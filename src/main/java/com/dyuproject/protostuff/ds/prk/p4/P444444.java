/*
 * Represents five unsigned 32-bit integers and a required nested P4, together with protostuff
 * schemas that check, decode, encode and stream the message. SCHEMA.mergeFrom reads tagged fields
 * into an instance until tag 0. writeTo writes tags 1 to 6 in order and throws
 * UninitializedMessageException at the first null, and isInitialized applies the RpcValidation
 * checks. PIPE_SCHEMA wraps SCHEMA to pass fields from Input to Output without an intermediate
 * object, handing l to P4's pipe schema; transferField performs the same relay for a single tag.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;

public final class P444444 implements com.dyuproject.protostuff.Message<P444444>
{

    /**
     * Integer fields take tags 1 to 5 and l takes 6. The switches, the writes and fieldMap all use
     * these constants, so a change reaches every path together. No field uses 0, the
     * end-of-message marker.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    /**
     * Validation texts for RpcValidation. Each integer carries a required message and a range
     * message; l carries only a required message.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_MIN_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Nullable boxes mark unset fields; writeTo tests them before unboxing to avoid a
     * NullPointerException.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    /**
     * Nested P4, written as tag 6 with P4's schema.
     */
    public P4 l;

    public P444444()
    {

    }

    /**
     * No checks on the arguments; a null is stored as is and rejected only when writeTo runs.
     */
    public P444444(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * All instances share the single static SCHEMA.
     */
    public com.dyuproject.protostuff.Schema<P444444> cachedSchema()
    {
        return SCHEMA;
    }

    static final com.dyuproject.protostuff.Schema<P444444> SCHEMA = new com.dyuproject.protostuff.Schema<P444444>()
    {
        @Override
        public P444444 newMessage()
        {
            return new P444444();
        }

        public Class<P444444> typeClass()
        {
            return P444444.class;
        }

        @Override
        public String messageName()
        {
            return P444444.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return P444444.class.getName();
        }

        // verifyMin is reached only when verifyNotNull returns true. Against the bound 0, any
        // uint32 at or above 2147483648 fails, since a Java int holds 2147483648 as -2147483648.
        // Whatever the checks do, a completed call returns true.
        @Override
        public boolean isInitialized(P444444 message)
        {
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            }
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            }
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            }
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4, 0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Reads until tag 0. The integers keep the last value seen for their tag. l is rebuilt by
        // passing its current value, initially null, to mergeObject and storing the result.
        @Override
        public void mergeFrom(com.dyuproject.protostuff.Input input, P444444 message) throws IOException
        {
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                case 0:
                    return;
                case FN_P0:
                    message.p0 = input.readUInt32();
                    break;
                case FN_P1:
                    message.p1 = input.readUInt32();
                    break;
                case FN_P2:
                    message.p2 = input.readUInt32();
                    break;
                case FN_P3:
                    message.p3 = input.readUInt32();
                    break;
                case FN_P4:
                    message.p4 = input.readUInt32();
                    break;
                case FN_L:
                    message.l = input.mergeObject(message.l, P4.getSchema());
                    break;
                default:
                    // Unrecognized tags are handed to the Input with this schema, and reading then
                    // continues.
                    input.handleUnknownField(number, this);
                }   
            }
        }

        // A null check sits before each write because the int parameter of writeUInt32 would unbox
        // a null Integer into a NullPointerException. Since checks interleave with writes, a null
        // l leaves all five integers already written when the exception is thrown. The false
        // argument marks each field as not repeated.
        @Override
        public void writeTo(com.dyuproject.protostuff.Output output, P444444 message) throws IOException
        {
            if (null == message.p0)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("p0", message);
            }
            output.writeUInt32(FN_P0, message.p0, false);
            
            if (null == message.p1)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("p1", message);
            }
            output.writeUInt32(FN_P1, message.p1, false);
            
            if (null == message.p2)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("p2", message);
            }
            output.writeUInt32(FN_P2, message.p2, false);
            
            if (null == message.p3)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("p3", message);
            }
            output.writeUInt32(FN_P3, message.p3, false);
            
            if (null == message.p4)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("p4", message);
            }
            output.writeUInt32(FN_P4, message.p4, false);
            
            if (null == message.l)
            {
                throw new com.dyuproject.protostuff.UninitializedMessageException("l", message);
            }
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        // Inverse of fieldMap; tags outside 1 to 6 yield null.
        @Override
        public String getFieldName(int number)
        {
            switch (number)
            {
            case FN_P0:
                return "p0";
            case FN_P1:
                return "p1";
            case FN_P2:
                return "p2";
            case FN_P3:
                return "p3";
            case FN_P4:
                return "p4";
            case FN_L:
                return "l";
            default:
                return null;
            }
        }

        // Missing names map to 0, which no field uses.
        @Override
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Built by an instance initializer that executes as SCHEMA is constructed, so lookups see
        // the full map.
        final java.util.HashMap<String, Integer> fieldMap = new java.util.HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("p4", FN_P4);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * One-tag version of PIPE_SCHEMA.transfer. Lacking a case for 0, it sends 0 to
     * handleUnknownField like any unknown tag.
     */
    public static void transferField(final int number, com.dyuproject.protostuff.Pipe pipe, final com.dyuproject.protostuff.Input input, final com.dyuproject.protostuff.Output output, final com.dyuproject.protostuff.Schema<P444444> wrappedSchema) throws java.io.IOException
    {
        switch (number)
        {
        case FN_P0:
            output.writeUInt32(number, input.readUInt32(), false);
            break;
        case FN_P1:
            output.writeUInt32(number, input.readUInt32(), false);
            break;
        case FN_P2:
            output.writeUInt32(number, input.readUInt32(), false);
            break;
        case FN_P3:
            output.writeUInt32(number, input.readUInt32(), false);
            break;
        case FN_P4:
            output.writeUInt32(number, input.readUInt32(), false);
            break;
        case FN_L:
            // Streams l through the pipe with P4's pipe schema instead of decoding it.
            output.writeObject(number, pipe, P4.getPipeSchema(), false);
            break;
        default:
            input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Static fields initialize in textual order, so SCHEMA is already set and the wrapped schema
     * passed in is non-null.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<P444444> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<P444444>(SCHEMA)
    {
        // Relays fields as they arrive and skips writeTo's presence checks, so missing input
        // fields stay missing in the output; tag 0 ends the loop.
        protected void transfer(com.dyuproject.protostuff.Pipe pipe, com.dyuproject.protostuff.Input input, com.dyuproject.protostuff.Output output) throws java.io.IOException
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
                case FN_P2:
                    output.writeUInt32(number, input.readUInt32(), false);
                    break;
                case FN_P3:
                    output.writeUInt32(number, input.readUInt32(), false);
                    break;
                case FN_P4:
                    output.writeUInt32(number, input.readUInt32(), false);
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

    public static com.dyuproject.protostuff.Schema<P444444> getSchema()
    {
        return SCHEMA;
    }

    public static com.dyuproject.protostuff.Pipe.Schema<P444444> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
