/*
 * Defines a message with a number p0 and a nested P1 value l, plus the two schemas that move it to
 * and from a protostuff stream. SCHEMA fills a P41 through mergeFrom, writes it through writeTo in
 * field-number order, and maps field names to numbers and back. PIPE_SCHEMA wraps SCHEMA and
 * copies fields straight from an Input to an Output through transferField, without building a P41.
 * Both handle l through P1's own schema or pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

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

public final class P41 implements Message<P41>
{
    /**
     * Wire field numbers; readFieldNumber yields 0 at the end of a message, so real fields start
     * at 1.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    // p0

    public Integer p0;
    
    // l

    public P1 l;
    
    
    public P41() {}
    
    public P41(
        Integer p0,
        P1 l
    )
    {
        this.p0 = p0;
        this.l = l;
    }
    
    /**
     * Returns the one static SCHEMA shared by every instance rather than building a new one.
     */
    public Schema<P41> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P41> SCHEMA = new Schema<P41>()
	{
        // schema methods

        public P41 newMessage()
        {
            return new P41();
        }

        public Class<P41> typeClass()
        {
            return P41.class;
        }

        public String messageName()
        {
            return P41.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P41.class.getName();
        }
        
        // p0 is checked against the minimum 0 only after verifyNotNull returns true, so a null p0
        // never reaches verifyMin. The method returns true on every path that finishes, so any
        // rejection comes from the RpcValidation calls themselves.
        public boolean isInitialized(P41 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P41 message) throws IOException
        {
            // Loops until readFieldNumber returns 0; a field that appears twice overwrites the
            // first value, e.g. p0 read as 3 and then 9 ends as 9.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so the nested fields merge into an existing
                        // P1 rather than starting from scratch.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Any other number goes back to the input with this schema, and reading
                        // then continues with the next field.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P41 message) throws IOException
        {
            // Each field is checked just before it is written, so a null l throws only after p0
            // has already been written to the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The false flag marks p0 as a single, non-repeated value.
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Unknown names give 0, the value mergeFrom treats as end of message; e.g. "l" gives 2 and
        // "x" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Declared before the initializer block so the map already exists when the block fills it
        // while SCHEMA is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
	};
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
	
	/**
	 * Copies one field by number from input to output; for l the pipe streams the nested P1
	 * through P1's pipe schema instead of decoding it.
	 */
	public static void transferField(int number, final Pipe pipe, final Input input, final Output output, final Schema<P41> wrappedSchema) throws IOException 
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                return;
        } 
    }

    /**
     * Must follow SCHEMA, because it is built from SCHEMA during static initialization and uses it
     * as wrappedSchema.
     */
    static final Pipe.Schema<P41> PIPE_SCHEMA = new Pipe.Schema<P41>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads numbers until 0 and hands each one to transferField, which also sends unknown
            // numbers back to the input.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                    P41.transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P41> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P41> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
