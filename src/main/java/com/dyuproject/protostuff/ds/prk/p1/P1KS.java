/*
 * Holds a three-field message: an int p0, raw bytes p1 and a nested PS value l. It supplies the
 * protostuff Schema that reads, writes and validates it, and a Pipe.Schema that relays it from one
 * format to another without materialising it. Reading, in both mergeFrom and transfer, loops over
 * field numbers until the Input yields 0. writeTo writes fields 1, 2, 3 in order and throws on the
 * first null. isInitialized adds checks writeTo lacks: p0 against bounds 0 and 127, and p1 through
 * verifyKey. SCHEMA is declared before PIPE_SCHEMA because the pipe schema captures it during
 * static initialisation.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

/**
 * A p-rk message.
 * 
 */
public final class P1KS implements Message<P1KS>
{

    /**
     * mergeFrom, writeTo, getFieldName, __fieldMap and transferField all key on these numbers, so
     * they must stay consistent across all of them.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public byte[] p1;
    public PS l;

    public P1KS()
    {
        
    }

    public P1KS(Integer p0, byte[] p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P1KS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P1KS> getSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P1KS> SCHEMA = new Schema<P1KS>()
    {
        // schema methods

        public P1KS newMessage()
        {
            return new P1KS();
        }

        public Class<P1KS> typeClass()
        {
            return P1KS.class;
        }

        public String messageName()
        {
            return P1KS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1KS.class.getName();
        }

        public boolean isInitialized(P1KS message)
        {
            // verifyRange is reached only when verifyNotNull returns true, so a null p0 skips the
            // range check; the same guard precedes verifyKey for p1.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // The result is always true; the calls above affect only which later checks run.
            return true;
        }

        public void mergeFrom(Input input, P1KS message) throws IOException
        {
            // End of message is signalled by field number 0, handled as case 0 inside the switch
            // rather than in the loop header.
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
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // Hands over the existing l so a second occurrence of field 3 merges into
                        // it; p0 and p1 are replaced outright on repeat.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Only nulls are rejected here; range and key rules are left to isInitialized. A null l
        // throws after p0 and p1 have been written, and the false argument marks each field as
        // non-repeated.
        public void writeTo(Output output, P1KS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);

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

        public int getFieldNumber(String name)
        {
            final Integer number = __fieldMap.get(name);
            // A name missing from __fieldMap maps to 0. Example: "p1" gives 2 and "q" gives 0.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the anonymous class's instance initialiser as SCHEMA is constructed; it
        // must list the same names as getFieldName.
        final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
        {
            __fieldMap.put("p0", FN_P0);
            __fieldMap.put("p1", FN_P1);
            __fieldMap.put("l", FN_L);
        }
    };

    // pipe schema methods

    public static Pipe.Schema<P1KS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P1KS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                // Relays the byte field as a raw range; false says it is not UTF-8 text and need
                // not be treated as a string.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                // Streams the nested message through PS's pipe schema reading from the same pipe,
                // so no PS object is created.
                output.writeObject(number, pipe, 
                        PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P1KS> PIPE_SCHEMA = 
        new Pipe.Schema<P1KS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The 0 terminator is caught in the loop condition, so transferField only ever sees
            // real field numbers.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
