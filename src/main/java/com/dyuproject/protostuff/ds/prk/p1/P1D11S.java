/*
 * Defines a five-field message and the two schemas that read, write and stream it. SCHEMA fills an
 * instance in mergeFrom, writes it out in writeTo, and checks required values and ranges in
 * isInitialized. PIPE_SCHEMA is built around SCHEMA and copies the same fields from an Input
 * straight to an Output without creating an instance. Field l always goes through PS's schemas.
 * The field-number constants tie every switch and the name map together, so a number changed in
 * one place must change in all of them.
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

public final class P1D11S implements Message<P1D11S>
{
    

    /**
     * Error texts passed to RpcValidation. The REQUIRED ones label a null check, and the RANGE
     * ones label the 0 to 127 check that isInitialized applies to p0, p2 and p3.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";

    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";

    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";

    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";

    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Wire numbers 1 to 5. The number 0 stays free because mergeFrom and transfer treat it as end
     * of message, and getFieldNumber returns it for unknown names.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_P2 = 3;

    public static final int FN_P3 = 4;

    public static final int FN_L = 5;

    /**
     * Boxed so that a missing field stays null. isInitialized accepts only 0 to 127 here, but
     * mergeFrom stores any int32 it reads.
     */
    public Integer p0;

    public Long p1;

    public Integer p2;

    public Integer p3;

    public PS l;

    /**
     * Used by newMessage. Every field starts null, so writeTo throws until all five are set.
     */
    public P1D11S()
    {
        
    }

    // constructor for required fields

    public P1D11S(
            Integer p0,
            Long p1,
            Integer p2,
            Integer p3,
            PS l)
    {
        
        // Stores the arguments as given, with no null or range check; those happen only in
        // isInitialized and writeTo.
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    public Schema<P1D11S> cachedSchema()
    {
        return SCHEMA;
    }

    

    
    /**
     * Declared before PIPE_SCHEMA because static fields initialize in textual order and
     * PIPE_SCHEMA's constructor takes this value. Swapping the two would pass it null.
     */
    static final Schema<P1D11S> SCHEMA = new Schema<P1D11S>()
    {
        // schema methods

        public P1D11S newMessage()
        {
            return new P1D11S();
        }

        public Class<P1D11S> typeClass()
        {
            return P1D11S.class;
        }

        public String messageName()
        {
            return P1D11S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1D11S.class.getName();
        }

        // A range check runs only when its null check returned true. For example, p0 = -1 reaches
        // verifyRange and fails it, while p0 = null skips verifyRange. The method returns true
        // once every check has run.
        public boolean isInitialized(P1D11S message)
        {
            // range checks only run for present values; failures are reported by RpcValidation
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        

        // Loops until readFieldNumber yields 0. A repeated scalar field overwrites the earlier
        // value, so the last one read wins.
        public void mergeFrom(Input input, P1D11S message) throws IOException
        {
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
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_L:
                        // Passing the current l lets a second occurrence of field 5 merge into the
                        // first instead of replacing it.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes fields in number order and throws at the first null. Fields before it are already
        // on the output: with l null, all four scalar fields have been written when the exception
        // is raised.
        public void writeTo(Output output, P1D11S message) throws IOException
        {
            
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_L: return "l";
                default: return null;
            }
        }

        // Unknown names map to 0, the value the readers treat as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below, which runs once when the anonymous SCHEMA
        // object is built; after that the map is only read.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field by number, with the same encodings as transfer. It has no case for 0, so
     * the caller must stop at end of message before calling it.
     */
    public static void transferField(final int number, final Pipe pipe, 
            final Input input, final Output output,
            Schema<P1D11S> wrappedSchema)
            throws IOException
    {
        switch (number) {
            
            case FN_P0:
            output.writeInt32(number, input.readInt32(), false);
            break;
            
            case FN_P1:
            output.writeFixed64(number, input.readFixed64(), false);
            break;
            
            case FN_P2:
            output.writeInt32(number, input.readInt32(), false);
            break;
            
            case FN_P3:
            output.writeInt32(number, input.readInt32(), false);
            break;
            
            case FN_L:
            output.writeObject(number, pipe,
                    PS.getPipeSchema(), false);
            break;
            
            default:
            input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Streams a message without building an instance. Each field is re-emitted under its own
     * number, and l is piped through PS's pipe schema. No null or range checks run here, so values
     * outside 0 to 127 pass through unchanged.
     */
    static final Pipe.Schema<P1D11S> PIPE_SCHEMA = new Pipe.Schema<P1D11S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))   
            {
                switch (number)
                {
                    case 0:
                        return;
                    
                    case FN_P0:
                    output.writeInt32(number, input.readInt32(), false);
                    break;
                    
                    case FN_P1:
                    output.writeFixed64(number, input.readFixed64(), false);
                    break;
                    
                    case FN_P2:
                    output.writeInt32(number, input.readInt32(), false);
                    break;
                    
                    case FN_P3:
                    output.writeInt32(number, input.readInt32(), false);
                    break;
                    
                    case FN_L:
                    output.writeObject(number, pipe,
                            PS.getPipeSchema(), false);
                    break;
                    
                    default:
                    input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    

    public static Schema<P1D11S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1D11S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    
}
