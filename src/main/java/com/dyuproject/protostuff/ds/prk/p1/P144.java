/*
 * Holds a message with two required integers and a required nested P4, and supplies the protostuff
 * schemas that read, write, validate and stream it. SCHEMA decodes fields into a P144 in mergeFrom
 * and encodes them in writeTo. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an
 * Output without building a P144. Both read loops key on the FN_ numbers and stop at field number
 * 0, and the nested field is handed to P4's own schemas.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;

public final class P144 implements Message<P144>
{

    /**
     * Wire field numbers used by every read, write and lookup path below, so changing one changes
     * the encoded form. None of them is 0, which ends a read loop.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public static Schema<P144> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P144> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }


    public P144()
    {
        
    }
    
    // constructor for required fields
    public P144(
            Integer p0,
            Integer p1,
            P4 l            )
    {
        // Stores the values as given, so nulls or out-of-range values show up only later, in
        // isInitialized or writeTo.
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    

    public Schema<P144> cachedSchema()
    {
        return SCHEMA;
    }


    public Integer p0;
    public Integer p1;
    public P4 l;

    static final Schema<P144> SCHEMA = new Schema<P144>()
    {
        // schema methods

        public P144 newMessage()
        {
            return new P144();
        }

        public Class<P144> typeClass()
        {
            return P144.class;
        }

        public String messageName()
        {
            return P144.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P144.class.getName();
        }

        public boolean isInitialized(P144 message)
        {
			// The range check runs only when verifyNotNull returns true, so a null p0 is never
			// checked against the bounds 0 and 127.
			if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
				RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE , message.p0, 0, 127);
            // p1 has only a lower bound of 0, and intValue() is reached only after the non-null
            // check.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
				RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE , message.p1.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
        
            return true;
        }

        public void mergeFrom(Input input, P144 message) throws IOException
        {
            // Reads until field number 0 marks the end of the message; a repeated integer field
            // overwrites the earlier value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))                
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // Passes the current l to mergeObject with P4's schema and keeps the
                        // returned object, so P4's code builds or merges the nested message.
                        message.l = input.mergeObject(message.l, P4.getSchema());

                        break;
                    default:
                        // Any other number is left to the Input along with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P144 message) throws IOException
        {
        	// Fields are checked and written in number order, so a null p1 or l throws after the
        	// earlier fields are already in output; false marks each field as not repeated.
        	if(message.p0 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p0", message);
        
            output.writeInt32(FN_P0, message.p0, false);
        	if(message.p1 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p1", message);
        
            output.writeUInt32(FN_P1, message.p1, false);
        	if(message.l == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("l", message);
        
            output.writeObject(FN_L, message.l, P4.getSchema(), false);

        }

        public String getFieldName(int number)
        {
            switch (number)
            {
            	case FN_P0: return "p0";
            	case FN_P1: return "p1";
            	case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, a number no field uses; for example "l" gives 3 and "x" gives
            // 0.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
        	fieldMap.put("p0", FN_P0);
        	fieldMap.put("p1", FN_P1);
        	fieldMap.put("l", FN_L);
        }
    };



    /**
     * Copies the single field named by number from input to output with the same encodings as the
     * loop below; l is piped through P4's pipe schema, and unknown numbers go to wrappedSchema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P144> wrappedSchema) 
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
        	case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
        		break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }

    /**
     * Wraps SCHEMA, which is already assigned because it is declared above; this path runs no
     * required-field or range checks.
     */
    static final Pipe.Schema<P144> PIPE_SCHEMA = new Pipe.Schema<P144>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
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
                    
                    case FN_L:
                    	output.writeObject(number, pipe, P4.getPipeSchema(), false);
                    break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
}
