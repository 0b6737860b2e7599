/*
 * Defines a message with an unsigned integer p0, a string p1 and a nested PD value l, plus the
 * protostuff schemas that read, write and pipe it. SCHEMA does the object work: mergeFrom fills a
 * P4SD from an Input, writeTo emits its three fields in tag order, and isInitialized runs the
 * RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and streams fields straight from an Input to an
 * Output through transferField, with no P4SD built. Both reading loops stop when the input yields
 * field number 0, and both send unrecognized numbers to handleUnknownField.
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

public final class P4SD implements Message<P4SD>
{




    /**
     * Wire tags shared by mergeFrom, writeTo, transferField and the name map; none is 0, since 0
     * ends every read loop.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed so that null can mean "not set", which writeTo rejects with
     * UninitializedMessageException.
     */
    public Integer p0;
    public String p1;
    public PD l;

    public P4SD()
    {
        
    }

    public P4SD(
        Integer p0,
        String p1,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    @Override
    public Schema<P4SD> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * One shared instance is returned by cachedSchema and getSchema, so its fieldMap is built once
     * for the class.
     */
    static final Schema<P4SD> SCHEMA = new Schema<P4SD>()
    {

        @Override
        public P4SD newMessage()
        {
            return new P4SD();
        }

        
        @Override
        public Class<P4SD> typeClass()
        {
            return P4SD.class;
        }

        @Override
        public String messageName()
        {
            return P4SD.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return P4SD.class.getName();
        }

        @Override
        public boolean isInitialized(P4SD message)
        {
            // The lower-bound check runs only when p0 is present, so a null p0 is reported as
            // missing but never range-checked; a p0 of -1 falls below the bound 0.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            }
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Every path that gets here returns true, so the result alone never marks the message
            // as incomplete.
            return true;
        }

        @Override
        public void mergeFrom(Input input, P4SD message) throws IOException
        {
            // Reads tags until the input returns 0; a tag may appear more than once or in any
            // order.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A repeated p0 or p1 tag overwrites the earlier value, so the last one
                        // read wins.
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        // Merges into any existing l instead of replacing it, so fields already
                        // set on the nested value are kept unless the input overrides them.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        @Override
        public void writeTo(Output output, P4SD message) throws IOException
        {
            // Checks run in tag order, so a null p1 throws only after p0 has already been written
            // to the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        @Override
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Unknown numbers give null rather than an exception.
                default: return null;
            }
        }

        @Override
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name maps to 0, the same value the read loops treat as end of message.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is created, before any call can
        // reach getFieldNumber.
        final HashMap<String,Integer> fieldMap =  new HashMap<>();

        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    
    /**
     * Copies a single field from the input to the output through the {@link Pipe}.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4SD> wrappedSchema) throws IOException {
        switch(number)
        {

            case FN_P0:
                // p0 is decoded and written again as a uint32 under the same tag.
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                // p1 is copied as its raw byte range without building a Java String; the true
                // argument marks the bytes as string data.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                // l is streamed field by field through the nested PD pipe schema instead of being
                // read into an object.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }

    static final Pipe.Schema<P4SD> PIPE_SCHEMA = new Pipe.Schema<P4SD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same end-of-message rule as mergeFrom: tag 0 returns, and every other tag, known or
            // not, goes to transferField.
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

    public static Schema<P4SD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4SD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
