/*
 * Encodes, decodes and validates a message with three required fields: an unsigned 32-bit p0, a
 * String p1 and a nested P1 value in l. SCHEMA reads fields in any order in mergeFrom, writes them
 * in tag order in writeTo and checks them in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies
 * the same tags from an Input to an Output without building a P4S1. Both read loops end on field
 * number 0.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class P4S1 implements Message<P4S1>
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
    public P1 l;

    public P4S1()
    {
        
    }

    // constructor for fields that are required for creating a message

    public P4S1(Integer p0, String p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P4S1> cachedSchema()
    {
        return SCHEMA;
    }


    /**
     * Has to be initialized before PIPE_SCHEMA, which passes it to its constructor; static fields
     * run in textual order, so moving it below would pass null.
     */
    static final Schema<P4S1> SCHEMA = new Schema<P4S1>()
    {
        // schema methods

        public P4S1 newMessage()
        {
            return new P4S1();
        }

        public Class<P4S1> typeClass()
        {
            return P4S1.class;
        }

        public String messageName()
        {
            return P4S1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4S1.class.getName();
        }

        // Only p0 gets a second check: verifyMin with bound 0 runs when its null check returns
        // true. p1 and l are only checked for null, in the order p0, p1, l, and the method returns
        // true whenever every call returns normally.
        public boolean isInitialized(P4S1 message)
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

        public void mergeFrom(Input input, P4S1 message) throws IOException
        {
            // Loops until readFieldNumber returns 0. For tags 2,2 the later string replaces the
            // earlier one, while tags 3,3 pass the existing l to mergeObject, which merges the
            // second encoding into the same object.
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
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Null checks are interleaved with writes in tag order, so a null l throws only after p0
        // and p1 have been written to output.
        public void writeTo(Output output, P4S1 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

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
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // Unknown names fall back to 0, which mergeFrom reads as end of input, e.g. "p1" gives
            // 2 and "q" gives 0.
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
     * Single-tag version of PIPE_SCHEMA.transfer for a caller that has already read the number;
     * with no case for 0, a 0 falls to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4S1> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                // p1 moves as a byte range instead of being decoded to a String; the true flag
                // matches the String type of p1, while the byte-array p1 of P4KS passes false.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
                
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final Pipe.Schema<P4S1> PIPE_SCHEMA = new Pipe.Schema<P4S1>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same tag loop as mergeFrom, but each value is written straight to output, and l goes
            // through the pipe with P1.getPipeSchema() instead of being built as an object.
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
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P4S1> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4S1> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
