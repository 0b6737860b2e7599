/*
 * Defines a protostuff message holding a bounded int p0 and a nested PD message l, together with
 * the schemas that read, check, write and pipe it. SCHEMA maps field number 1 to p0 and 2 to l.
 * Its mergeFrom fills an instance until readFieldNumber returns 0, isInitialized runs the
 * RpcValidation checks and writeTo serializes both fields. PIPE_SCHEMA wraps SCHEMA and streams
 * the same two fields from an Input to an Output, handing l to PD's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P1D implements Message<P1D>
{

    /**
     * These numbers are the keys for mergeFrom, writeTo, getFieldName, fieldMap and both transfer
     * switches, so changing one means changing all of them.
     */
    public static final int FN_P0 = 1;

    public static final int FN_L = 2;

    public static Schema<P1D> getSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    


    public static Pipe.Schema<P1D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public P1D()
    {

    }

    /**
     * Assigns the arguments as given, nulls included; validation happens only later, in
     * isInitialized or writeTo.
     */
    public P1D(Integer p0, PD l)
    {
        this.p0 = p0;
        this.l = l;
    }

    /**
     * [0,127]
     */
    public Integer p0;

    public PD l;


    // message method

    public Schema<P1D> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Must be declared before PIPE_SCHEMA, whose constructor receives it during static
     * initialization; in the reverse order it would receive null.
     */
    static final Schema<P1D> SCHEMA = new Schema<P1D>()
    {
        public P1D newMessage()
        {
            return new P1D();
        }

        public Class<P1D> typeClass()
        {
            return P1D.class;
        }

        public String messageName()
        {
            return P1D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1D.class.getName();
        }

        // verifyRange sees p0 with bounds 0 and 127 only when verifyNotNull returns true; p0 = -1
        // reaches that range call below its lower bound. l is only checked for null, and its
        // contents are not examined here. The method returns true whenever the verify calls return
        // normally.
        public boolean isInitialized(P1D message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1D message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                                // readInt32 mirrors the writeInt32 used in writeTo, so p0
                                // round-trips with one encoding.
                                case FN_P0: message.p0 = input.readInt32(); break;
                // Passes the current l so that mergeObject can merge into it, then stores the
                // returned value.
                case FN_L: message.l = input.mergeObject(message.l, PD.getSchema()); break;	
                            	                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Throws UninitializedMessageException naming the first null field, checking p0 before l.
        // No range check is made, so any p0 value is written; false in each call marks the field
        // as not repeated.
        public void writeTo(Output output, P1D message) throws IOException
        {
            
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            
            output.writeInt32(FN_P0, message.p0, false);

                            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            
            output.writeObject(FN_L, message.l, PD.getSchema(), false);

        }


        public String getFieldName(int number)
        {
            switch(number) {
                    case FN_P0: return "p0";
                // Any number without a field, 0 included, yields null.
                case FN_L: return "l";				                    default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            // A name missing from fieldMap gives 0, the value the read loops treat as the end of
            // input.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance initializer that follows, once per SCHEMA instance; its keys
        // must match the names returned by getFieldName.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();

        
        {
                                                fieldMap.put("p0", FN_P0);
                    fieldMap.put("l", FN_L);
                                                            }
    };


    /**
     * Transfers one field using the same mapping as PIPE_SCHEMA.transfer, so edits to either
     * switch must be repeated in the other.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D> wrappedSchema) throws IOException
    {
        switch(number) {
                case FN_P0: output.writeInt32(number, input.readInt32(), false); break;
            case FN_L: output.writeObject(number, pipe, PD.getPipeSchema(), false); break;
				                    default: input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P1D> PIPE_SCHEMA = new Pipe.Schema<P1D>(SCHEMA)
    {
        // Streams fields in arrival order without creating a P1D or running isInitialized, so the
        // p0 range is not enforced on this path.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                   case 0: return;

                   
                                   case FN_P0: output.writeInt32(number, input.readInt32(), false); break;
                case FN_L: output.writeObject(number, pipe, PD.getPipeSchema(), false); break;
				                        
                   default: input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
}
