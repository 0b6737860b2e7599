/*
 * Defines a message with two required fields, a 64-bit number p0 and a nested PK object l, along
 * with the schemas that move it through protostuff Input and Output streams. SCHEMA builds a PDK
 * in mergeFrom, writes it in field-number order in writeTo, and maps field names to numbers in
 * both directions. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input straight to an Output
 * without building a PDK, handing l to PK's pipe schema. Both read loops stop when the input
 * reports field number 0. Every instance shares the one static SCHEMA.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class PDK implements Message<PDK>
{
    /**
     * Numbering starts at 1 because the read loops treat field number 0 as the end of the message,
     * so 0 can never be used for a field.
     */
    public static final int FN_P0 = 1, FN_L = 2;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public PDK() {}

    public PDK(Long p0, PK l)
    {
        this.p0 = p0;
        this.l = l;
    }

    public Long p0;
    public PK l;

    // message method
    
    public Schema<PDK> cachedSchema() { return SCHEMA; }
    
    // schema methods
    
    static final Schema<PDK> SCHEMA = new Schema<PDK>()
    {
        public PDK newMessage() { return new PDK(); }

        public Class<PDK> typeClass() { return PDK.class; }

        public String messageName() { return PDK.class.getSimpleName(); }

        public String messageFullName() { return PDK.class.getName(); }

        public boolean isInitialized(PDK message)
        {
            // The results of these verifyNotNull calls are ignored, so the method returns true
            // whenever both calls return normally.
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PDK message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // If field 1 appears more than once, each read overwrites p0, so the last
                        // value wins.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:
                        // The current l is passed in, so a second occurrence of field 2 goes into
                        // the existing object instead of starting from null.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PDK message) throws IOException
        {
            // The check has to run before the write, because unboxing a null Long would throw
            // NullPointerException instead of this exception. If l is null, p0 has already been
            // written by the time the second check throws.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name maps to 0, the value that ends message reads. For example, "l" gives
            // 2 and "x" gives 0.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Handles one field number that the caller has already read, using the same cases as
     * PIPE_SCHEMA's loop except 0, so the caller must stop on 0 itself.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<PDK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * This must be declared after SCHEMA, because static fields initialize in text order and would
     * otherwise pass null to this constructor.
     */
    static final Pipe.Schema<PDK> PIPE_SCHEMA = new Pipe.Schema<PDK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<PDK> getSchema() { return SCHEMA; }
    
    public static Pipe.Schema<PDK> getPipeSchema() { return PIPE_SCHEMA; }
}
