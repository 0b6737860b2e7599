/*
 * Holds a message of three required fields, an int p0, a string p1 and a nested PD l, and defines
 * how protostuff reads, writes and validates it. SCHEMA works by field number: mergeFrom reads
 * numbered fields until it sees 0, and writeTo emits fields 1, 2 and 3 in order, throwing on the
 * first null. PIPE_SCHEMA wraps SCHEMA and relays an encoded message field by field through
 * transferField without building a P1SD instance, passing l through PD's own pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class P1SD implements Message<P1SD>
{

    /**
     * Wire numbers shared by every method below; changing one makes already encoded data
     * unreadable, and 0 must stay unused since it ends a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public String p1;
    public PD l;

    /**
     * Used by newMessage; fields stay null until mergeFrom sets them.
     */
    public P1SD()
    {
        
    }
    
    public P1SD(Integer p0,String p1,PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P1SD> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P1SD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1SD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P1SD> SCHEMA = new Schema<P1SD>()
    {
        // schema methods

        public P1SD newMessage()
        {
            return new P1SD();
        }

        public Class<P1SD> typeClass()
        {
            return P1SD.class;
        }

        public String messageName()
        {
            return P1SD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1SD.class.getName();
        }

        // p0 reaches verifyRange, with bounds 0 and Byte.MAX_VALUE (127), only when verifyNotNull
        // reports it present; the result is true whenever the verify calls return normally.
        public boolean isInitialized(P1SD message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 
                        0, Byte.MAX_VALUE);
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1SD message) throws IOException
        {
            // Fields may come in any order or repeat; a repeated p0 or p1 overwrites, while l is
            // passed to mergeObject together with its current value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Each field is checked just before it is written, so a null p1 or l throws after earlier
        // fields have already gone to output.
        public void writeTo(Output output, P1SD message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Returns 0 for an unknown name, the value mergeFrom treats as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is built, and only read afterwards.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field during a pipe transfer: p0 is decoded and re-encoded, p1 moves as a raw
     * byte range without becoming a String, and l streams through PD's pipe schema on the same
     * pipe.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output, final Schema<P1SD> wrappedSchema) 
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                // p1
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                // l
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Must stay after SCHEMA, since static fields initialize in textual order and this constructor
     * would otherwise receive a null SCHEMA.
     */
    static final Pipe.Schema<P1SD> PIPE_SCHEMA = new Pipe.Schema<P1SD>(SCHEMA)
    {
        // Ends at field number 0, as mergeFrom does; every other number, known or not, goes
        // through transferField.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // protostuff: direct transfer, bypassing deserialization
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

}
