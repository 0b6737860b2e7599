/*
 * Represents a message of two Integer fields and a nested P4 object, plus the schema and pipe
 * schema used to read, write, check and copy it. SCHEMA binds field numbers 1 to 3 to p0, p1 and
 * l: mergeFrom fills the fields from an Input, writeTo writes them in that order, and
 * isInitialized checks them with RpcValidation. PIPE_SCHEMA wraps SCHEMA and relies on
 * transferField to copy fields from an Input to an Output.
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

public final class P114 implements Message<P114>
{

    public static final int FN_P0 = 1;
    
    public static final int FN_P1 = 2;
    
    /**
     * l is field 3 here; every switch and fieldMap must use this same number.
     */
    public static final int FN_L = 3;


    /**
     * Null means unset; writeTo throws UninitializedMessageException for any null field.
     */
    public Integer p0;
    
    public Integer p1;
    
    public P4 l;

    
    public P114()
    {
        
    }
    
    // constructor
    
    public P114(Integer p0,Integer p1,P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method
    
    public Schema<P114> cachedSchema()
    {
        return SCHEMA;
    }

    
    /**
     * Messages handed to RpcValidation: a required text for each field and range texts for p0 and
     * p1.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
                    P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                    P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
                    L_REQUIRED_ERR_MESSAGE = "L is required.";


    
    static final Schema<P114> SCHEMA = new Schema<P114>()
    {

        public P114 newMessage()
        {
            return new P114();
        }

        public Class<P114> typeClass()
        {
            return P114.class;
        }

        public String messageName()
        {
            return P114.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P114.class.getName();
        }

        public boolean isInitialized(P114 message)
        {
            // verifyRange with bounds 0 and 127 runs only after verifyNotNull returns true for the
            // same field.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Always returns true once the checks return.
            return true;

        }

        public void mergeFrom(Input input, P114 message) throws IOException
        {
            // Stops on field number 0; unknown numbers such as 4 are passed to handleUnknownField
            // rather than failing the read.
            for (int number = input.readFieldNumber(this);; number = input
                    .readFieldNumber(this)) 
            {
                switch (number)
                {
                case 0:
                    return;
                case FN_P0:
                    message.p0 = input.readInt32();
                    break;
                case FN_P1:
                    message.p1 = input.readInt32();
                    break;
                case FN_L:
                    // The existing l is given to mergeObject so it can be merged into instead of
                    // replaced.
                    message.l = input.mergeObject(message.l,
                            P4.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
                }   
            }
        }

        // Fields are written in number order; a null l throws after p0 and p1 are already on the
        // output.
        public void writeTo(Output output, P114 message) throws IOException
        {
            if(null == message.p0)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(null == message.p1)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
			
            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0; for example "p1" gives 2 and "p2" gives 0, since this type has
            // no p2.
            return number == null ? 0 : number.intValue();
        }

        // The block below fills this map; it runs after the field is assigned because instance
        // initializers follow textual order.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
			fieldMap.put("l", FN_L);
        }

    };

    /**
     * Copies one field by number: ints are read and rewritten unchanged, and l is streamed through
     * P4's pipe schema on the same pipe.
     */
    public static void transferField(int number,  Pipe pipe, Input input, Output output, Schema<P114> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * Declared after SCHEMA so it receives an initialized schema, given static initialization in
     * textual order.
     */
    static final Pipe.Schema<P114> PIPE_SCHEMA = new Pipe.Schema<P114>(SCHEMA){
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads field numbers until 0 and never builds a P114.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    

    public static Schema<P114> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P114> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
