/*
 * Defines a protostuff message with a bounded int p0, a non-negative long p1 and a nested PS
 * message l, along with the two schemas that drive it. SCHEMA maps field numbers 1, 2 and 3 to p0,
 * p1 and l. Its mergeFrom fills an instance, isInitialized checks it and writeTo serializes it.
 * PIPE_SCHEMA wraps SCHEMA and copies the same fields straight from an Input to an Output without
 * building an instance. Both readers loop until readFieldNumber yields 0 and pass any other
 * unlisted number to handleUnknownField.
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

public final class P18S implements Message<P18S>
{

    /**
     * Field numbers start at 1 because readers treat 0 as the end of the message, and
     * getFieldNumber returns 0 for unknown names.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;

    public static final int FN_L = 3;

    public static Schema<P18S> getSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    


    public static Pipe.Schema<P18S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public P18S()
    {

    }

    /**
     * Stores the arguments as given, nulls included; nothing is checked until isInitialized or
     * writeTo runs.
     */
    public P18S(Integer p0, Long p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * [0,127]
     */
    public Integer p0;

    /**
     * >= 0
     */
    public Long p1;

    /**
     * Required nested message: writeTo throws if it is null, and mergeFrom merges incoming data
     * into whatever instance is already here.
     */
    public PS l;


    // message method

    public Schema<P18S> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Declared before PIPE_SCHEMA so that it is already assigned when static initialization passes
     * it to the Pipe.Schema constructor; swapping the two declarations would hand that constructor
     * null.
     */
    static final Schema<P18S> SCHEMA = new Schema<P18S>()
    {
        public P18S newMessage()
        {
            return new P18S();
        }

        public Class<P18S> typeClass()
        {
            return P18S.class;
        }

        public String messageName()
        {
            return P18S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P18S.class.getName();
        }

        // Each range or minimum check runs only when the matching verifyNotNull call returns true,
        // so a missing p0 is reported as missing rather than out of range. The result is true
        // whenever the verify calls return normally. Example: p0 = 128 passes the null check and
        // reaches verifyRange with bounds 0 and 127.
        public boolean isInitialized(P18S message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0L);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P18S message) throws IOException
        {
            // A field number of 0 marks the end of the message and is the only way out of this
            // loop.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                                case FN_P0: message.p0 = input.readInt32(); break;
                // Fixed64 always takes eight bytes on the wire, so p1 = 5 costs as much space as a
                // very large value.
                case FN_P1: message.p1 = input.readFixed64(); break;
                // Passing the current l lets mergeObject merge into it; the returned value is
                // stored back.
                case FN_L: message.l = input.mergeObject(message.l, PS.getSchema()); break;	
                            	                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Checks each required field just before writing it, in ascending field-number order, so a
        // null p1 throws after p0 has already reached the output. Ranges are not checked here, so
        // p0 = 200 is written as is.
        public void writeTo(Output output, P18S message) throws IOException
        {
            
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            
            // The false argument marks the field as not repeated.
            output.writeInt32(FN_P0, message.p0, false);

                            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            
            output.writeFixed64(FN_P1, message.p1, false);

                            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            
            output.writeObject(FN_L, message.l, PS.getSchema(), false);

        }


        public String getFieldName(int number)
        {
            switch(number) {
                    case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";				                    default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            // Unknown names yield 0, the same value that ends the read loops; for example,
            // getFieldNumber("x") returns 0.
            return number == null ? 0 : number.intValue();
        }

        // Filled once by the instance initializer below when SCHEMA is constructed; it must stay
        // in step with getFieldName and the FN_ constants.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();

        
        {
                                                fieldMap.put("p0", FN_P0);
                    fieldMap.put("p1", FN_P1);
                    fieldMap.put("l", FN_L);
                                                            }
    };


    /**
     * Handles a single field with the same number-to-encoding mapping as PIPE_SCHEMA.transfer, so
     * the two switches must change together.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P18S> wrappedSchema) throws IOException
    {
        switch(number) {
                case FN_P0: output.writeInt32(number, input.readInt32(), false); break;
            case FN_P1: output.writeFixed64(number, input.readFixed64(), false); break;
            case FN_L: output.writeObject(number, pipe, PS.getPipeSchema(), false); break;
				                    default: input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P18S> PIPE_SCHEMA = new Pipe.Schema<P18S>(SCHEMA)
    {
        // Copies fields in the order they arrive, reading each value with the same encoding it
        // writes, so no P18S instance is built and no validation runs; the nested l is streamed
        // through PS's own pipe schema.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                   case 0: return;

                   
                                   case FN_P0: output.writeInt32(number, input.readInt32(), false); break;
                case FN_P1: output.writeFixed64(number, input.readFixed64(), false); break;
                case FN_L: output.writeObject(number, pipe, PS.getPipeSchema(), false); break;
				                        
                   default: input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
}
