/*
 * Models a message of three unsigned 32-bit integers and a nested field l, with a schema to
 * decode, encode and validate it and a pipe schema to copy it across formats. Reading goes through
 * SCHEMA.mergeFrom, writing through writeTo in tag order 1 to 4, and checking through
 * isInitialized. PIPE_SCHEMA wraps SCHEMA and forwards fields straight from Input to Output. Every
 * path keys on the same FN_ tags, and the nested field always uses PK's own schema or pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P444K implements Message<P444K>
{
	
	/**
	 * Tag numbers; 0 is reserved as the end marker by the read loops, so renumbering one means
	 * changing every switch and fieldMap together.
	 */
	public static final int FN_P0 = 1, FN_P1 = 2, FN_P2 = 3, FN_L = 4;
	
	static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
	static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
	static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
	static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
	static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
	static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
	static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
	
	public P444K() {}
	
	/**
	 * Stores the arguments unchecked; a null only surfaces later in isInitialized or writeTo.
	 */
	public P444K(Integer p0, 
			     Integer p1, 
				 Integer p2, 
				 PK l)
	{
		this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
	}
	
    /**
     * Boxed Integer lets null mean the field was never set, which the required checks rely on.
     */
    public Integer p0;
	public Integer p1;
	public Integer p2;
	public PK l;

    @Override
    public Schema<P444K> cachedSchema()
    {
        return SCHEMA;
    }    
    
    /**
     * Declared before PIPE_SCHEMA on purpose: the pipe schema's constructor takes this value, and
     * static fields are set in source order.
     */
    static final Schema<P444K> SCHEMA = new Schema<P444K>()
    {
        public P444K newMessage()
        {
            return new P444K();
        }

        public Class<P444K> typeClass()
        {
            return P444K.class;
        }

        public String messageName()
        {
            return P444K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P444K.class.getName();
        }

         // verifyNotNull's result gates verifyMin, so a null field meets only the required check,
         // while a set value such as 5 is also compared with the minimum of 0.
         public boolean isInitialized(P444K message)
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

        public void mergeFrom(Input input, P444K message) throws IOException
        {
            // Reads tags until 0; p tags simply overwrite, so if p0 arrives twice the second value
            // wins, and l is merged through mergeObject with PK's schema.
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
                        message.l = input.mergeObject(message.l, PK.getSchema());                        
                        break;
                    default:
                        // Tags outside 1 to 4 are handed back to the Input with this schema
                        // instead of ending the loop.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P444K message) throws IOException
        {
            // Each field is null-checked before its write since the int parameter would unbox null
            // into a NullPointerException; writes happen in sequence, so a missing l throws after
            // the three integers are already in the output.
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
            // The final false marks the field as not repeated.
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            // Reverse of fieldMap; any number other than 1 to 4 yields null.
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
            return number == null ? 0 : number.intValue();
        }

        // Built once by the instance initializer of the single SCHEMA object and afterwards only
        // read by getFieldNumber.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
    		fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Single-field counterpart of the switch in PIPE_SCHEMA.transfer; with no 0 case, the caller
     * has to drive the tag loop and stop at the end marker.
     */
    public static void transferField(int fieldNumber, Pipe pipe, Input input, Output output, Schema<P444K> wrappedSchema) throws IOException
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
    			output.writeObject(fieldNumber, pipe, PK.getPipeSchema(), false);
    			break;
    		default: 
    	        input.handleUnknownField(fieldNumber, wrappedSchema);
        }   
    }
    
    /**
     * The pipe schema for pipe mode.
     */
    static final Pipe.Schema<P444K> PIPE_SCHEMA = new Pipe.Schema<P444K>(SCHEMA)
    {
        // Streams each field to output as soon as it is read, with nothing buffered; no required
        // or minimum checks run here, so pipe output can lack tags that writeTo would insist on.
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
            			output.writeObject(fieldNumber, pipe, PK.getPipeSchema(), false);            	            			
            			break;
                    default:
                        input.handleUnknownField(fieldNumber, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P444K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P444K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }  
      
}
