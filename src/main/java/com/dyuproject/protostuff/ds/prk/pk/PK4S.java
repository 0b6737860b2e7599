/*
 * Carries a byte array p0, an unsigned 32-bit p1 and a nested PS in l, with the protostuff schemas
 * that move this message to and from its encoded form. The single static SCHEMA serves all
 * instances through cachedSchema and getSchema. It decodes in mergeFrom, encodes fields 1 to 3 in
 * order in writeTo, and applies RpcValidation rules in isInitialized. PIPE_SCHEMA copies an
 * encoded PK4S straight from an Input to an Output, and transferField gives the same per-field
 * copy on its own.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PK4S implements Message<PK4S>{

    /**
     * Numbers that identify each field in the encoded form; mergeFrom, writeTo, getFieldName,
     * fieldMap and both pipe copies all rely on them.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
                        P0_KEY_ERR_MESSAGE = "P0 is invalid.",
                        P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                        P1_MIN_ERR_MESSAGE = "P1 is invalid.",
                        L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Public fields that are null until set; writeTo will not encode the message while any of them
     * is null.
     */
    public byte[] p0;
    public Integer p1;
    public com.dyuproject.protostuff.ds.PS l;

    public PK4S()
    {
        
    }

    public PK4S(
            byte[] p0,
            Integer p1,
            com.dyuproject.protostuff.ds.PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the static SCHEMA shared by every PK4S rather than making a schema per message.
     */
    public Schema<PK4S> cachedSchema()
    {
        return SCHEMA;
    }

    // schema delegate

    @SuppressWarnings("unchecked")
    static final Schema<PK4S> SCHEMA = new Schema<PK4S>()
    {
        // schema methods

        public PK4S newMessage()
        {
            return new PK4S();
        }

        public Class<PK4S> typeClass()
        {
            return PK4S.class;
        }

        public String messageName()
        {
            return PK4S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK4S.class.getName();
        }

        public boolean isInitialized(PK4S message)
        {
            // Returns true once every RpcValidation call returns, so this return value does not
            // carry the result of a check; that must come from RpcValidation.
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(
                        P0_KEY_ERR_MESSAGE, message.p0);
            }
            if(com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // Because readUInt32 gives a Java int, an encoded 4294967295 reaches verifyMin
                // here as -1.
                com.dyuproject.protostuff.RpcValidation.verifyMin(
                        P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull(
                    L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK4S message) throws IOException
        {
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
                        message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PK4S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            // Must stay ahead of writeUInt32, whose int parameter would unbox a null p1 and throw
            // NullPointerException instead.
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PS.getSchema(), false);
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

        // Returns 0 for a name not in fieldMap, including null; no field uses 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Handles one field whose number the caller has already read, in the same way as the loop in
     * PIPE_SCHEMA. A number of 0 is not special here and goes to handleUnknownField.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<PK4S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // Sends the bytes of p0 to output under the same number without storing them in a
                // PK4S.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // The nested PS is handed to PS's pipe schema over the same Pipe, so it is copied
                // field by field in the same way.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final com.dyuproject.protostuff.Pipe.Schema<PK4S> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK4S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Neither presence nor RpcValidation rules are checked while copying, so input lacking
            // a field passes through unchanged.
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
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    

    public static Schema<PK4S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK4S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
