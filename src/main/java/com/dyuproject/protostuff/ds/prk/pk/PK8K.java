/*
 * Carries three required fields (byte array p0, 64-bit p1 and nested PK l) and serializes them
 * with protostuff. SCHEMA's mergeFrom reads fields into an instance and its writeTo writes them
 * out, throwing on any null field. PIPE_SCHEMA wraps SCHEMA and copies fields from Input to Output
 * through transferField without an intermediate PK8K. All paths key on the FN_ numbers, and
 * fieldMap with getFieldName maps between those numbers and field names.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class PK8K implements Message<PK8K>
{

    /**
     * Wire field numbers that mergeFrom, writeTo, transferField and the name lookups share.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public static Schema<PK8K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK8K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    public PK8K()
    {
        
    }
    
    public PK8K(
        byte[] p0,
        Long p1,
        PK l
    )
    {
        // Stores the arguments as they are. p0 aliases the caller's byte array.
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
        
    }

    @Override
    public Schema<PK8K> cachedSchema()
    {
        return SCHEMA;
    }
    
    public byte[] p0;
    public Long p1;
    public PK l;

    static final Schema<PK8K> SCHEMA = new Schema<PK8K>()
    {
        // schema methods

        @Override
        public PK8K newMessage()
        {
            return new PK8K();
        }

        public Class<PK8K> typeClass()
        {
            return PK8K.class;
        }

        public String messageName()
        {
            return PK8K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK8K.class.getName();
        }

        public boolean isInitialized(PK8K message)
        {
            // p0 is passed to verifyKey, and p1 to verifyMin with minimum 0L, only when
            // verifyNotNull returns true for them. l is only null-checked. True is returned
            // whenever these calls return normally.
            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            }            if (com.dyuproject.protostuff.RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0L);
            }            com.dyuproject.protostuff.RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK8K message) throws IOException
        {
            // Reads until readFieldNumber returns 0, ending the message. A repeated p0 or p1 keeps
            // its last value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // The existing l is passed in, so later field 3 data merges into it
                        // instead of replacing it.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Unlisted numbers are given to handleUnknownField, and the loop goes on.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PK8K message) throws IOException
        {
            // Null checks come just before each write. A null p1 or l therefore throws after the
            // fields before it were written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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
            // An unknown name yields 0, which no field uses and which mergeFrom treats as the end.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the initializer block as SCHEMA is constructed, ahead of any lookup.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
                        fieldMap.put("p0", FN_P0);
                        fieldMap.put("p1", FN_P1);
                        fieldMap.put("l", FN_L);
        }
    };
    
    static final Pipe.Schema<PK8K> PIPE_SCHEMA = new Pipe.Schema<PK8K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends at 0 like mergeFrom, but sends each field to transferField instead of a
            // message.
            for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)) 
            {
                switch (number) 
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    
    /**
     * Copies one field from input to output with the same number. wrappedSchema is used only for
     * unknown numbers.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PK8K> wrappedSchema) throws IOException
    {
        switch (number) 
        {
            case FN_P0:
                // p0 is copied as a byte range, with no byte array read in between.
                input.transferByteRangeTo(output, false, number, false);
                // Field 2 is decoded and re-encoded as fixed64.
                break;            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                // Field 3 uses PK's pipe schema on the same pipe, so the nested message is
                // streamed too.
                break;            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

}
