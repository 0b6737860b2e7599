/*
 * Defines a message holding two integers, a byte array and a nested P8, with the schema objects
 * used to validate, decode, encode and relay it. SCHEMA decodes an Input into a P11K8 until field
 * number 0, encodes the four fields after checking each for null, and converts between field
 * numbers and names. PIPE_SCHEMA and transferField carry the same fields from an Input directly to
 * an Output with no P11K8 built, sending the nested field through P8's pipe schema. PIPE_SCHEMA is
 * built from SCHEMA, so SCHEMA must already be initialized.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P11K8 implements Message<P11K8>
{
    
    /**
     * Field tags 1 to 4; reads, writes, name lookups and both transfer paths all refer to these
     * constants, so a changed value takes effect everywhere together.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    /**
     * Messages given to RpcValidation by isInitialized; P2_KEY_ERR_MESSAGE pairs with verifyKey on
     * p2.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_KEY_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Each field uses null for unset, and writeTo throws on any field still null.
     */
    public Integer p0;
    public Integer p1;
    public byte[] p2;
    public P8 l;
    
    /**
     * Used by SCHEMA.newMessage; fields stay null until mergeFrom fills them.
     */
    public P11K8()
    {
        
    }
    
    public P11K8(
        Integer p0,
        Integer p1,
        byte[] p2,
        P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        // Keeps the caller's array, not a copy, so the two share the same contents.
        this.p2 = p2;
        this.l = l;
    }
    
    // cached schema

    public Schema<P11K8> cachedSchema()
    {
        // Gives back the one static SCHEMA shared by all P11K8 objects.
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11K8> SCHEMA = new Schema<P11K8>()
    {
        public P11K8 newMessage()
        {
            return new P11K8();
        }

        public Class<P11K8> typeClass()
        {
            return P11K8.class;
        }

        public String messageName()
        {
            return P11K8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11K8.class.getName();
        }

        public boolean isInitialized(P11K8 message)
        {
            // p0 is checked against 0 and 127 only when verifyNotNull returns true; neither
            // writeTo nor mergeFrom checks the range, so out-of-range values pass through them.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            
            // A present p2 is passed to verifyKey, whose rules are inside RpcValidation; a null p2
            // is not passed to it.
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // The method returns true on every path that gets here; failed checks are handled by
            // RpcValidation.
            return true;
        }

        public void mergeFrom(Input input, P11K8 message) throws IOException
        {
            // Reads until readFieldNumber returns 0; fields may come in any order, and a repeated
            // p0, p1 or p2 keeps only the last value.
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
                        message.p2 = input.readByteArray();
                        break;
                    case FN_L:
                        // Passing the existing l makes a repeated field 4 merge into the same P8
                        // rather than replace it.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Any number outside 1 to 4 goes to the Input's handleUnknownField, and
                        // reading continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11K8 message) throws IOException
        {
            // Checking each field just before its write means p0 and p1 are never unboxed from
            // null; a null later field leaves the earlier ones already written when the exception
            // is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // false flags this as a single, non-repeated field.
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);
            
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
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Names not in fieldMap return 0, the value mergeFrom uses to stop.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the initializer block that follows; the names must match getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    // transfer

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11K8> wrappedSchema) throws IOException
    {
        // Relays one field from input to output; 0 has no case of its own and falls to the default
        // branch.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                // Copies p2's bytes from input to output without this class holding them as an
                // array.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                // The nested P8 is relayed through the same pipe with P8's pipe schema.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Uses P11K8.SCHEMA, which is already set only because it is declared above; with the order
     * reversed, null would be passed.
     */
    static final Pipe.Schema<P11K8> PIPE_SCHEMA = new Pipe.Schema<P11K8>(P11K8.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Follows the same loop as mergeFrom, but writes each value straight to output with no
            // checks and no P11K8 instance.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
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

    public static Schema<P11K8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11K8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
