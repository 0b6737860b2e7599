/*
 * Holds a byte array p0, an unsigned 32-bit p1 and a nested PK in l, together with the protostuff
 * schemas that decode, encode, check and stream this message. The shared SCHEMA object reads
 * fields into a PK4K in mergeFrom, writes them in number order in writeTo and checks them in
 * isInitialized. PIPE_SCHEMA, built around SCHEMA, passes an encoded PK4K from Input to Output
 * field by field. For the nested field it uses PK's own pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PK4K implements Message<PK4K>{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    /**
     * Texts handed to RpcValidation: the REQUIRED ones go with verifyNotNull, the KEY one with
     * verifyKey on p0, and the MIN one with verifyMin on p1.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
                        P0_KEY_ERR_MESSAGE = "P0 is invalid.",
                        P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                        P1_MIN_ERR_MESSAGE = "P1 is invalid.",
                        L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.PK l;

    /**
     * Leaves all fields null. newMessage uses this constructor, so after decoding, any field
     * absent from the input is still null.
     */
    public PK4K()
    {
        
    }

    /**
     * Stores the arguments as given, so p0 is the caller's own array and later writes to it show
     * in the message.
     */
    public PK4K(
            byte[] p0,
            Integer p1,
            com.dyuproject.protostuff.ds.PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK4K> cachedSchema()
    {
        return SCHEMA;
    }

    // schema delegate

    @SuppressWarnings("unchecked")
    static final Schema<PK4K> SCHEMA = new Schema<PK4K>()
    {
        // schema methods

        public PK4K newMessage()
        {
            return new PK4K();
        }

        public Class<PK4K> typeClass()
        {
            return PK4K.class;
        }

        public String messageName()
        {
            return PK4K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK4K.class.getName();
        }

        // A null p0 or p1 skips its second check, because verifyKey and verifyMin are reached only
        // when verifyNotNull returns true.
        public boolean isInitialized(PK4K message)
        {
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE, message.p0);
            }
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                com.dyuproject.protostuff.RpcValidation.verifyMin(
                        P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK4K message) throws IOException
        {
            // readFieldNumber is given this schema on each step; the value 0 ends the loop, and
            // every other number is handled and then the next one is read.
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
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so mergeObject can merge into it. Its return
                        // value is stored, which also covers l being null beforehand.
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PK.getSchema());
                        break;
                    default:
                        // Any number other than 1, 2 or 3 is handed to handleUnknownField with
                        // this schema, and reading continues.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Refuses to encode while p0, p1 or l is null, throwing UninitializedMessageException with
        // the field's name. Fields checked before the failing one are already written.
        public void writeTo(Output output, PK4K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PK.getSchema(), false);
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
            return number == null ? 0 : number.intValue();
        }
        
        // Filled once by the instance initializer block below as SCHEMA is constructed, and only
        // read after that by getFieldNumber.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK4K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Must be declared after SCHEMA, since it is passed SCHEMA during static initialization and
     * would receive null otherwise.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PK4K> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK4K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

    public static Schema<PK4K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK4K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
