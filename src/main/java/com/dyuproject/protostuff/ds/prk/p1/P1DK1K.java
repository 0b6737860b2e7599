/*
 * Holds a five-field message and supplies two shared, stateless schemas for it. SCHEMA creates
 * instances, fills them from an Input and writes them to an Output. PIPE_SCHEMA copies the same
 * fields from an Input to an Output without building an instance. The nested field l goes through
 * PK's own schema or pipe schema. Reading stops at field number 0, and writing requires every
 * field to be non-null.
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

public final class P1DK1K implements Message<P1DK1K>
{

    /**
     * Wire field numbers. mergeFrom, writeTo, getFieldName, fieldMap and transferField all switch
     * on these, so they must stay in step, and none may be 0 because 0 ends every read loop.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_KEY_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Leaves every field null. newMessage uses it before mergeFrom fills the fields, and writeTo
     * rejects the message until all five are set.
     */
    public P1DK1K()
    {
        
    }
    
    /**
     * Stores the arguments without checks; the array and nested object are kept by reference.
     */
    public P1DK1K(
        Integer p0,
        Long p1,
        byte[] p2,
        Integer p3,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    // int32
    public Integer p0;
    // fixed64
    public Long p1;
    // bytes
    public byte[] p2;
    // int32
    public Integer p3;
    /**
     * Nested message, merged and written through PK's schema; writeTo treats it as required.
     */
    public PK l;

    public Schema<P1DK1K> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Declared before PIPE_SCHEMA because static fields are set in text order and PIPE_SCHEMA
     * passes this object to its constructor; reversing them would pass null.
     */
    static final Schema<P1DK1K> SCHEMA = new Schema<P1DK1K>()
    {
        // schema methods

        public P1DK1K newMessage()
        {
            return new P1DK1K();
        }

        public Class<P1DK1K> typeClass()
        {
            return P1DK1K.class;
        }

        public String messageName()
        {
            return P1DK1K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1DK1K.class.getName();
        }

        // A range or key check runs only when its null check returned true, so a null p2 is never
        // key-checked. The method's single return gives true whenever the verify calls complete.
        public boolean isInitialized(P1DK1K message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Loops until the input yields field number 0. A repeated scalar overwrites the earlier
        // value, while l is handed back to mergeObject so later occurrences merge into the object
        // already held.
        public void mergeFrom(Input input, P1DK1K message) throws IOException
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
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readByteArray();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    // Numbers other than 0 to 5 go to the input with this schema, and the loop
                    // continues.
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        // Writes fields in number order, checking each for null just before it. A null p2, for
        // example, throws after p0 and p1 are already in the output. The value checks from
        // isInitialized are not repeated here.
        public void writeTo(Output output, P1DK1K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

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
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Unknown names give 0, the same value that ends mergeFrom's loop; getFieldNumber("x")
        // returns 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is built.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field without building a message. Scalars are read and rewritten under the same
     * number, p2's bytes move through transferByteRangeTo, and l is piped through PK's pipe
     * schema.
     */
    public static void transferField(int number,
            Pipe pipe, 
            Input input, 
            Output output, 
            Schema<P1DK1K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            // Unrecognised numbers take the same path as in mergeFrom, with the wrapped schema.
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Calls transferField for each field number until the input yields 0.
     */
    static final Pipe.Schema<P1DK1K> PIPE_SCHEMA = new Pipe.Schema<P1DK1K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }       
    };
    
    public static Schema<P1DK1K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1DK1K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
