/*
 * Holds a required fixed64 p0, a p1 encoded as uint32 and a nested P1 object l, with the
 * protostuff schemas that decode, encode, validate and pipe the message. The shared SCHEMA has a
 * mergeFrom that reads fields until number 0 and a writeTo that emits p0, p1 and l in order,
 * throwing on any null. Its isInitialized checks presence and a minimum of 0 for p1. PIPE_SCHEMA
 * relies on transferField to copy each field with the same encoding, without building a PD41.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class PD41 implements Message<PD41>
{
    /**
     * The switches and fieldMap all key on these numbers, and changing one breaks data that was
     * already encoded.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Boxed so that null means unset; writeTo throws for any of the three left null.
     */
    public Long p0;
    
    public Integer p1;
    
    public P1 l;

    public PD41()
    {
        
    }

    public PD41(
        Long p0,
        Integer p1,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PD41> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PD41> SCHEMA = new Schema<PD41>()
    {
        // schema methods

        public PD41 newMessage()
        {
            return new PD41();
        }

        public Class<PD41> typeClass()
        {
            return PD41.class;
        }

        public String messageName()
        {
            return PD41.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD41.class.getName();
        }

        public boolean isInitialized(PD41 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // p1.intValue() is reached only when verifyNotNull returns true, so a null p1 cannot
            // unbox here. Minimum 0 is the only bound.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD41 message) throws IOException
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
                        // readUInt32 returns a Java int, so a wire value above 2147483647, for
                        // example 3000000000, arrives negative and falls below the minimum of 0
                        // that isInitialized checks.
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so that a repeated field 3 merges into it; a
                        // repeated scalar simply keeps the last value read.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        
        public void writeTo(Output output, PD41 message) throws IOException
        {
            // A null field throws when its turn comes, after the earlier fields are written, and
            // p1's minimum is not checked here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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
            // An unknown name returns 0, the end-of-message marker: "p1" gives 2 and "w" gives 0.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD41> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                // p1 is read and written as uint32, matching mergeFrom and writeTo, so its bits
                // pass through unchanged.
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Must follow SCHEMA, because static fields initialize in textual order and this constructor
     * needs SCHEMA.
     */
    static final Pipe.Schema<PD41> PIPE_SCHEMA = new Pipe.Schema<PD41>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PD41> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD41> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
