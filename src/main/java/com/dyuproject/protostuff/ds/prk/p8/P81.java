/*
 * Represents a message with a fixed64 field p0 and a nested field l of type P1, and reads, checks,
 * writes and pipes it through protostuff. SCHEMA builds instances in mergeFrom, validates them in
 * isInitialized and serializes them in writeTo. PIPE_SCHEMA wraps SCHEMA and copies the same
 * fields from an Input to an Output without building a P81. Both schemas are static singletons,
 * returned by cachedSchema, getSchema and getPipeSchema.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

public final class P81 implements Message<P81> {

    /**
     * These are the tag numbers used on the wire, and none may be 0, because readFieldNumber
     * returns 0 at the end of a message.
     */
    public static final int FN_P0 = 1;
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    public static final int FN_L = 2;
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed so that an unset field stays null, which writeTo rejects instead of writing a default.
     */
    public Long p0;
    public P1 l;
    
    public P81()
    {
        
    }
    
    public P81(Long p0, P1 l)
    {
        this.p0 = p0;
        this.l = l;
    }

    // message method

    public Schema<P81> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P81> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P81> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Must stay declared before PIPE_SCHEMA: static fields initialize in textual order, and
     * PIPE_SCHEMA is constructed from this value.
     */
    static final Schema<P81> SCHEMA = new Schema<P81>()
    {
	    // schema methods

	    public P81 newMessage()
	    {
	        return new P81();
	    }

	    public Class<P81> typeClass()
	    {
	        return P81.class;
	    }
		            
	    public String messageName()
	    {
	        return P81.class.getSimpleName();
	    }
	    
	    public String messageFullName()
	    {
	        return P81.class.getName();
	    }
		    
	    public boolean isInitialized(P81 message)
	    {
	        // The minimum check runs only when verifyNotNull returns true, so longValue() never
	        // unboxes a null. For example, p0 = -1 reaches verifyMin below its 0L bound. The
	        // method has no false path of its own.
	        if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
	        {
	            RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
	        }
	        RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
	    
	        return true;
	    }
	    
	    public void mergeFrom(Input input, P81 message) throws IOException
	    {
	        // Loops until readFieldNumber returns 0. A repeated p0 tag overwrites the earlier
	        // value, while the current l is handed to mergeObject so the input can merge into it.
	        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	        {
	            switch(number)
	            {
	                case 0:
	                    return;
	                case FN_P0: // 1
	                    message.p0 = input.readFixed64();
	                    break;
	                case FN_L: // 2
	                    message.l = input.mergeObject(message.l, P1.getSchema());
	                    break;
	                default:
	                    input.handleUnknownField(number, this);
	                    break;
	            }   
	        }
	    }

	    // Checks each field for null just before writing it, so a null l throws after p0 is
	    // already in the output. The 0L minimum is not checked here.
	    public void writeTo(Output output, P81 message) throws IOException
	    {
	        if(message.p0 == null)
	            throw new UninitializedMessageException("p0", message);
	        // A fixed64 value always takes eight bytes on the wire, whatever its size.
	        output.writeFixed64(FN_P0, message.p0, false);
	        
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

	    // An unknown name yields 0, the same value mergeFrom treats as the end of a message, so 0
	    // means no such field.
	    public int getFieldNumber(String name)
	    {
	        final Integer number = fieldMap.get(name);
	        return number == null ? 0 : number.intValue();
	    }

	    // Filled once, by the instance initializer below, when SCHEMA is created.
	    final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
	    {
	        fieldMap.put("p0", FN_P0);
	        fieldMap.put("l", FN_L);
	    }
	};

    /**
     * Handles one tag already read by the caller's own loop. It has no case for 0, so the caller
     * must stop on 0 before calling it.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P81> wrappedSchema) throws IOException {
        switch (number){
            case FN_P0: // 1
    	        output.writeFixed64(number, input.readFixed64(), false ); 
    	        break;
            case FN_L: // 2
    	        output.writeObject(number, pipe, P1.getPipeSchema(), false );
    	        break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }
    
    /**
     * Streams a serialized P81 field by field from input to output. l is copied through the pipe
     * with P1's pipe schema rather than decoded.
     */
    static final Pipe.Schema<P81> PIPE_SCHEMA = new Pipe.Schema<P81>(SCHEMA) {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)) {
                switch (number) {
                    case 0:
                        return;
		            case FN_P0: // 1
		    	        output.writeFixed64(number, input.readFixed64(), false ); 
		    	        break;
		            case FN_L: // 2
		    	       	output.writeObject(number, pipe, P1.getPipeSchema(), false );
		    	        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                        break;
                }   
            }
        }
    };

}
