/*
 * Holds a three-field message, an unsigned 32-bit p0, a byte array p1 and a nested P8 in l, and
 * supplies the protostuff schemas that check, read, write and pipe it. SCHEMA fills an instance
 * from numbered fields and writes them back in the order 1, 2, 3. PIPE_SCHEMA wraps SCHEMA to copy
 * the same fields from an Input to an Output with no instance in between, passing field 3 through
 * P8's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class P4K8 implements Message<P4K8>
{

    /**
     * Every reader and writer in this class keys on these numbers. 0 is kept free because both
     * read loops stop on it.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * All three may be null until set. writeTo rejects a null in any of them, and mergeFrom
     * replaces p0 and p1 but merges into the l already present.
     */
    public Integer p0;
    public byte[] p1;
    public P8 l;
    
    public P4K8()
    {
        
    }
    
    public P4K8(
        Integer p0,
        byte[] p1,
        P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cached schema

    public Schema<P4K8> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P4K8> SCHEMA = new Schema<P4K8>() 
    {

        public P4K8 newMessage()
        {
            return new P4K8();
        }

        public Class<P4K8> typeClass()
        {
            return P4K8.class;
        }

        public String messageName()
        {
            return P4K8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4K8.class.getName();
        }
        
        public boolean isInitialized(P4K8 message)
        {
            // The minimum check on p0 and the key check on p1 run only when the not-null check for
            // that field returns true. l is only checked for null, and true is returned unless a
            // call throws.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.intValue(), 0);
            }

            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P4K8 message) throws IOException
        {
            // Loops until input gives 0. Example: numbers 1, 1, 0 leave p0 holding the second
            // value, because each read overwrites it; p1 and l stay as they were.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Any number other than 1, 2 or 3 goes to input with this schema, and
                        // reading then continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        public void writeTo(Output output, P4K8 message) throws IOException
        {
            // Checks and writes go field by field, so a null p1 or l throws only after the earlier
            // fields have been written to output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for a name not in fieldMap, which matches the end-of-message number used
            // by the read loops.
            return number == null ? 0 : number.intValue();
        }
        
        // The initializer block after this declaration fills the map when SCHEMA is constructed.
        // It must not be moved above it, since instance initializers run in text order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Handles a single field number supplied by the caller, using the same per-field steps as
     * PIPE_SCHEMA.transfer. It does not stop on 0; a 0 here goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4K8> wrappedSchema) throws IOException
    {    
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Static fields initialize in text order, and SCHEMA is handed in here as the wrapped schema.
     * Declaring this before SCHEMA would pass null.
     */
    static final Pipe.Schema<P4K8> PIPE_SCHEMA = new Pipe.Schema<P4K8>(P4K8.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies fields without a P4K8: p0 is read and rewritten, p1 moves as a raw byte
            // range, and l is piped with P8's pipe schema.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_P1:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                        
                }
            }
        }
    };
    
    public static Schema<P4K8> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P4K8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
