/*
 * Defines a protostuff message with two ints bounded to 0..127 (p0 and p2), a required long p1 and
 * a nested P1 message l, plus the schemas that read, validate, write and pipe it. SCHEMA maps
 * numbers 1 through 4 to p0, p1, p2 and l. Its mergeFrom loops until readFieldNumber returns 0,
 * sending unlisted numbers to handleUnknownField. isInitialized applies RpcValidation checks, and
 * writeTo null-checks and emits the fields in number order. PIPE_SCHEMA wraps SCHEMA and copies
 * the same four fields from an Input to an Output, with l handled by P1's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class P1D11 implements Message<P1D11>
{

    /**
     * Numbers 1 to 4 key every switch and fieldMap below; 0 stays reserved as the end-of-message
     * marker.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;

    public static final int FN_L = 4;

    public static Schema<P1D11> getSchema()
    {
        return SCHEMA;
    }


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    


    public static Pipe.Schema<P1D11> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    public P1D11()
    {

    }

    /**
     * Assigns all four values without checks; a null in any of them fails later in writeTo or
     * through the verify calls in isInitialized.
     */
    public P1D11(Integer p0, Long p1, Integer p2, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    /**
     * [0,127]
     */
    public Integer p0;

    /**
     * Required, with no lower bound checked, so negative values pass isInitialized.
     */
    public Long p1;

    /**
     * [0,127]
     */
    public Integer p2;

    /**
     * Nested P1 message; mergeFrom merges into an existing instance here instead of always
     * starting fresh.
     */
    public P1 l;


    // message method

    public Schema<P1D11> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Must be initialized before PIPE_SCHEMA, which receives it as a constructor argument during
     * static initialization.
     */
    static final Schema<P1D11> SCHEMA = new Schema<P1D11>()
    {
        public P1D11 newMessage()
        {
            return new P1D11();
        }

        public Class<P1D11> typeClass()
        {
            return P1D11.class;
        }

        public String messageName()
        {
            return P1D11.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1D11.class.getName();
        }

        // p0 and p2 each get verifyRange with bounds 0 and 127 only after their verifyNotNull
        // returns true, while p1 and l are only null-checked. Example: p0 = 0 and p2 = 127 sit
        // exactly on the bounds, whereas p2 = 128 reaches the range call above its upper bound.
        // The method returns true whenever the verify calls return normally.
        public boolean isInitialized(P1D11 message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1D11 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                                case FN_P0: message.p0 = input.readInt32(); break;
                case FN_P1: message.p1 = input.readFixed64(); break;
                // p2 uses the same int32 encoding as p0, so the two differ on the wire only by
                // field number.
                case FN_P2: message.p2 = input.readInt32(); break;
                // mergeObject receives the current l so data merges into it; its result is stored
                // back.
                case FN_L: message.l = input.mergeObject(message.l, P1.getSchema()); break;	
                            	                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Checks and writes fields in ascending number order, so a null p2 throws after p0 and p1
        // are already in the output. The ranges of p0 and p2 are not rechecked here.
        public void writeTo(Output output, P1D11 message) throws IOException
        {
            
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            
            output.writeInt32(FN_P0, message.p0, false);

                            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            
            output.writeFixed64(FN_P1, message.p1, false);

                            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);

            
            // The false argument marks p2 as a single, non-repeated value.
            output.writeInt32(FN_P2, message.p2, false);

                            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            
            output.writeObject(FN_L, message.l, P1.getSchema(), false);

        }


        public String getFieldName(int number)
        {
            switch(number) {
                    case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                // Unmatched numbers, 0 among them, return null.
                case FN_L: return "l";				                    default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            // Names absent from fieldMap, such as "x", give 0, matching the end marker used by the
            // read loops.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the instance initializer below when SCHEMA is constructed; it must list the
        // same four names as getFieldName.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();

        
        {
                                                fieldMap.put("p0", FN_P0);
                    fieldMap.put("p1", FN_P1);
                    fieldMap.put("p2", FN_P2);
                    fieldMap.put("l", FN_L);
                                                            }
    };


    /**
     * Single-field counterpart of PIPE_SCHEMA.transfer with an identical number-to-encoding
     * mapping; keep both in step when fields change.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D11> wrappedSchema) throws IOException
    {
        switch(number) {
                case FN_P0: output.writeInt32(number, input.readInt32(), false); break;
            case FN_P1: output.writeFixed64(number, input.readFixed64(), false); break;
            case FN_P2: output.writeInt32(number, input.readInt32(), false); break;
            case FN_L: output.writeObject(number, pipe, P1.getPipeSchema(), false); break;
				                    default: input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P1D11> PIPE_SCHEMA = new Pipe.Schema<P1D11>(SCHEMA)
    {
        // Copies fields in arrival order with matching read and write encodings, so no P1D11 is
        // created and the range checks on p0 and p2 are not applied on this path.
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
                case FN_P2: output.writeInt32(number, input.readInt32(), false); break;
                case FN_L: output.writeObject(number, pipe, P1.getPipeSchema(), false); break;
				                        
                   default: input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
}
