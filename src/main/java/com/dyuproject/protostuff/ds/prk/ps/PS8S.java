/*
 * Defines a message of three required fields (String p0, Long p1 and a nested PS l) and the
 * schemas that move it. SCHEMA decodes by looping over field numbers until 0 and encodes p0, p1
 * and l in that order, throwing at the first null. PIPE_SCHEMA wraps SCHEMA and streams those
 * fields from an Input to an Output without creating a PS8S, using PS's pipe schema for l.
 * transferField exposes the same per-field copying to callers that read numbers themselves.
 */
package com.dyuproject.protostuff.ds.prk.ps;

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

public final class PS8S implements Message<PS8S>
{

    
    /**
     * Field numbers used by every read, write, name lookup and pipe path in this class.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    // VALIDATION ERROR MESSAGES
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    /**
     * Distinct from the required message, so a too-low p1 can be told apart from a missing one.
     */
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    // FIELDS

    public String p0;
    /**
     * Kept boxed so the unset state is null; readFixed64's long is boxed when mergeFrom stores it.
     */
    public Long p1;
    public PS l;
    
    // constructors
    
    public PS8S()
    {
        
    }
    
    /**
     * No validation; fields are checked only when isInitialized or writeTo runs.
     */
    public PS8S(String p0, Long p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // message method

    public Schema<PS8S> cachedSchema()
    {
        // Returns the single static SCHEMA shared by all instances.
        return SCHEMA;
    }

    
    // schema methods
    
    public static Schema<PS8S> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Its only field, fieldMap, is filled during construction by the initializer block and not
     * changed after.
     */
    static final Schema<PS8S> SCHEMA = new Schema<PS8S>()
    {
        
        // schema methods

        public PS8S newMessage()
        {
            return new PS8S();
        }

        public Class<PS8S> typeClass()
        {
            return PS8S.class;
        }

        public String messageName()
        {
            return PS8S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PS8S.class.getName();
        }
        
        public boolean isInitialized(PS8S message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            // verifyMin is reached only when verifyNotNull returns true, so p1 is non-null when
            // unboxed. A p1 of -10 is compared with the minimum 0.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        // Keeps reading until readFieldNumber yields 0; repeated fields overwrite earlier values.
        public void mergeFrom(Input input, PS8S message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0: // String
                        message.p0 = input.readString();
                        break;
                    case FN_P1: // long
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L: // PS
                        // Merges into any existing l rather than always starting fresh, and saves
                        // the returned object.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Unrecognized numbers are handed to the input along with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PS8S message) throws IOException
        {
            // The order is check p0, write p0, check p1, and so on, so partial output can precede
            // an exception.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeString(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            
            // An eight-byte fixed64 encoding that matches the readers in mergeFrom and the pipe.
            output.writeFixed64(FN_P1, message.p1, false);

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
                case FN_L: return "l";
                // For example, getFieldName(0) returns null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Lookup misses give 0 instead of null; for example, "p1" gives 2 and "q" gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    // pipe schema 
    
    public static Pipe.Schema<PS8S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    /**
     * Based on SCHEMA, so wrappedSchema supplies the numbering used for reads and unknown fields.
     */
    static final Pipe.Schema<PS8S> PIPE_SCHEMA = new Pipe.Schema<PS8S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            
            // Streams fields in input order and returns on field number 0.
            for(int number = input.readFieldNumber(wrappedSchema);;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0: // String
                        
                        // Copies the string field as a byte range instead of decoding it.
                        input.transferByteRangeTo(output, true, 
                                number, false);
                        break;
                    case FN_P1: // long
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L: // pipe object
                        // The nested PS is piped through PS.getPipeSchema() on the same pipe.
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }                
            }
            
        }
    };
    
    /**
     * transfer a field using the schemas provided in pipe. 
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output,
            Schema<PS8S> wrappedSchema) throws IOException{
        // Handles one field number chosen by the caller; lacking a 0 case, it sends 0 to
        // handleUnknownField.
        switch(number)
        {
            case FN_P0: // String
                
                input.transferByteRangeTo(output, true, 
                        number, false);
                break;
            case FN_P1: // long
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L: // pipe object
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
}
