/*
 * Defines a message with three required fields and the schemas that read, write, validate and pipe
 * it: a string p0, an unsigned 32-bit p1 held as an Integer, and a nested P1 l. SCHEMA decodes by
 * looping over field numbers until the input reports 0. It encodes the fields in number order and
 * throws UninitializedMessageException for any null field. isInitialized also checks p1 against a
 * minimum of 0. PIPE_SCHEMA wraps SCHEMA and routes each field number through transferField,
 * copying data from Input to Output without building a PS41.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

/**
 * Fields are public and mutable. The three-argument constructor stores its arguments as given,
 * with no validation until isInitialized or writeTo.
 */
@SuppressWarnings("serial")
public final class PS41 implements Message<PS41>
{

    /**
     * Numbers 1 to 3 must match across mergeFrom, writeTo, getFieldName, fieldMap and
     * transferField. 0 is kept free because it marks the end of the read loops.
     */
    public static final int FN_P0 = 1; // must
    public static final int FN_P1 = 2; // must
    public static final int FN_L = 3; // must

    public static Schema<PS41> getSchema() 
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PS41> getPipeSchema() 
    {
        return PIPE_SCHEMA;
    }

    public PS41() {}

    public PS41(String p0, Integer p1,P1 L) 
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = L;
    }

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public Integer p1;
    public P1 l;


    public Schema<PS41> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Returned by getSchema and cachedSchema and passed to PIPE_SCHEMA's constructor. It must stay
     * declared above PIPE_SCHEMA, or static initialization would hand that constructor null.
     */
    static final Schema<PS41> SCHEMA = new Schema<PS41>() 
    {
        // schema methods

        public PS41 newMessage() 
        {
            return new PS41();
        }

        public Class<PS41> typeClass() 
        {
            return  PS41.class;
        }

        public String messageName() 
        {
            return PS41.class.getSimpleName();
        }

        public String messageFullName() 
        {
            return PS41.class.getName();
        }

        public boolean isInitialized(PS41 message) 
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            // non-primitve.
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, 
                                        message.p1.intValue(),
                                        0);     

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PS41 message) throws IOException 
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
            {
                switch(number) 
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_P1:
                        // readUInt32 yields an int, which is boxed into p1. A repeated p1
                        // overwrites the earlier value.
                        message.p1 = input.readUInt32();
                        break;        
                    case FN_L:
                        // The existing l, or null, is handed to P1's schema to merge into, and the
                        // result is cast back to P1.
                        message.l = (P1)input.mergeObject(message.l, P1.getSchema());
                        break;

                    default:
                        // Any number other than 1, 2 or 3 goes to the input's unknown-field
                        // handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Fields are checked one at a time, so a null p1 throws after p0 has already been written.
        public void writeTo(Output output, PS41 message) throws IOException 
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);   
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        public String getFieldName(int number) 
        {
            switch(number) 
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";    
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name) 
        {
            final Integer number = fieldMap.get(name);
            // Names missing from fieldMap give 0.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the following instance initializer as the anonymous schema is constructed.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * p0 is copied as its raw byte range, p1 is read and rewritten as a uint32 under the same
     * number, and l is piped field by field through P1's pipe schema.
     */
    public static void transferField(final int number,//
                                     final Pipe pipe,//
                                     final Input input,//
                                     final Output output, //
                                     final Schema<PS41> wrappedSchema) throws IOException {

        switch(number) {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;

            case FN_P1:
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
     * transfer repeats mergeFrom's 0-terminated loop but sends every non-zero number to
     * transferField, with SCHEMA serving as wrappedSchema for unknown fields.
     */
    static final Pipe.Schema<PS41> PIPE_SCHEMA = new Pipe.Schema<PS41>(SCHEMA) {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)) {
                switch(number) {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }   
            }
        }
    };

}
