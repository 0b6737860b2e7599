/*
 * Defines a message with a byte array p0, two Integer fields p1 and p2 and a nested P4 in l, plus
 * the protostuff schema and pipe schema for it. SCHEMA.mergeFrom reads fields by number into an
 * instance, writeTo writes all four in number order and throws on a null, and isInitialized runs
 * RpcValidation checks on each field. PIPE_SCHEMA wraps SCHEMA and streams each field through
 * transferField without building an instance, sending l through P4's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class PK114 implements Message<PK114>
{
    
    /**
     * Four field numbers used alike by the read, write, transfer and lookup code; 0 is left free
     * because the read loops stop on it.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    /**
     * Each failed RpcValidation check in isInitialized is reported with one of these messages.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    public Integer p1;
    public Integer p2;
    public P4 l;
    
    public PK114()
    {
        
    }
    
    /**
     * Keeps references as passed, so p0 is the caller's own array.
     */
    public PK114(byte[] p0, Integer p1, Integer p2, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    public Schema<PK114> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PK114> SCHEMA = new Schema<PK114>()
    {
        // schema methods
        
        public PK114 newMessage()
        {
            return new PK114();
        }
        
        public Class<PK114> typeClass()
        {
            return PK114.class;
        }
        
        public String messageName()
        {
            return PK114.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PK114.class.getName();
        }
        
        public boolean isInitialized(PK114 message)
        {
            // The key and range checks run only for values that verifyNotNull accepts, so a null
            // p0, p1 or p2 is reported once as required. p1 and p2 use bounds 0 and 127. The
            // method has no false result, so any failure must be raised by RpcValidation.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        public void mergeFrom(Input input, PK114 message) throws IOException
        {
            // Reads until field number 0. A second p2, e.g. 3 then 7, leaves 7; l is merged into
            // an existing P4 rather than replaced.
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Numbers other than 1 to 4 go to the input's unknown-field handler, then
                        // the loop reads on.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        // Writes p0, p1, p2, l in that order, each after its own null check; a null p1 throws
        // after p0 is already written. The checks also keep p1 and p2 from failing on unboxing.
        public void writeTo(Output output, PK114 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_P2:
                    return "p2";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A name not in fieldMap yields 0, the read loops' end marker.
            return number == null ? 0 : number.intValue();
        }
        
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field between encodings without a PK114 instance: p0 as a byte range, p1 and p2
     * read and rewritten, l passed to P4's pipe schema along with the same pipe. isInitialized is
     * not applied here.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PK114> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Declared after SCHEMA because statics initialize in textual order; wrapping it earlier would
     * pass null.
     */
    static final Pipe.Schema<PK114> PIPE_SCHEMA = new Pipe.Schema<PK114>(
        SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<PK114> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK114> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
