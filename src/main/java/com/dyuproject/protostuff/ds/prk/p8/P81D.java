/*
 * Represents a message with a fixed64 field p0, an int32 field p1 and a nested field l of type PD,
 * and reads, checks, writes and pipes it through protostuff. SCHEMA creates instances and fills
 * them in mergeFrom, checks presence and bounds in isInitialized, and writes tags 1 to 3 in order
 * in writeTo. PIPE_SCHEMA wraps SCHEMA and forwards the same tags from an Input to an Output
 * without building a P81D. transferField forwards one tag for callers that drive their own loop.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

public final class P81D implements Message<P81D> {

    public static final int FN_P0 = 1;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    /**
     * isInitialized only accepts p1 in 0 to 127, so a valid p1 is always a one-byte varint on the
     * wire.
     */
    public static final int FN_P1 = 2;
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    public static final int FN_L = 3;
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed, so that a missing value stays null and writeTo can refuse it.
     */
    public Long p0;
    public Integer p1;
    public PD l;
    
    public P81D()
    {
        
    }
    
    public P81D(Long p0, Integer p1, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P81D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P81D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P81D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Must stay declared ahead of PIPE_SCHEMA, since static initializers run in source order and
     * PIPE_SCHEMA is built from this instance.
     */
    static final Schema<P81D> SCHEMA = new Schema<P81D>()
    {
	    // schema methods

	    public P81D newMessage()
	    {
	        return new P81D();
	    }

	    public Class<P81D> typeClass()
	    {
	        return P81D.class;
	    }
		            
	    public String messageName()
	    {
	        return P81D.class.getSimpleName();
	    }
	    
	    public String messageFullName()
	    {
	        return P81D.class.getName();
	    }
		    
	    public boolean isInitialized(P81D message)
	    {
	        // verifyNotNull's result gates each bound check, so a null is never unboxed. For
	        // example, p1 = 128 reaches verifyRange above 127.
	        if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
	        {
	            RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
	        }
	        if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
	        {
	            RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
	        }
	        RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
	    
	        // The method has no false path and returns true whenever it returns.
	        return true;
	    }
	    
	    public void mergeFrom(Input input, P81D message) throws IOException
	    {
	        // Reads tags until 0 marks the end. A duplicate scalar tag replaces the earlier value,
	        // and the current l is passed to mergeObject so the input can merge into it.
	        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	        {
	            switch(number)
	            {
	                case 0:
	                    return;
	                case FN_P0: // 1
	                    message.p0 = input.readFixed64();
	                    break;
	                case FN_P1: // 2
	                    message.p1 = input.readInt32();
	                    break;
	                case FN_L: // 3
	                    message.l = input.mergeObject(message.l, PD.getSchema());
	                    break;
	                default:
	                    // Tags outside 1 to 3 go to the input's handler with this schema, and
	                    // reading then goes on.
	                    input.handleUnknownField(number, this);
	                    break;
	            }   
	        }
	    }

	    // Checks each field for null just before writing it, so a null l throws with p0 and p1
	    // already written. Out-of-range values are not rejected here.
	    public void writeTo(Output output, P81D message) throws IOException
	    {
	        if(message.p0 == null)
	            throw new UninitializedMessageException("p0", message);
	        // fixed64 always uses eight bytes, even for p0 = 0.
	        output.writeFixed64(FN_P0, message.p0, false);
	        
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

	    // A missing name returns 0, which is also the end-of-message tag, so 0 never names a
	    // field.
	    public int getFieldNumber(String name)
	    {
	        final Integer number = fieldMap.get(name);
	        return number == null ? 0 : number.intValue();
	    }

	    // Filled once, by the instance initializer below, when SCHEMA is constructed.
	    final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
	    {
	        fieldMap.put("p0", FN_P0);
	        fieldMap.put("p1", FN_P1);
	        fieldMap.put("l", FN_L);
	    }
	};

    /**
     * Forwards a single tag the caller has already read. It has no case for 0, so the caller must
     * stop on 0 before calling.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P81D> wrappedSchema) throws IOException {
        switch (number){
            case FN_P0: // 1
    	        output.writeFixed64(number, input.readFixed64(), false ); 
    	        break;
            case FN_P1: // 2
    	        output.writeInt32(number, input.readInt32(), false ); 
    	        break;
            case FN_L: // 3
    	        output.writeObject(number, pipe, PD.getPipeSchema(), false );
    	        break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }
    
    /**
     * Forwards a serialized P81D tag by tag. Scalars keep their encodings, and l passes through
     * the pipe with PD's pipe schema.
     */
    static final Pipe.Schema<P81D> PIPE_SCHEMA = new Pipe.Schema<P81D>(SCHEMA) {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)) {
                switch (number) {
                    case 0:
                        return;
		            case FN_P0: // 1
		    	        output.writeFixed64(number, input.readFixed64(), false ); 
		    	        break;
		            case FN_P1: // 2
		    	        output.writeInt32(number, input.readInt32(), false ); 
		    	        break;
		            case FN_L: // 3
		    	       	output.writeObject(number, pipe, PD.getPipeSchema(), false );
		    	        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                        break;
                }   
            }
        }
    };

}
