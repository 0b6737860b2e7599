/*
 * Defines a message holding a fixed64 long p0, a uint32 int p1 and a nested PK l, together with
 * the schemas that serialize it. SCHEMA validates instances, reads fields from an Input until
 * field number 0, and writes the three fields in number order, refusing nulls. PIPE_SCHEMA wraps
 * SCHEMA to relay fields from an Input to an Output without building a P84K, and transferField
 * relays a single field chosen by number.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P84K implements Message<P84K>
{

    /**
     * Field numbers on the wire; each switch here and the fieldMap entries depend on them
     * matching.
     */
    public static final int FN_P0 = 1,
                            FN_P1 = 2,
                            FN_L = 3;

    /**
     * Nullable boxed fields; null marks a field as unset, and writeTo refuses to write it.
     */
    public Long p0;
    public Integer p1;
    public PK l;

    public P84K()
    {
        
    }
    
    /**
     * Takes the values as given; nothing is validated here.
     */
    public P84K(Long p0, Integer p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Returns the shared static SCHEMA rather than a per-instance one.
     */
    public Schema<P84K> cachedSchema()
    {
        return SCHEMA;
    }

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * The schema for this message type.
     */
    static final Schema<P84K> SCHEMA = new Schema<P84K>()
    {
        public P84K newMessage()
        {
            return new P84K();
        }
        
        public Class<P84K> typeClass()
        {
            return P84K.class;
        }
        
        public String messageName()
        {
            return P84K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P84K.class.getName();
        }
        
        // Checks that p0 and p1 are present and not negative (p1 = 0 passes, p1 = -1 fails) and
        // that l is present. It always returns true; failures are reported only through
        // RpcValidation.
        public boolean isInitialized(P84K message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }
        
        // Field number 0 ends the loop. Scalars are overwritten on repeat: 2, 2, 0 leaves p1
        // holding the second value.
        public void mergeFrom(Input input, P84K message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // Merges into the current l when one is already set, instead of discarding
                        // it.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Unrecognized numbers are passed to the Input rather than ending the
                        // read.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        

        // Null checks are interleaved with the writes, so a null p1 throws after field 1 has
        // already been written.
        public void writeTo(Output output, P84K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, 
                    PK.getSchema(), false);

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
        
        // Gives 0 for a name that is not mapped, the same number mergeFrom reads as the end of the
        // message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The initializer block that follows runs after this field is set only because it comes
        // later in the source.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();        
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Relays one field by number; 0 has no case of its own and goes to handleUnknownField.
     */
    public static void transferField(final int number, Pipe pipe, Input input, Output output,
            Schema<P84K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * SCHEMA is passed to the constructor, so this declaration must stay below it or wrappedSchema
     * would be null.
     */
    static final Pipe.Schema<P84K> PIPE_SCHEMA = new Pipe.Schema<P84K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops exactly like mergeFrom but writes values straight back out, piping l through
            // PK's pipe schema.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P84K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P84K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
