/*
 * Defines a three-field message (an int p0, a byte array p1 and a nested P4 message l) with a
 * schema that reads, writes and checks it, and a pipe schema that copies it between formats
 * without building an instance. mergeFrom and transfer both pull field numbers from the Input
 * until it yields 0 and dispatch on FN_P0, FN_P1 and FN_L. writeTo emits the same three numbers in
 * that order. Every instance shares the static SCHEMA and PIPE_SCHEMA through cachedSchema,
 * getSchema and getPipeSchema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P1K4 implements Message<P1K4>
{
    /**
     * These are the wire field numbers; every switch and fieldMap below keys on them, so
     * renumbering one changes the encoded form.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * The fields are public and stay null until set; writeTo throws for whichever of them is null.
     */
    public Integer p0;
    public byte[] p1;
    public P4 l;

    public P1K4()
    {
        
    }

    /**
     * Assigns the arguments directly and checks nothing; isInitialized and writeTo do the
     * checking.
     */
    public P1K4(Integer p0, byte[] p1, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    @Override
    public Schema<P1K4> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * fieldMap is its only state; it is filled once at construction and only read after that.
     */
    static final Schema<P1K4> SCHEMA = new Schema<P1K4>()
    {
        @Override
        public P1K4 newMessage()
        {
            return new P1K4();
        }

        @Override
        public Class<P1K4> typeClass()
        {
            return P1K4.class;
        }

        @Override
        public String messageName()
        {
            return P1K4.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return P1K4.class.getName();
        }

        @Override
        public boolean isInitialized(P1K4 message)
        {
            // The range check with bounds 0 and 127 runs only if verifyNotNull reports p0 present.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // The key check on p1 likewise runs only for a non-null array.
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returns true whenever the checks complete without throwing, whatever verifyNotNull
            // returned.
            return true;
        }

        @Override
        public void mergeFrom(Input input, P1K4 message) throws IOException
        {
            // A field number of 0 marks the end, so the loop only leaves through the return in
            // case 0.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // Repeated occurrences overwrite, so the last value read is kept.
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // Handing in the current l makes a repeated field 3 merge into the
                        // existing P4 rather than replace it.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Unrecognized numbers are handed back to the Input with this schema.
                        input.handleUnknownField(number, this);
                }
            }
        }


        @Override
        public void writeTo(Output output, P1K4 message) throws IOException
        {
            // Checks and writes are interleaved, so a null p1 throws after p0 has already been
            // written.
            if (message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeInt32(FN_P0, message.p0, false);

            if (message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            output.writeByteArray(FN_P1, message.p1, false);

            if (message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        @Override
        public String getFieldName(int number)
        {
            switch (number)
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

        @Override
        public int getFieldNumber(String name)
        {
            // A missing name gives 0, matching the end marker of the read loops. For example, "p1"
            // gives 2 and "q" gives 0.
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // This must precede the initializer block that fills it, since instance initializers run
        // in textual order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Streams one field across. p0 is decoded and re-encoded, p1 is copied as a byte range, and l
     * is forwarded through P4's pipe schema on the same pipe, so no message objects are created.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1K4> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }

    }

    static final Pipe.Schema<P1K4> PIPE_SCHEMA = new Pipe.Schema<P1K4>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // This mirrors mergeFrom's loop, but sends every nonzero number, known or not, to
            // transferField.
            for (int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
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

    public static Schema<P1K4> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1K4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
