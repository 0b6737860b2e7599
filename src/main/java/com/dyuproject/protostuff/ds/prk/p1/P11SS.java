/*
 * Holds a message with two integers, a string and a nested PS message, together with the schemas
 * that move it between protostuff Input and Output. mergeFrom fills fields as their numbers arrive
 * until it reads 0. writeTo emits them in order 1 to 4 and throws on the first null. PIPE_SCHEMA
 * reuses SCHEMA for field lookup and relays each field through transferField without creating a
 * P11SS. Field numbers are kept both in the FN_ constants and as literals in __fieldMap.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class P11SS implements Message<P11SS>
{

    public static Schema<P11SS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11SS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    
    public Integer p0;
    public Integer p1;
    public String p2;
    public PS l;
    

    public P11SS()
    {
        
    }

    public P11SS(Integer p0, Integer p1, String p2, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<P11SS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11SS> SCHEMA = new Schema<P11SS>()
    {
        public P11SS newMessage()
        {
            return new P11SS();
        }

        public Class<P11SS> typeClass()
        {
            return P11SS.class;
        }

        public String messageName()
        {
            return P11SS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11SS.class.getName();
        }

        public boolean isInitialized(P11SS message)
        {
            
            // The null result gates the range call, so p0 is unboxed only when present; for
            // example p1 = -1 reaches verifyRange with bounds 0 and 127. The true result depends
            // on every verify call returning normally. The range rules are checked only here, not
            // when reading or writing.
            if(RpcValidation.verifyNotNull("P0 is required.", message.p0))
                RpcValidation.verifyRange("P0 is invalid.", message.p0, 0, 127);
            if(RpcValidation.verifyNotNull("P1 is required.", message.p1))
                RpcValidation.verifyRange("P1 is invalid.", message.p1, 0, 127);
            RpcValidation.verifyNotNull("P2 is required.", message.p2);
            RpcValidation.verifyNotNull("L is required.", message.l);
            return true;
        }

        public void mergeFrom(Input input, P11SS message) throws IOException
        {
            // Field number 0 is the only exit. A repeated int or string field keeps its last
            // value. A repeated l goes through mergeObject with the existing message.l, so its
            // fields accumulate instead of starting fresh.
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
                        message.p2 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Numbers other than 1 to 4 go back to the Input together with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11SS message) throws IOException
        {
            
            // Writes happen in field order with the repeated flag false. A later null field throws
            // after the earlier fields are already in the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeString(FN_P2, message.p2, false);

            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);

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
            // Unknown names return 0, the value mergeFrom reads as end of message.
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
    };

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        // The numbers must match FN_P0 through FN_L.
        __fieldMap.put("p0", 1);
        __fieldMap.put("p1", 2);
        __fieldMap.put("p2", 3);
        __fieldMap.put("l", 4);
    }

    // pipe methods

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P11SS> wrappedSchema) throws IOException
    {
        // p0 and p1 are decoded and re-encoded as int32. p2 is relayed as raw bytes without
        // building a String. l is streamed through PS's pipe schema using the same Pipe.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Depends on SCHEMA already being set, which holds only while this field is declared after it.
     */
    static final Pipe.Schema<P11SS> PIPE_SCHEMA = new Pipe.Schema<P11SS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at field number 0. No required-field checks happen while piping.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };
    
    /**
     * Being constants, they serve as the case labels in the switches above.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    

}
