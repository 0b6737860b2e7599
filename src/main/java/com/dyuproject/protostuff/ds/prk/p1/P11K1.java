/*
 * Defines a message with two integers, a byte array and a nested P1, together with the schema
 * objects that validate, read, write and relay it. SCHEMA fills a P11K1 from an Input until field
 * number 0, writes all four fields after a null check on each, and maps field numbers to names in
 * both directions. PIPE_SCHEMA and transferField copy the same fields from an Input to an Output
 * without creating a P11K1, passing the nested field through P1's pipe schema. PIPE_SCHEMA wraps
 * SCHEMA, so SCHEMA has to be initialized first.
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
import java.util.HashMap;

public final class P11K1 implements Message<P11K1>
{
    
    /**
     * Wire numbers 1 to 4, used by every read, write, name lookup and transfer path below, so one
     * edit here moves a field's tag everywhere.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    /**
     * Texts handed to RpcValidation by isInitialized; P2_KEY_ERR_MESSAGE goes with the verifyKey
     * check on p2.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_KEY_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed and reference types let null mean unset; writeTo refuses to write while any of them is
     * null.
     */
    public Integer p0;
    public Integer p1;
    public byte[] p2;
    public P1 l;
    
    /**
     * Used by SCHEMA.newMessage; all four fields start out as null.
     */
    public P11K1()
    {
        
    }
    
    public P11K1(
        Integer p0,
        Integer p1,
        byte[] p2,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        // Stores the caller's array itself, not a copy, so later changes to that array show up in
        // this message.
        this.p2 = p2;
        this.l = l;
    }
    
    // cached schema

    public Schema<P11K1> cachedSchema()
    {
        // Hands back the single static SCHEMA that every P11K1 shares.
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11K1> SCHEMA = new Schema<P11K1>()
    {
        public P11K1 newMessage()
        {
            return new P11K1();
        }

        public Class<P11K1> typeClass()
        {
            return P11K1.class;
        }

        public String messageName()
        {
            return P11K1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11K1.class.getName();
        }

        public boolean isInitialized(P11K1 message)
        {
            // p0 is compared with 0 and 127 only after verifyNotNull returns true; writeTo and
            // mergeFrom do no range check, so this method is the only place the bounds are
            // enforced.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            
            // p2 goes to verifyKey only when it is present; what makes a key acceptable is decided
            // inside RpcValidation.
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Any path that reaches this line returns true; failed checks are handled within
            // RpcValidation.
            return true;
        }

        public void mergeFrom(Input input, P11K1 message) throws IOException
        {
            // Loops on readFieldNumber until it returns 0; fields may come in any order, and a
            // repeated p0, p1 or p2 replaces the earlier value.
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
                        // Giving mergeObject the current l means a second field 4 merges into the
                        // existing P1 rather than discarding it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Any number outside 1 to 4 is passed back to the Input, and reading
                        // continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11K1 message) throws IOException
        {
            // Every field is null-checked right before it is written, so unboxing never meets
            // null; when a later field is null, the earlier ones have already reached the output
            // before the exception.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // false marks the field as not repeated.
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
            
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
            // An unknown name yields 0, the value mergeFrom reads as the end of the message.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer that follows it; the names must stay in step with
        // getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    // transfer

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11K1> wrappedSchema) throws IOException
    {
        // Relays one field from input to output; number 0 gets no special case and lands in the
        // default branch.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                // Copies p2's bytes from input to output without building a byte array in this
                // class.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                // The nested P1 is streamed through the same pipe using P1's pipe schema.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Refers to P11K1.SCHEMA, which is set only because its declaration comes earlier; placed
     * after this one, it would still be null.
     */
    static final Pipe.Schema<P11K1> PIPE_SCHEMA = new Pipe.Schema<P11K1>(P11K1.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Mirrors mergeFrom, except that each value goes straight to output with no null or
            // range check and no P11K1 object.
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
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P11K1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11K1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
