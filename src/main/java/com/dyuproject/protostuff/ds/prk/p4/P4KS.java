/*
 * Encodes, decodes and validates a message with three required fields: an unsigned 32-bit p0, a
 * byte array p1 and a nested PS value in l. SCHEMA builds a P4KS in mergeFrom, writes it in tag
 * order in writeTo and checks it in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies the same
 * fields from an Input straight to an Output without creating a P4KS. Both decode loops stop when
 * the input reports field number 0.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class P4KS implements Message<P4KS>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    public Integer p0;
    public byte[] p1;
    public PS l;

    public P4KS()
    {
        
    }

    // constructor for fields that are required for creating a message

    public P4KS(Integer p0, byte[] p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P4KS> cachedSchema()
    {
        return SCHEMA;
    }


    /**
     * Must stay above PIPE_SCHEMA. Static fields are initialized in textual order and
     * PIPE_SCHEMA's constructor receives SCHEMA, so swapping the two would hand it null.
     */
    static final Schema<P4KS> SCHEMA = new Schema<P4KS>()
    {
        // schema methods

        public P4KS newMessage()
        {
            return new P4KS();
        }

        public Class<P4KS> typeClass()
        {
            return P4KS.class;
        }

        public String messageName()
        {
            return P4KS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4KS.class.getName();
        }

        // The range check on p0 and verifyKey on p1 run only when the matching verifyNotNull call
        // returns true, so a null field is never passed on to them; l gets only the null check,
        // and true is returned whenever every call returns normally.
        public boolean isInitialized(P4KS message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, 
                    message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, 
                        message.p0, 0);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, 
                    message.p1))
            {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, 
                            message.l);
            return true;
        }

        public void mergeFrom(Input input, P4KS message) throws IOException
        {
            // Loops until readFieldNumber yields 0. A repeated tag replaces p0 or p1 with the
            // later value, but l is passed back into mergeObject, so tags 3,3 merge two encodings
            // into one PS instead of keeping only the last.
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
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Each null check sits just before its write, so a null p1 throws after p0 has already
        // been written and output may hold part of a message.
        public void writeTo(Output output, P4KS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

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
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // Names not in the map give 0, the value mergeFrom treats as end of input, e.g. "p1"
            // gives 2 and "x" gives 0.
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
     * Handles one already-read tag with the same steps as PIPE_SCHEMA.transfer; with no case for
     * 0, a 0 falls to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4KS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                // p1 is moved as a byte range rather than read into an array; the false flag here
                // differs from the String-typed p1 fields in this package, which pass true.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
                
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final Pipe.Schema<P4KS> PIPE_SCHEMA = new Pipe.Schema<P4KS>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop shape as mergeFrom, but each value is written to output as soon as it is
            // read, and l goes through the pipe with PS's pipe schema.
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
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P4KS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4KS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
