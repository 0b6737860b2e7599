/*
 * Encodes and decodes PSDD, whose fields are a String p0, a Long p1 and an l of type PD, using
 * protostuff's Schema and Pipe.Schema. Reading fills a PSDD field by field until the input reports
 * number 0; writing refuses any null field; piping copies an encoded PSDD from input to output
 * through PIPE_SCHEMA, which wraps SCHEMA. Reading, writing and piping pass the nested l to PD's
 * schema or pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

@SuppressWarnings("unused")
public final class PSDD implements Message<PSDD>
{

    /**
     * Field numbers 1 to 3 are shared by every switch below and by fieldMap.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    

    /**
     * All three are required: writeTo throws on null in any of them.
     */
    public String p0;
    public Long p1;
    public PD l;

    @Override
    public Schema<PSDD> cachedSchema() {
        return SCHEMA;
    }

    public PSDD()
    {
        

    }

    public PSDD(
            String p0,
            Long p1,
            PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
        
    }

    /**
     * Declared ahead of PIPE_SCHEMA so it is already set when static initialization builds the
     * pipe schema from it.
     */
    static final Schema<PSDD> SCHEMA = new Schema<PSDD>()
    {
        // schema methods

        @Override
        public PSDD newMessage() {
            return new PSDD();
        }

        @Override
        public Class<PSDD> typeClass() {
            return PSDD.class;
        }

        @Override
        public String messageName() {
            return PSDD.class.getSimpleName();
        }

        @Override
        public String messageFullName() {
            return PSDD.class.getName();
        }

        @Override
        public boolean isInitialized(PSDD message) {
            // Runs the null check on p0, then p1, then l, with the matching text each time, then
            // returns true.
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        @Override
        public void mergeFrom(Input input, PSDD message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // Number 0 marks the end of the message and is the loop's only return.
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_P1:
                        // Reads eight fixed bytes; a second field 2 overwrites the first.
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passes the existing l, possibly null, to PD's schema and keeps what
                        // comes back.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PSDD message) throws IOException
        {
            // Check-then-write per field: a null p1 throws after p0 has already gone to the
            // output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // false marks l as a single, non-repeated nested message.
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
            final Integer number = fieldMap.get(name);
            // Example: "l" maps to 3; a name not in fieldMap, such as "p2", maps to 0.
            return number == null ? 0 : number.intValue();
        }

        // Built per schema instance; the block below runs after this line and fills it with the
        // three names.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
            
        }
    };
    
    /**
     * Transfers the incoming (input) message directly to the output (pipe).
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PSDD> wrappedSchema) throws IOException {
        // Applies PIPE_SCHEMA's per-field rules to a single number the caller has already read.
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                // p1 is decoded and written again as fixed64 under the same number.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                // Other numbers go to the input's unknown-field handling with the wrapped schema.
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<PSDD> PIPE_SCHEMA = new Pipe.Schema<PSDD>(SCHEMA) {

        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            // Same shape as mergeFrom, but each field goes straight to the output.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }

    };

    public static Schema<PSDD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PSDD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
