/*
 * Pairs a four-field message (a byte array, two Integers and a nested PD) with a Schema for
 * checking, reading and writing it, and a Pipe.Schema that relays the same fields between an Input
 * and an Output. The FN_ constants 1 to 4 are shared by mergeFrom, writeTo, getFieldName, fieldMap
 * and both transfer paths, so changing one number changes its tag everywhere it is used. Field
 * number 0 is reserved as the end marker. Field l is always delegated to PD's schema or pipe
 * schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

final public class PK11D implements Message<PK11D>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Field 1. writeTo requires it, and when it is non-null isInitialized passes it to verifyKey.
     */
    public byte [] p0;

    
    /**
     * Field 2. Null marks it as unset, and a set value is range-checked against 0 and 127.
     */
    public Integer p1;

    
    public Integer p2;

    
    /**
     * Field 4. Nothing here checks it beyond null, and its contents are read and written through
     * PD's schema.
     */
    public PD l;

    public PK11D()
    {
        
    }

    /**
     * Assigns all four fields directly, so a message built here can still fail writeTo if any
     * argument is null.
     */
    public PK11D(
        byte [] p0,
        Integer p1,
        Integer p2,
        PD l
    )
    {
        
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    @Override
    public Schema<PK11D> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * One shared instance whose only state is fieldMap, filled once when the instance is built. It
     * must be initialized before PIPE_SCHEMA, which takes it in its constructor.
     */
    static final Schema<PK11D> SCHEMA = new Schema<PK11D>()
    {
        // schema methods

        @Override
        public PK11D newMessage()
        {
            return new PK11D();
        }

        @Override
        public Class<PK11D> typeClass()
        {
            return PK11D.class;
        }

        @Override
        public String messageName()
        {
            return PK11D.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return PK11D.class.getName();
        }

        // verifyNotNull gates each further check, so a null p0, p1 or p2 is never passed to
        // verifyKey or verifyRange. The true at the end is returned on every path that completes.
        @Override
        public boolean isInitialized(PK11D message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        @Override
        public void mergeFrom(Input input, PK11D message) throws IOException
        {
            // The loop has no exit but case 0, so the Input must report 0 at the end of the
            // message. Fields may arrive in any order, and a later duplicate replaces an earlier
            // scalar value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        // The present l, null or not, goes to mergeObject with PD's schema, and
                        // whatever mergeObject returns becomes the new l.
                        message.l = input.mergeObject(message.l,
                                    PD.getSchema());

                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        // Fields go out in number order 1 to 4, each null check placed just before its write. A
        // null l, for example, throws only after fields 1 to 3 have been written.
        @Override
        public void writeTo(Output output, PK11D message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // The null check above keeps this unboxing of p1 from throwing NullPointerException.
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l,
                    PD.getSchema(), false);
        }

        @Override
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                // Numbers outside 1 to 4, including 0, map to null.
                default: return null;
            }
        }

        @Override
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for a name not in fieldMap: "l" gives 4, and "m" gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };

    // transfer methods

    public static void transferField(
            int number, Pipe pipe, Input input, Output output,
            Schema<PK11D> wrappedSchema) throws IOException
    {
        // Handles one field with the same mapping as PIPE_SCHEMA's loop. p0 moves as a raw byte
        // range, p1 and p2 are decoded and re-encoded, and l is streamed through PD's pipe schema.
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe,
                        PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Relays a PK11D from input to output without creating one. The loop makes no null or range
     * check of its own.
     */
    static final Pipe.Schema<PK11D> PIPE_SCHEMA = new Pipe.Schema<PK11D>(SCHEMA)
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
                        input.transferByteRangeTo(output, false, number, false);
                        continue;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        continue;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        continue;
                    case FN_L:
                        // The pipe is handed to PD's pipe schema, which relays the nested fields
                        // from the same input.
                        output.writeObject(number, pipe,
                                PD.getPipeSchema(), false);
                        continue;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    public static Schema<PK11D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK11D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
