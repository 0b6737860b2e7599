/*
 * Represents a message of two unsigned 32-bit integers and a nested field l, with a schema that
 * reads, writes and checks it and a pipe schema that relays it. SCHEMA.mergeFrom fills the fields
 * from an Input, writeTo emits tags 1 to 3 in order after null checks, and isInitialized applies
 * the required and minimum rules. PIPE_SCHEMA wraps SCHEMA and copies fields from input to output
 * without creating an object. The nested field uses P8's schema or pipe schema throughout.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class P448 implements Message<P448>
{
	
	/**
	 * Here l takes tag 3, not 4; each of these numbers must match across every switch and
	 * fieldMap, and 0 stays free as the end marker.
	 */
	public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;
	
	public P448() {}
	
	/**
	 * No checks on construction; nulls are found later by isInitialized or writeTo.
	 */
	public P448(Integer p0, 
			Integer p1, 			
			P8 l)
	{
		this.p0 = p0;
        this.p1 = p1;
        this.l = l;
	}
	
    /**
     * Boxed so null marks a field as unset for the required checks.
     */
    public Integer p0;
	public Integer p1;
	public P8 l;

    @Override
    public Schema<P448> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Stays above PIPE_SCHEMA because PIPE_SCHEMA hands it to its constructor, and static fields
     * are initialised in textual order.
     */
    static final Schema<P448> SCHEMA = new Schema<P448>()
    {
        public P448 newMessage()
        {
            return new P448();
        }

        public Class<P448> typeClass()
        {
            return P448.class;
        }

        public String messageName()
        {
            return P448.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P448.class.getName();
        }

         // Whether verifyMin runs depends on the boolean from verifyNotNull; p0 and p1 get a
         // minimum of 0, l only a null check, and true comes back once all calls return.
         public boolean isInitialized(P448 message)
        {        
             // the min checks only run when the field is present
             if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            	 RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
             if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            	 RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);             
             
             RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
             
             return true;
        }

        public void mergeFrom(Input input, P448 message) throws IOException
        {
            // Stops when the tag read is 0; a second p0 or p1 replaces the first, and l is merged
            // into its current value through P8's schema.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;                    
                    case FN_L:
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P448 message) throws IOException
        {
            // Null is rejected before each write because writeUInt32 takes an int and unboxing
            // null throws NullPointerException; with p1 null, p0 has already been written when the
            // exception is raised.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeUInt32(FN_P0, message.p0, false);
            
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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

        public int getFieldNumber(String fieldName)
        {
            Integer number = fieldMap.get(fieldName);
            // Any name outside fieldMap gives 0, the same number that ends mergeFrom.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
    		fieldMap.put("p1", FN_P1);            
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Handles one tag the way PIPE_SCHEMA.transfer does and has no 0 case, so looping and stopping
     * rest with the caller.
     */
    public static void transferField(int fieldNumber, Pipe pipe, Input input, Output output, Schema<P448> wrappedSchema) throws IOException
    {
        switch(fieldNumber)
        {
            case FN_P0: 
                output.writeUInt32(fieldNumber, input.readUInt32(), false);
                break;
    		case FN_P1: 
    		    output.writeUInt32(fieldNumber, input.readUInt32(), false);
                break;     
    		case FN_L: 
    			output.writeObject(fieldNumber, pipe, P8.getPipeSchema(), false);
    			break;
    		default: 
    	        input.handleUnknownField(fieldNumber, wrappedSchema);
        }   
    }
    
    /**
     * The pipe schema for pipe mode.
     */
    static final Pipe.Schema<P448> PIPE_SCHEMA = new Pipe.Schema<P448>(SCHEMA)
    {
        // Values are forwarded under their own tags as they are read, and l goes through the pipe
        // with P8's pipe schema; no required or minimum checks run in this path.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int fieldNumber = input.readFieldNumber(wrappedSchema);; 
                    fieldNumber = input.readFieldNumber(wrappedSchema))
            {
                switch(fieldNumber)
                {
                    case 0:
                        return;
                    case FN_P0: 
                        output.writeUInt32(fieldNumber, input.readUInt32(), false);
                        break;
            		case FN_P1: 
            		    output.writeUInt32(fieldNumber, input.readUInt32(), false);
                        break;            
            		case FN_L: 
            			output.writeObject(fieldNumber, pipe, P8.getPipeSchema(), false);
            			break;
                    default:
                        input.handleUnknownField(fieldNumber, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P448> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P448> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
