/*
 * Defines a message with two required fields, a string p0 and a nested P4 l, along with the
 * hand-written schemas that read, write, validate and pipe it. SCHEMA decodes by reading field
 * numbers until the input reports 0. It encodes the fields in number order and refuses to write a
 * message that has a null field. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input straight
 * to an Output through transferField, without building a PS4. Every one of these paths uses the
 * FN_ numbers, so a change to one must be made in all of them.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;

/**
 * Holds decoded values in public mutable fields. The no-arg constructor leaves both fields null,
 * so writeTo throws until p0 and l are set.
 */
@SuppressWarnings("serial")
public final class PS4 implements Message<PS4>
{

    /**
     * These numbers tie mergeFrom, writeTo, getFieldName, fieldMap and transferField together. 0
     * is not used as a field number because it ends the read loops.
     */
    public static final int FN_P0 = 1; // must
    public static final int FN_L = 2; // must

    public static Schema<PS4> getSchema() 
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS4> getPipeSchema() 
    {
        return PIPE_SCHEMA;
    }
    
    public PS4() {}
    
    public PS4(String p0,P4 L) 
    {
        this.p0 = p0;
        this.l = L;
    }
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public P4 l;


    public Schema<PS4> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * A single stateless instance, returned by getSchema and cachedSchema. It must be declared
     * before PIPE_SCHEMA because static fields initialize in textual order and PIPE_SCHEMA passes
     * it to its constructor.
     */
    static final Schema<PS4> SCHEMA = new Schema<PS4>() 
    {
        // schema methods

        public PS4 newMessage() 
        {
            return new PS4();
        }

        public Class<PS4> typeClass() 
        {
            return  PS4.class;
        }

        public String messageName() 
        {
            return PS4.class.getSimpleName();
        }

        public String messageFullName() 
        {
            return PS4.class.getName();
        }

        // Returns true whenever both verify calls return. Their results are not otherwise used.
        public boolean isInitialized(PS4 message) 
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, PS4 message) throws IOException 
        {
            // Reads field numbers until 0. A repeated p0 replaces the earlier value, while a
            // repeated l is merged into the existing object by P4's schema.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) 
            {
                switch(number) 
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                        
                    default:
                        // Numbers other than 1 and 2 are handed to the input instead of being
                        // stored.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Checks each field just before writing it, so a null l throws after p0 is already on the
        // output.
        public void writeTo(Output output, PS4 message) throws IOException 
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        public String getFieldName(int number) 
        {
            switch(number) 
            {
                case FN_P0:
                    return "p0";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name) 
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the same value that ends mergeFrom.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while the anonymous schema is constructed,
        // before SCHEMA is assigned.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field without decoding it into a PS4: p0 as its raw byte range, and l by piping
     * its nested message through P4's pipe schema.
     */
    public static void transferField(final int number,//
                                     final Pipe pipe,//
                                     final Input input,//
                                     final Output output, //
                                     final Schema<PS4> wrappedSchema) throws IOException {

        switch(number) {
            case FN_P0:
                input.transferByteRangeTo(output, true, number, false);
                break;
                
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    /**
     * Wraps SCHEMA as wrappedSchema. transfer runs the same 0-terminated loop as mergeFrom but
     * hands each number to transferField.
     */
    static final Pipe.Schema<PS4> PIPE_SCHEMA = new Pipe.Schema<PS4>(SCHEMA) {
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
