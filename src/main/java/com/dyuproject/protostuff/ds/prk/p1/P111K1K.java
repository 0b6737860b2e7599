/*
 * Holds five Integer fields, a byte array p3 and a nested PK value in l, with the protostuff
 * schemas that read, write, check and pipe them. SCHEMA works on objects: mergeFrom fills a
 * message from an Input until field number 0, writeTo emits the six fields in number order, and
 * isInitialized runs RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and streams each field from an
 * Input to an Output through transferField, passing l on to PK's pipe schema. Both schemas are
 * static singletons, and SCHEMA must be assigned before PIPE_SCHEMA, whose constructor takes it.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P111K1K implements Message<P111K1K>
{

    /**
     * Wire field numbers 1 to 6, shared by mergeFrom, writeTo, getFieldName, fieldMap and
     * transferField; renumbering one makes data already encoded under the old number land in the
     * wrong field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    /**
     * Texts that isInitialized passes to RpcValidation; P3 goes with verifyKey instead of a range
     * check, and L has only a required message since l gets no further check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_KEY_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed types allow null to mean unset, and writeTo throws for any field still null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public byte[] p3;
    public Integer p4;
    public PK l;

    /**
     * Leaves every field null, giving newMessage an empty instance for mergeFrom to fill.
     */
    public P111K1K()
    {
        
    }

    /**
     * Keeps the arguments as given, so p3 is the caller's own array and later edits to it show
     * here.
     */
    public P111K1K(
        Integer p0,
        Integer p1,
        Integer p2,
        byte[] p3,
        Integer p4,
        PK l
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
     * Returns the shared static SCHEMA, so all instances use one schema object.
     */
    public Schema<P111K1K> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P111K1K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111K1K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P111K1K> SCHEMA = new Schema<P111K1K>()
    {
        // schema methods

        public P111K1K newMessage()
        {
            return new P111K1K();
        }

        public Class<P111K1K> typeClass()
        {
            return P111K1K.class;
        }

        public String messageName()
        {
            return P111K1K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111K1K.class.getName();
        }
        
        // Each Integer field gets a bound check with 0 and 127, and p3 a key check, only when
        // verifyNotNull returns true, so an unset field skips the second check. The method's only
        // return statement yields true.
        public boolean isInitialized(P111K1K message)
        {
            if(RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if(RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            if(RpcValidation.verifyNotNull(
                    P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            }
            if(RpcValidation.verifyNotNull(
                    P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            }
            if(RpcValidation.verifyNotNull(
                    P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        // Reads until readFieldNumber yields 0, the end of the message. A repeated number
        // overwrites the scalar fields and p3, so the last value wins: field 2 read as 3 and then
        // 7 leaves p1 at 7.
        public void mergeFrom(Input input, P111K1K message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readByteArray();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        // Passes the current l into mergeObject and stores what comes back, so a
                        // repeated field merges into the existing value and a null l still gets
                        // set.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 6 are handed to the Input with this schema instead
                        // of failing, and reading then goes on.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes fields in ascending number order, checking each first, so a null l throws only
        // after p0 to p4 are already written. The null checks also stop writeInt32 from unboxing a
        // null Integer.
        public void writeTo(Output output, P111K1K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeByteArray(FN_P3, message.p3, false);

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);


            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // l is written as a nested message through PK's own schema.
            output.writeObject(FN_L, message.l, PK.getSchema(), false);

        }

        // Reverse of fieldMap; numbers outside 1 to 6 yield null.
        public String getFieldName(int number)
        {
            switch(number)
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

        // An unknown name yields 0, which matches no field.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the initializer block below; instance initializers run in textual order, so
        // the map exists before the puts run.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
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
     * Moves one field from input to output without building a P111K1K. Integers are read and
     * rewritten under their number, p3 is copied as a raw byte range, and l streams through PK's
     * pipe schema on the same pipe.
     */
    public static void transferField(final int number, final Pipe pipe,
            final Input input, final Output output, 
            final Schema<P111K1K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P3:
                // The first false asks for the bytes to be treated as bytes, not UTF-8 text.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Built from SCHEMA, which static initialization in textual order has already set; moving this
     * above SCHEMA would pass null.
     */
    static final Pipe.Schema<P111K1K> PIPE_SCHEMA = new Pipe.Schema<P111K1K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The 0 check sits in the for condition, so the end of the message stops the loop
            // before transferField is called.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0;
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
