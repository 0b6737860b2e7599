/*
 * Carries three unsigned 32-bit integers and a nested field l, and supplies the schema that
 * parses, serialises and validates them and a pipe schema that relays them between formats.
 * Parsing goes through SCHEMA.mergeFrom, serialising goes through writeTo in tag order 1 to 4, and
 * validation goes through isInitialized. PIPE_SCHEMA wraps SCHEMA and copies fields directly from
 * Input to Output. The nested field is handled by PS's schema in the object paths and by PS's pipe
 * schema in the pipe paths.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class P444S implements Message<P444S>
{
	
	/**
	 * Tag values written on the wire; none may be 0, since that number ends the read loops, and
	 * every switch and fieldMap must agree on them.
	 */
	public static final int FN_P0 = 1, FN_P1 = 2, FN_P2 = 3, FN_L = 4;
	
	static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
	static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
	static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
	static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
	static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
	static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
	static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
	
	public P444S() {}
	
	/**
	 * Assigns the values without validation; isInitialized and writeTo are where nulls are caught.
	 */
	public P444S(Integer p0, 
			     Integer p1, 
				 Integer p2, 
				 PS l)
	{
		this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
	}
	
    /**
     * Left as Integer so an unset field stays null instead of defaulting to 0.
     */
    public Integer p0;
	public Integer p1;
	public Integer p2;
	public PS l;

    @Override
    public Schema<P444S> cachedSchema()
    {
        return SCHEMA;
    }    
    
    /**
     * Has to precede PIPE_SCHEMA in the source, because static initialisation runs top to bottom
     * and PIPE_SCHEMA passes this value to its constructor.
     */
    static final Schema<P444S> SCHEMA = new Schema<P444S>()
    {
        public P444S newMessage()
        {
            return new P444S();
        }

        public Class<P444S> typeClass()
        {
            return P444S.class;
        }

        public String messageName()
        {
            return P444S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P444S.class.getName();
        }

         // The required check decides whether the minimum check runs; with all fields set, each p
         // value is held to a minimum of 0 and l only to being non-null, after which true is
         // returned.
         public boolean isInitialized(P444S message)
        {        
             // the min checks only run when the field is present
             if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            	 RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
             
             if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            	 RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
             
             if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            	 RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
             
             RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
             
             return true;
        }

        public void mergeFrom(Input input, P444S message) throws IOException
        {
            // Each readFieldNumber result picks a case until 0 returns; a repeated p tag keeps the
            // last value read, and mergeObject receives the current l so data from the input is
            // merged into it.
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
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Unrecognised tags go to the Input along with this schema, and the loop
                        // carries on.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P444S message) throws IOException
        {
            // The null check must precede the write because unboxing null for the int parameter
            // throws NullPointerException; output is written field by field, so a null p1 throws
            // only after p0 has been written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);
            
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // The nested value is encoded with PS's object schema, while the pipe paths use PS's
            // pipe schema.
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
    			case FN_P2: 
                    return "p2";
    			case FN_L: 
                    return "l";
    			default: 
    	            return null;
            }
        }

        public int getFieldNumber(String fieldName)
        {
            Integer number = fieldMap.get(fieldName);
            // Returns 0 for a name not in fieldMap, matching the end marker, so
            // getFieldNumber("p3") is 0.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance block that follows, which runs once when the single SCHEMA
        // instance is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
    		fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Same per-tag copying as inside PIPE_SCHEMA.transfer but for one field only; it has no case
     * for 0, so the tag loop and the stop condition belong to the caller.
     */
    public static void transferField(int fieldNumber, Pipe pipe, Input input, Output output, Schema<P444S> wrappedSchema) throws IOException
    {
        switch(fieldNumber)
        {
        	case FN_P0: 
                output.writeUInt32(fieldNumber, input.readUInt32(), false);
                break;
    		case FN_P1: 
                output.writeUInt32(fieldNumber, input.readUInt32(), false);
                break;            
    		case FN_P2: 
                output.writeUInt32(fieldNumber, input.readUInt32(), false);                
                break; 
    		case FN_L: 
    			output.writeObject(fieldNumber, pipe, PS.getPipeSchema(), false);
    			break;
    		default: 
    	        input.handleUnknownField(fieldNumber, wrappedSchema);
        }   
    }
    
    /**
     * The pipe schema for pipe mode.
     */
    static final Pipe.Schema<P444S> PIPE_SCHEMA = new Pipe.Schema<P444S>(SCHEMA)
    {
        // Every value is written straight back under its own tag, and l is piped through PS's pipe
        // schema; nothing is validated, so a missing p field in the input is also missing in the
        // output.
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
            		case FN_P2: 
                        output.writeUInt32(fieldNumber, input.readUInt32(), false);                
                        break; 
    				case FN_L: 
            			output.writeObject(fieldNumber, pipe, PS.getPipeSchema(), false);            	            			
            			break;
                    default:
                        input.handleUnknownField(fieldNumber, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P444S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P444S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }  
      
}
