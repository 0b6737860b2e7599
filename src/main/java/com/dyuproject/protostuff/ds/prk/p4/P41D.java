/*
 * Defines a message with two numbers, p0 and p1, and a nested PD value l, plus the schemas that
 * read, write and pipe it through protostuff. SCHEMA fills a P41D in mergeFrom, checks it in
 * isInitialized and writes fields 1 to 3 in order in writeTo. PIPE_SCHEMA wraps SCHEMA and copies
 * each field straight from an Input to an Output through transferField, without a P41D in between.
 * l goes through PD's schema or pipe schema.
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

public final class P41D implements Message<P41D>
{
    /**
     * Wire field numbers 1 to 3; readFieldNumber yields 0 at the end of a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    // p0

    public Integer p0;
    
    // p1

    public Integer p1;
    
    // l

    public PD l;
    
    
    public P41D() {}
    
    public P41D(
        Integer p0,
        Integer p1,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    /**
     * Returns the one static SCHEMA shared by every instance.
     */
    public Schema<P41D> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    static final Schema<P41D> SCHEMA = new Schema<P41D>()
	{
        // schema methods

        public P41D newMessage()
        {
            return new P41D();
        }

        public Class<P41D> typeClass()
        {
            return P41D.class;
        }

        public String messageName()
        {
            return P41D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P41D.class.getName();
        }
        
        // A bound is checked only when verifyNotNull returns true for that field. p0 has a minimum
        // of 0, and p1 is checked against the bounds 0 and 127, e.g. 127 is the upper bound and
        // 128 lies above it. The method returns true on every path that finishes.
        public boolean isInitialized(P41D message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P41D message) throws IOException
        {
            // Reads until field number 0; when a field repeats, its last value wins.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // p0 is read unsigned and p1 signed; writeTo and transferField write them
                        // the same way.
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // The existing l is passed so nested fields merge into the PD it already
                        // holds.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Numbers other than 1 to 3 go back to the input with this schema, and the
                        // loop continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P41D message) throws IOException
        {
            // Each field is checked right before it is written, so a later null field throws once
            // earlier fields are already on the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The false flag marks a single, non-repeated value.
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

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

        // Unknown names give 0, e.g. "p1" gives 2 and "w" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Declared ahead of the initializer block so the map exists when the block fills it while
        // SCHEMA is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
	};
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
	
	/**
	 * Copies one field by number from input to output with SCHEMA's read and write types; l is
	 * streamed through PD's pipe schema without decoding it.
	 */
	public static void transferField(int number, final Pipe pipe, final Input input, final Output output, final Schema<P41D> wrappedSchema) throws IOException 
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                return;
        } 
    }

    /**
     * Must follow SCHEMA, since it is built from SCHEMA during static initialization and keeps it
     * as wrappedSchema.
     */
    static final Pipe.Schema<P41D> PIPE_SCHEMA = new Pipe.Schema<P41D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads numbers until 0 and passes each one to transferField, including unknown ones.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                    P41D.transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<P41D> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P41D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
