/*
 * Defines a message of three Integer fields and a nested PS object, with one schema for reading,
 * writing and checking it and a pipe schema for copying it. SCHEMA assigns field numbers 1 to 4 to
 * p0, p1, p2 and l; mergeFrom fills the public fields from an Input, writeTo writes them in that
 * order, and isInitialized runs RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and uses
 * transferField to move fields from an Input to an Output without creating a P111S.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P111S implements Message<P111S>
{

    public static final int FN_P0 = 1;
    
    public static final int FN_P1 = 2;
    
    public static final int FN_P2 = 3;

    /**
     * Here l is field 4, the number that P111KS uses for its byte array p3, so the two wire
     * layouts differ at this number.
     */
    public static final int FN_L = 4;


    /**
     * All fields are nullable; null means unset, and writeTo refuses to write a message with any
     * of them null.
     */
    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
	
    public PS l;

    
    /**
     * SCHEMA.newMessage creates messages through this constructor, leaving every field null until
     * mergeFrom sets it.
     */
    public P111S()
    {
        
    }
    
    // constructor
    
    public P111S(Integer p0,Integer p1,Integer p2, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method
    
    public Schema<P111S> cachedSchema()
    {
        return SCHEMA;
    }

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
                    P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                    P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
                    P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
                    P2_RANGE_ERR_MESSAGE = "P2 is invalid.",
                    L_REQUIRED_ERR_MESSAGE = "L is required.";


    
    static final Schema<P111S> SCHEMA = new Schema<P111S>()
    {

        public P111S newMessage()
        {
            return new P111S();
        }

        public Class<P111S> typeClass()
        {
            return P111S.class;
        }

        public String messageName()
        {
            return P111S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111S.class.getName();
        }

        public boolean isInitialized(P111S message)
        {
            // Each Integer goes to verifyRange with bounds 0 and 127 only when verifyNotNull
            // returns true; l is tested for null alone.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // true is returned on every completing path, so failures surface, if at all, through
            // the verify calls.
            return true;

        }

        public void mergeFrom(Input input, P111S message) throws IOException
        {
            // Field number 0 from the Input ends the message and returns; any other number is
            // dispatched by the switch, and a repeated int field keeps the last value read.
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
                case FN_P2:
                    message.p2 = input.readInt32();
                    break;
                case FN_L:
                    message.l = input.mergeObject(message.l,
                            PS.getSchema());
                    break;
                default:
                    // Numbers other than 1 to 4, including 5, are handed to the Input's
                    // unknown-field handling with this schema.
                    input.handleUnknownField(number, this);
                }   
            }
        }

        // Checks and writes in number order, so if p1 is null, p0 has already been written when
        // the exception is thrown.
        public void writeTo(Output output, P111S message) throws IOException
        {
            if(null == message.p0)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(null == message.p1)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(null == message.p2)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
			
            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch (number)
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Maps a missing name to 0, which doubles as the end-of-message number; "l" gives 4
            // here.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
			fieldMap.put("l", FN_L);
        }

    };

    /**
     * Copies one field from input to output by number; the ints are re-encoded and l is forwarded
     * through PS's pipe schema on the same pipe.
     */
    public static void transferField(int number,  Pipe pipe, Input input, Output output, Schema<P111S> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * Relies on SCHEMA being declared above it, because static initialization runs in textual
     * order.
     */
    static final Pipe.Schema<P111S> PIPE_SCHEMA = new Pipe.Schema<P111S>(SCHEMA){
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops until field number 0 and builds no P111S.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    

    public static Schema<P111S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
