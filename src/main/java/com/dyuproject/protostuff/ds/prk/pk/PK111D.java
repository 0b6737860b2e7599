/*
 * Represents a byte array, three integers and a nested PD message, with protostuff schemas for
 * reading, writing, validating and piping it. SCHEMA's mergeFrom loops over tags from an Input
 * until tag 0, and writeTo writes tags 1 to 5 in order, throwing on the first null field.
 * isInitialized sends each field to RpcValidation, with range bounds of 0 and 127 for the
 * integers. PIPE_SCHEMA wraps SCHEMA, and its transfer loop passes each tag to transferField,
 * which copies the field directly from Input to Output.
 */
package com.dyuproject.protostuff.ds.prk.pk;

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

public final class PK111D implements Message<PK111D>
{

    /**
     * Tags used by mergeFrom, writeTo, getFieldName, fieldMap and transferField; tag 0 is reserved
     * as the end marker.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * These fields are public and accessed directly by the schema; writeTo turns a null into
     * UninitializedMessageException.
     */
    public byte[] p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    
    public PD l;
    

    public PK111D()
    {
        
    }

    // constructor for required fields

    public PK111D(
            byte[] p0,
            Integer p1,
            Integer p2,
            Integer p3,
            PD l)
    {
        // Assigns references only: nothing is validated, and the p0 array is not copied.
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    public Schema<PK111D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<PK111D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK111D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<PK111D> SCHEMA = new Schema<PK111D>()
    {
        // schema methods

        public PK111D newMessage()
        {
            return new PK111D();
        }

        public Class<PK111D> typeClass()
        {
            return PK111D.class;
        }

        public String messageName()
        {
            return PK111D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PK111D.class.getName();
        }

        // verifyNotNull gates each second check, so the key and range checks run only on present
        // values.
        public boolean isInitialized(PK111D message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            } 
            // Each integer field is given the bounds 0 and 127; for example, -1 reaches
            // verifyRange with those limits.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE
                        , message.p1, 0,127);
            } 
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE
                        , message.p2, 0,127);
            } 
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE
                        , message.p3, 0,127);
            } 
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // This method never returns false, so the outcome of validation rests on the
            // RpcValidation calls.
            return true;
        }

        public void mergeFrom(Input input, PK111D message) throws IOException
        {
            // This for statement has no condition of its own; readFieldNumber returning 0 leads to
            // case 0, which returns.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
	                case FN_P1:
	                    // Scalar fields keep the last value seen: if tag 4 arrives as 2 and then
	                    // 7, p3 ends as 7.
	                    message.p1 = input.readInt32();
	                    break;
	                case FN_P2:
	                    message.p2 = input.readInt32();
	                    break;
	                case FN_P3:
	                    message.p3 = input.readInt32();
	                    break;
	                case FN_L:
	                    // The current l, which may be null, is passed to mergeObject, so data from
	                    // repeated tag 5 is merged into a single PD.
	                    message.l = (PD)
	                            input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Any other tag is handed to the Input with this schema, and reading
                        // continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Tags are written in ascending order, and each field is checked just before its write, so
        // an exception can leave earlier fields already in the Output.
        public void writeTo(Output output, PK111D message) throws IOException
        {
            if(message.p0 == null)
            {
                throw new UninitializedMessageException(
                        "p0", message);
            }
            
            output.writeByteArray(FN_P0, message.p0, false);
            // The check guards the unboxing of p1 in writeInt32 and names the missing field in the
            // exception.
            if(message.p1 == null)
            {
                throw new UninitializedMessageException(
                        "p1", message);
            }
            
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
            {
                throw new UninitializedMessageException(
                        "p2", message);
            }
            
            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
            {
                throw new UninitializedMessageException(
                        "p3", message);
            }
            
            output.writeInt32(FN_P3, message.p3, false);
            if(message.l == null)
            {
                throw new UninitializedMessageException(
                        "l", message);
            }
            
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
                case FN_P3:
                    return "p3";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A missing name yields 0, the same number mergeFrom treats as end of input.
            return number == null ? 0 : number.intValue();
        }

        // Filled once by the initializer block when SCHEMA is created; it must mirror
        // getFieldName.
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
     * Its position after SCHEMA matters: static fields initialize in order, and SCHEMA must be
     * non-null when passed here.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PK111D> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PK111D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops until tag 0 and forwards each other tag, known or unknown, to transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static void transferField(int number, Pipe pipe, Input input,
            Output output, Schema<PK111D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 is moved as a raw byte range and is never read into a field.
                input.transferByteRangeTo(output, false, number, false);
                break;
                
	    	case FN_P1:
	            // Integers pass through unchecked, so an out-of-range value such as 300 is copied
	            // as is.
	            output.writeInt32(number, input.readInt32(), false);
	            break;
	        
	    	case FN_P2:
	            output.writeInt32(number, input.readInt32(), false);
	            break;
	        
	    	case FN_P3:
	            output.writeInt32(number, input.readInt32(), false);
	            break;
	        
	    	case FN_L:
	            // The nested PD is streamed through the pipe with its pipe schema rather than
	            // deserialized into an object.
	            output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }        
    }

}
