/*
 * Encodes, decodes and validates a message with three required fields: an unsigned 32-bit p0, a
 * String p1 and a nested P8 value in l. SCHEMA reads fields into a P4S8 in mergeFrom, writes them
 * in tag order in writeTo and checks them in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies
 * the same tags from an Input to an Output without creating a P4S8. Both read loops stop at field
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
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final class P4S8 implements Message<P4S8>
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
    public P8 l;

    public P4S8()
    {
        
    }

    // constructor for fields that are required for creating a message

    public P4S8(Integer p0, String p1, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P4S8> cachedSchema()
    {
        return SCHEMA;
    }


    /**
     * Declared before PIPE_SCHEMA because that initializer hands SCHEMA to its constructor; with
     * static fields set in textual order, the reverse order would pass null.
     */
    static final Schema<P4S8> SCHEMA = new Schema<P4S8>()
    {
        // schema methods

        public P4S8 newMessage()
        {
            return new P4S8();
        }

        public Class<P4S8> typeClass()
        {
            return P4S8.class;
        }

        public String messageName()
        {
            return P4S8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4S8.class.getName();
        }

        // p0 is checked against a minimum of 0 only when its null check returns true, e.g. a null
        // p0 never reaches verifyMin. p1 and l are only null-checked, in that order, and the
        // method returns true whenever the calls return normally.
        public boolean isInitialized(P4S8 message)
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

        public void mergeFrom(Input input, P4S8 message) throws IOException
        {
            // Runs until readFieldNumber gives 0. A second p0 or p1 overwrites the first, while a
            // second tag 3 merges into the existing l through mergeObject rather than replacing
            // it.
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
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Fields are checked and written one at a time in tag order, so when only l is null, p0
        // and p1 are already in output before the exception.
        public void writeTo(Output output, P4S8 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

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
            // A missing name yields 0, which mergeFrom treats as end of input, e.g. "p0" gives 1
            // and "" gives 0.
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
     * Handles one tag the caller has already read, with the same steps as PIPE_SCHEMA.transfer; a
     * 0 has no case and goes to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4S8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                // Moves p1 as a raw byte range; the true flag goes with p1's String type, where
                // P4KS passes false for its byte-array p1.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
                
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final Pipe.Schema<P4S8> PIPE_SCHEMA = new Pipe.Schema<P4S8>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Mirrors mergeFrom's loop but writes each value to output at once, and l is copied
            // through the pipe with P8.getPipeSchema() instead of being built as a P8.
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
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P4S8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4S8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
