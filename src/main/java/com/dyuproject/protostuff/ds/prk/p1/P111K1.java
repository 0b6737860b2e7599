/*
 * Models integers p0, p1 and p2, a byte array p3 and a nested P1 message l, with a protostuff
 * schema that reads, writes, validates and names all five. mergeFrom fills fields from an Input
 * until it reads field number 0. writeTo emits fields 1 to 5 in order and throws on the first
 * null. PIPE_SCHEMA relays the same fields from an Input to an Output without building a P111K1:
 * p3 is moved as a raw byte range and l is streamed through P1's pipe schema.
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

public final class P111K1 
implements Message<P111K1>
{
    /**
     * Field numbers 1 to 5. p3 sits between the integers and l, so l is 5 here. Each must stay
     * unique and non-zero, since 0 ends reading.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.", 
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.", 
            P2_RANGE_ERR_MESSAGE = "P2 is invalid.", 
            P3_REQUIRED_ERR_MESSAGE = "P3 is required.", 
            P3_KEY_ERR_MESSAGE = "P3 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public Integer p2;
    /**
     * Null when unset. Checked with verifyKey rather than a numeric range.
     */
    public byte[] p3;
    public P1 l;
    

    public P111K1()
    {
        
    }

    /**
     * Keeps the caller's array reference, not a copy, so later changes to that array show up in p3
     * and in what writeTo sends.
     */
    public P111K1(
            Integer p0, 
            Integer p1, 
            Integer p2, 
            byte[] p3, 
            P1 l)
    {
        
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    public Schema<P111K1> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P111K1> SCHEMA = new Schema<P111K1>()
    {
        public P111K1 newMessage()
        {
            return new P111K1();
        }
        
        public Class<P111K1> typeClass()
        {
            return P111K1.class;
        }
        
        public String messageName()
        {
            return P111K1.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P111K1.class.getName();
        }

        // Integers are range-checked against 0 and 127 only when non-null, and p3 goes to
        // verifyKey only when non-null. l gets just the null check. The result is true whenever
        // all calls return normally.
        public boolean isInitialized(P111K1 message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        
        public void mergeFrom(Input input, P111K1 message) throws IOException
        {
            // Loops until field number 0. Unknown numbers are passed to handleUnknownField with
            // this schema.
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
                        // A repeated p3 replaces the earlier array with the newly read one.
                        message.p3 = input.readByteArray();
                        break;
                    case FN_L:
                        // Passes the existing l to mergeObject with P1's schema and stores the
                        // result.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Null checks run just before each write, so a null p3 leaves p0, p1 and p2 already
        // written when the exception is thrown. No range or key check is made here.
        public void writeTo(Output output, P111K1 message) throws IOException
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
                case FN_P3: return "p3";
                case FN_L: return "l";
            }
            // Unmatched numbers return null.
            return null;
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Names not in fieldMap map to 0, which mergeFrom treats as the end.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the following initializer block, which must come after this declaration to see
        // a non-null map.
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
     * Single-field version of PIPE_SCHEMA.transfer. Without a 0 case, a 0 goes to
     * handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111K1> wrappedSchema) throws IOException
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
                // p3 is passed along as a byte range under the same field number instead of being
                // read into an array.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Follows SCHEMA in the source so that the static SCHEMA it wraps is already initialized.
     */
    static final Pipe.Schema<P111K1> PIPE_SCHEMA = new Pipe.Schema<P111K1>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads field numbers against wrappedSchema until 0. Values are relayed without the
            // presence, range or key checks.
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P3:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        // Nested l flows through P1's pipe schema, so no P1 object is built.
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P111K1> getSchema() { return SCHEMA; }
    public static Pipe.Schema<P111K1> getPipeSchema() { return PIPE_SCHEMA; }
}
