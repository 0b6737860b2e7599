/*
 * Holds a message with three required integers and a required nested P1, together with the
 * protostuff schemas that decode, encode, validate and stream it. SCHEMA fills a P1441 from an
 * Input in mergeFrom and writes it back in writeTo. PIPE_SCHEMA wraps SCHEMA and moves fields from
 * an Input directly to an Output without creating an instance. Every path uses the FN_ numbers,
 * treats field number 0 as the end of the message, and passes the nested field to P1's schemas.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class P1441 implements Message<P1441>
{

    /**
     * Field numbers on the wire, shared by mergeFrom, writeTo, the name lookups and both transfer
     * paths; 0 is left free because it signals end of message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public static Schema<P1441> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1441> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }


    public P1441()
    {
        
    }
    
    // constructor for required fields
    public P1441(
            Integer p0,
            Integer p1,
            Integer p2,
            P1 l            )
    {
        // Assigns the arguments without checking them, so validation happens only in isInitialized
        // and writeTo.
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    

    /**
     * Returns the shared SCHEMA, the same instance getSchema gives out.
     */
    public Schema<P1441> cachedSchema()
    {
        return SCHEMA;
    }


    public Integer p0;
    public Integer p1;
    public Integer p2;
    public P1 l;

    static final Schema<P1441> SCHEMA = new Schema<P1441>()
    {
        // schema methods

        public P1441 newMessage()
        {
            // Returns an instance with every field null, which mergeFrom then fills.
            return new P1441();
        }

        public Class<P1441> typeClass()
        {
            return P1441.class;
        }

        public String messageName()
        {
            return P1441.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1441.class.getName();
        }

        public boolean isInitialized(P1441 message)
        {
			// verifyRange is reached only if verifyNotNull returns true, so a null p0 never gets a
			// range check against 0 and 127.
			if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
				RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE , message.p0, 0, 127);
            // p1 and p2 get only a lower bound of 0; intValue() runs only after the matching
            // non-null check.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
				RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE , message.p1.intValue(), 0);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
				RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE , message.p2.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
        
            return true;
        }

        public void mergeFrom(Input input, P1441 message) throws IOException
        {
            // Loops until readFieldNumber returns 0; if a scalar field appears twice, the later
            // value replaces the earlier one.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))                
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // p0 is decoded as signed int32, while p1 and p2 are decoded as uint32,
                        // matching the writers.
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_L:
                        // Gives mergeObject the current l and P1's schema and stores the result,
                        // so P1's code decides how the nested message is built or merged.
                        message.l = input.mergeObject(message.l, P1.getSchema());

                        break;
                    default:
                        // Numbers other than 1 to 4 go to the Input's unknown-field handling with
                        // this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P1441 message) throws IOException
        {
        	// Each field is checked just before it is written, in number order, so a null later
        	// field throws after earlier fields have reached output; the false flag means not
        	// repeated.
        	if(message.p0 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p0", message);
        
            output.writeInt32(FN_P0, message.p0, false);
        	if(message.p1 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p1", message);
        
            output.writeUInt32(FN_P1, message.p1, false);
        	if(message.p2 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p2", message);
        
            output.writeUInt32(FN_P2, message.p2, false);
        	if(message.l == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("l", message);
        
            output.writeObject(FN_L, message.l, P1.getSchema(), false);

        }

        public String getFieldName(int number)
        {
            switch (number)
            {
            	case FN_P0: return "p0";
            	case FN_P1: return "p1";
            	case FN_P2: return "p2";
            	case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for names not in fieldMap, a number no field uses; for example "p2" gives
            // 3 and "q" gives 0.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance initializer below when SCHEMA is constructed.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
        	fieldMap.put("p0", FN_P0);
        	fieldMap.put("p1", FN_P1);
        	fieldMap.put("p2", FN_P2);
        	fieldMap.put("l", FN_L);
        }
    };



    /**
     * Transfers one field, chosen by number, from input to output using the same encodings as
     * PIPE_SCHEMA's loop; l is piped via P1's pipe schema, and unknown numbers go to
     * wrappedSchema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P1441> wrappedSchema) 
            throws IOException
    {
        switch(number)
        {
        	case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
        		break;
        	case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
        		break;
        	case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
        		break;
        	case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
        		break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }

    /**
     * Built from SCHEMA, which is assigned first since it is declared earlier; no validation runs
     * while piping.
     */
    static final Pipe.Schema<P1441> PIPE_SCHEMA = new Pipe.Schema<P1441>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Streams fields across until number 0, never building a P1441 or the nested P1.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {   
                switch(number)
                {
                    case 0:
                        return;              
                    
                    
                    
                    case FN_P0:
                    	output.writeInt32(number, input.readInt32(), false);
                    break;
                    
                    case FN_P1:
                    	output.writeUInt32(number, input.readUInt32(), false);
                    break;
                    
                    case FN_P2:
                    	output.writeUInt32(number, input.readUInt32(), false);
                    break;
                    
                    case FN_L:
                    	output.writeObject(number, pipe, P1.getPipeSchema(), false);
                    break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
}
