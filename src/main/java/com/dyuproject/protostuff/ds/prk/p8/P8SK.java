/*
 * Binds a message of three required fields, a long p0, a string p1 and a PK held in l, to
 * protostuff's Schema and Pipe.Schema. SCHEMA decodes fields by number into a P8SK in mergeFrom,
 * encodes them in number order in writeTo and validates them in isInitialized. PIPE_SCHEMA wraps
 * SCHEMA and forwards each field from an Input to an Output through transferField without a P8SK
 * in between. Both are shared static instances, and field l is delegated to PK's schemas.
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

/**
 * P8SK
 */
public final class P8SK implements Message<P8SK>
{

    /**
     * These numbers define the wire layout; every method below matches on them, so changing one
     * breaks compatibility with encoded data.
     */
    public static final int FN_P0                   = 1;
    public static final int FN_P1                   = 2;
    public static final int FN_L                    = 3;

    static final String P0_REQUIRED_ERR_MESSAGE     = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE          = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE     = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE      = "L is required.";


    /**
     * Boxed so that null can mean unset; writeTo throws for any null field.
     */
    public Long p0;
    public String p1;
    public PK l;

    public P8SK()
    {
        
    }

    public P8SK(
        Long p0,
        String p1,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P8SK> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8SK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8SK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Declared ahead of PIPE_SCHEMA on purpose, since static initialisation follows text order and
     * PIPE_SCHEMA's constructor needs SCHEMA already set.
     */
    static final Schema<P8SK> SCHEMA = new Schema<P8SK>()
    {
        // schema information

        public P8SK newMessage()
        {
            return new P8SK();
        }

        public Class<P8SK> typeClass()
        {
            return P8SK.class;
        }

        public String messageName()
        {
            return P8SK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8SK.class.getName();
        }

        public boolean isInitialized(P8SK message)
        {
            // The minimum check only runs when p0 is non-null, so it never gets null; a p0 of -1
            // falls below the minimum of 0.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0l);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8SK message) throws IOException
        {
            // The loop runs until readFieldNumber gives 0 at the end of the message, which case 0
            // turns into a return.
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
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        // Giving mergeObject the current l makes a repeated field 3 merge into it;
                        // repeated p0 or p1 values overwrite instead.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P8SK message) throws IOException
        {
            // Each null check sits right before its write, so a missing l throws after p0 and p1
            // have already been written to output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // fixed64 always writes 8 bytes, so small and large p0 values cost the same; false
            // means the field is not repeated.
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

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
            Integer number = fieldMap.get(name);
            // Unknown names give 0, the end-of-message value, so no field may be numbered 0.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the following instance initializer while SCHEMA is built, before any lookup.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };


    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8SK> wrappedSchema)
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                // Passes p1's bytes through undecoded; true tells the Input they are UTF-8 string
                // data.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    static final Pipe.Schema<P8SK> PIPE_SCHEMA = new Pipe.Schema<P8SK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops on the header's test at field number 0, passing every other number to
            // transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P8SK.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
