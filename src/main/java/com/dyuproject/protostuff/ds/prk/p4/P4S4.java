/*
 * Encodes, decodes and validates a message with three required fields: an unsigned 32-bit p0, a
 * String p1 and a nested P4 value in l. SCHEMA turns an Input into a P4S4 in mergeFrom, writes one
 * out in writeTo and checks it in isInitialized. PIPE_SCHEMA is built from SCHEMA and copies the
 * same tags from input to output without a P4S4 instance. Reading in both stops at field number 0.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;

public final class P4S4 implements Message<P4S4>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    public Integer p0;
    public String p1;
    public P4 l;

    public P4S4()
    {
        
    }

    // constructor for fields that are required for creating a message

    public P4S4(Integer p0, String p1, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P4S4> cachedSchema()
    {
        return SCHEMA;
    }


    /**
     * Must be declared above PIPE_SCHEMA, whose initializer passes it to a constructor; static
     * fields are set in textual order, so reversing them passes null.
     */
    static final Schema<P4S4> SCHEMA = new Schema<P4S4>()
    {
        // schema methods

        public P4S4 newMessage()
        {
            return new P4S4();
        }

        public Class<P4S4> typeClass()
        {
            return P4S4.class;
        }

        public String messageName()
        {
            return P4S4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4S4.class.getName();
        }

        // Checks run in the order p0, p1, l. The minimum of 0 is tested only when p0's null check
        // returns true; p1 and l get null checks alone, and true comes back whenever the calls
        // return normally.
        public boolean isInitialized(P4S4 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, 
                    message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, 
                        message.p0, 0);
            }
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, 
                            message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, 
                            message.l);
            return true;
        }

        public void mergeFrom(Input input, P4S4 message) throws IOException
        {
            // Repeats until the input reports tag 0. A later p0 or p1 replaces the earlier value,
            // but a second tag 3 passes the current l to mergeObject, e.g. tags 3,3,0 merge both
            // encodings into one P4.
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
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes tags 1, 2, 3 in order, and each field is checked just before its write, so a null
        // p1 throws after p0 has reached output.
        public void writeTo(Output output, P4S4 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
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
            // Returns 0 for a name not in __fieldMap, the same number mergeFrom treats as end,
            // e.g. "l" gives 3 and "L" gives 0.
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
        {
            __fieldMap.put("p0", FN_P0);
            __fieldMap.put("p1", FN_P1);
            __fieldMap.put("l", FN_L);
        }
    };

    /**
     * Per-tag form of the PIPE_SCHEMA loop for a number the caller already read; 0 has no case
     * here and goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4S4> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                // The true flag goes with p1 being a String, where P4KS's byte-array p1 passes
                // false; the bytes are moved as a range rather than decoded.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
                
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final Pipe.Schema<P4S4> PIPE_SCHEMA = new Pipe.Schema<P4S4>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, but values go straight to output, and l is copied through
            // the pipe with P4.getPipeSchema() rather than read into a P4.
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
                        input.transferByteRangeTo(output, true, number, false);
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
    
    public static Schema<P4S4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4S4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
