/*
 * Holds three unsigned 32-bit integers and one nested message, plus a schema that reads, writes
 * and validates them and a pipe schema that copies them between formats. SCHEMA.mergeFrom fills
 * the public fields tag by tag. writeTo emits them in tag order 1 to 4 and refuses any null.
 * isInitialized runs the required and minimum checks. PIPE_SCHEMA wraps SCHEMA and streams each
 * field from input to output without building an object, and the FN_ tags tie all these paths
 * together.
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

public final class P444D implements Message<P444D>
{
	
	/**
	 * Wire tags start at 1 because a tag of 0 ends the message; each one must match across
	 * mergeFrom, writeTo, getFieldName, fieldMap and both transfer paths.
	 */
	public static final int FN_P0 = 1, FN_P1 = 2, FN_P2 = 3, FN_L = 4;
	
	public P444D() {}
	
	public P444D(Integer p0, 
			Integer p1, 
			Integer p2, 
			PD l)
	{
		this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
	}
	
    /**
     * Boxed so that null can mean unset; the schemas read and write these public fields directly.
     */
    public Integer p0;
	public Integer p1;
	public Integer p2;
	public PD l;

    @Override
    public Schema<P444D> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Must stay declared above PIPE_SCHEMA, which receives it in its constructor; static fields
     * initialise in textual order, so moving it below would hand null to the pipe schema.
     */
    static final Schema<P444D> SCHEMA = new Schema<P444D>()
    {
        public P444D newMessage()
        {
            return new P444D();
        }

        public Class<P444D> typeClass()
        {
            return P444D.class;
        }

        public String messageName()
        {
            return P444D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P444D.class.getName();
        }

         // The boolean from verifyNotNull decides whether verifyMin runs; l gets only the null
         // check, and true is returned once every call has returned.
         public boolean isInitialized(P444D message)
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

        public void mergeFrom(Input input, P444D message) throws IOException
        {
            // Loops until readFieldNumber gives 0; a repeated p tag overwrites the earlier value,
            // while l is passed to mergeObject so nested data merges into any existing object.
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
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P444D message) throws IOException
        {
            // Checked before writing because writeUInt32 takes an int and unboxing null throws
            // NullPointerException; earlier fields are already written when a later one fails, so
            // a null p2 throws after p0 and p1 went out.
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
            // Unknown names give 0, the same value that ends mergeFrom; getFieldNumber("x")
            // returns 0.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is built, then only read.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
    		fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Copies one field by tag the same way PIPE_SCHEMA.transfer does, but has no case for 0, so
     * looping over tags and stopping are left to the caller.
     */
    public static void transferField(int fieldNumber, Pipe pipe, Input input, Output output, Schema<P444D> wrappedSchema) throws IOException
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
    			output.writeObject(fieldNumber, pipe, PD.getPipeSchema(), false);
    			break;
    		default: 
    	        input.handleUnknownField(fieldNumber, wrappedSchema);
        }   
    }
    
    /**
     * The pipe schema for pipe mode.
     */
    static final Pipe.Schema<P444D> PIPE_SCHEMA = new Pipe.Schema<P444D>(SCHEMA)
    {
        // Each value is rewritten under its tag as soon as it is read, and the nested field goes
        // through the same pipe with PD's pipe schema; no null or minimum checks run, so an absent
        // tag stays absent in the output.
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
            			output.writeObject(fieldNumber, pipe, PD.getPipeSchema(), false);
            			break;
                    default:
                        input.handleUnknownField(fieldNumber, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P444D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P444D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
