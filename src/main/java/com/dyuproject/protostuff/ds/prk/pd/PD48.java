/*
 * Reads and writes a message with three required fields through protostuff: a fixed64 Long p0, a
 * uint32 Integer p1 and a nested P8 object l. SCHEMA is one shared instance. It creates empty
 * messages, fills them field by field in mergeFrom, and writes all three fields in number order in
 * writeTo, throwing when one is null. PIPE_SCHEMA wraps SCHEMA and uses the static transferField
 * to copy fields straight from an Input to an Output without building a PD48. cachedSchema,
 * getSchema and getPipeSchema all return these static instances.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

@SuppressWarnings("serial")
public final class PD48 implements Message<PD48>
{

    /**
     * These numbers are the tags on the wire, and mergeFrom, writeTo, getFieldName, fieldMap and
     * transferField all switch on them, so changing one changes which bytes are read and written.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    public Long p0;
    /**
     * Filled by readUInt32 into a signed int, so an unsigned value above 2147483647 arrives
     * negative; for example 3000000000 becomes -1294967296.
     */
    public Integer p1;
    public P8 l;

    public PD48()
    {
        
    }
    
    public PD48(Long p0, Integer p1, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PD48> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PD48> SCHEMA = new Schema<PD48>()
    {
        // schema information

        public PD48 newMessage()
        {
            return new PD48();
        }

        public Class<PD48> typeClass()
        {
            return PD48.class;
        }

        public String messageName()
        {
            return PD48.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD48.class.getName();
        }

        public boolean isInitialized(PD48 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // verifyMin is reached only when verifyNotNull returns true, so a null p1 is never
            // unboxed for the minimum-of-0 check; wrapped uint32 values like the one above fall
            // below that minimum.
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD48 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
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
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PD48 message) throws IOException
        {
            // Each field is checked just before it is written, so a null p1 or l throws only after
            // the earlier fields have already reached output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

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
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            // This instance initializer runs while SCHEMA is constructed, after fieldMap's own
            // initializer, so the map is filled before any getFieldNumber call.
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
            
        }
    };

    /**
     * Copies one field from input to output without creating a PD48; scalars are read and
     * rewritten under the same tag, and false marks each as not repeated.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD48> wrappedSchema) throws IOException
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
                // The nested object is streamed through the pipe with P8's pipe schema instead of
                // being decoded into a P8 object.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    /**
     * Declared after SCHEMA so static initialization hands the constructor a non-null SCHEMA;
     * swapping the two declarations would wrap null.
     */
    static final Pipe.Schema<PD48> PIPE_SCHEMA = new Pipe.Schema<PD48>(SCHEMA)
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
    
    public static Schema<PD48> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD48> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
