/*
 * Holds three required values, an Integer p0, a Long p1 and a nested PD l, and encodes them with
 * protostuff as fields 1, 2 and 3. SCHEMA does the work: mergeFrom reads tagged fields from an
 * Input into the public fields, writeTo emits them in number order, and isInitialized runs the
 * RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and, through transferField, copies each field
 * from an Input to an Output without building an instance. cachedSchema and getSchema return the
 * same shared SCHEMA.
 */
package com.dyuproject.protostuff.ds.prk.p4;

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

public final class P4DD implements Message<P4DD>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";



    /**
     * Public and nullable: a new instance from newMessage starts with all three null, and writeTo
     * throws on any that is still null.
     */
    public Integer p0;
    public Long p1;
    public PD l;

    public P4DD()
    {
        
    }

    public P4DD(
        Integer p0,
        Long p1,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P4DD> cachedSchema()
    {
        return SCHEMA;
    }

    // schema method

    public static Schema<P4DD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4DD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Must stay above PIPE_SCHEMA: static fields initialize in textual order, and PIPE_SCHEMA
     * passes SCHEMA to its constructor, which would receive null if the two were swapped.
     */
    static final Schema<P4DD> SCHEMA = new Schema<P4DD>()
    {
        // schema methods

        public P4DD newMessage()
        {
            return new P4DD();
        }

        public Class<P4DD> typeClass()
        {
            return P4DD.class;
        }

        public String messageName()
        {
            return P4DD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4DD.class.getName();
        }

        public boolean isInitialized(P4DD message)
        {
            // The minimum of 0 is checked only when verifyNotNull returns true, so a null p0 gets
            // just the required message; the method returns true whenever every verify call
            // returns normally.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P4DD message) throws IOException
        {
            // Loops until readFieldNumber returns 0; a field seen twice is read twice and the last
            // scalar wins, so field 1 carrying 5 then 7 leaves p0 at 7.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readUInt32();
                        break;
                    }
                    case FN_P1:
                    {
                        message.p1 = input.readFixed64();
                        break;
                    }
                    case FN_L:
                    {
                        // Passing the current l lets mergeObject build on an existing nested
                        // message rather than always starting a new one.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    }
                    default:
                    {
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }

        // Fields go out as 1, 2, 3; a null field throws UninitializedMessageException naming it,
        // after the earlier fields are already written, so the output can hold a partial message.
        public void writeTo(Output output, P4DD message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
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
            Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field under the same number without building a P4DD; scalars are decoded and
     * re-encoded, so a uint32 of 300 still takes two varint bytes and p1 always eight fixed bytes.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4DD> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P1:
            {
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            }
            case FN_L:
            {
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            }
            default:
            {
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    static final Pipe.Schema<P4DD> PIPE_SCHEMA = new Pipe.Schema<P4DD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Tag 0 ends the current message; every other tag, known or not, goes through
            // transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P4DD.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
