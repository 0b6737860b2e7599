/*
 * Holds a message with three required fields (a 64-bit number p0, a string p1 and a nested PK l)
 * and the protostuff schemas that read, write and pipe it. SCHEMA fills a PDSK by field number in
 * mergeFrom and writes it back in writeTo. PIPE_SCHEMA wraps SCHEMA and copies the same fields
 * straight from an Input to an Output without building a PDSK. Both are shared static singletons,
 * and the field numbers 1 to 3 tie every switch and the name map together.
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

public final class PDSK implements Message<PDSK>
{

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed so that null can mean unset; writeTo throws on a null field and isInitialized checks
     * each one.
     */
    public Long p0;
    public String p1;
    public PK l;

    public PDSK()
    {
        
    }

    /**
     * Stores the values as given without checking them, so a null argument is only caught later by
     * writeTo or isInitialized.
     */
    public PDSK(Long p0, String p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PDSK> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PDSK> SCHEMA = new Schema<PDSK>()
    {
        // schema methods

        public PDSK newMessage()
        {
            return new PDSK();
        }

        public Class<PDSK> typeClass()
        {
            return PDSK.class;
        }

        public String messageName()
        {
            return PDSK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PDSK.class.getName();
        }

        // Passes each required field with its error text to RpcValidation in the order p0, p1, l,
        // and returns true whenever all three calls return normally.
        public boolean isInitialized(PDSK message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PDSK message) throws IOException
        {
            // Reads field numbers until the input reports 0 and applies each field to message in
            // place, so fields may arrive in any order and a repeated p0 or p1 overwrites the
            // earlier value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case PDSK.FN_P0:
                        // Read as fixed64 to match writeFixed64 in writeTo and in the pipe code;
                        // changing only one side would misread the stream.
                        message.p0 = input.readFixed64();
                        break;
                    case PDSK.FN_P1:
                        message.p1 = input.readString();
                        break;
                    case PDSK.FN_L:
                        // Passes the current l, so a second occurrence of field 3 is given the
                        // existing object instead of starting from null.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, PDSK message) throws IOException
        {
            // Fields are checked and written one at a time in the order 1, 2, 3, so if p1 is null
            // the exception comes after p0 is already in output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(PDSK.FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(PDSK.FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(PDSK.FN_L, message.l, PK.getSchema(), false);

        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case PDSK.FN_P0:
                    return "p0";
                case PDSK.FN_P1:
                    return "p1";
                case PDSK.FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, the same value that mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below, which runs once when SCHEMA is built, so every
        // lookup sees all three names.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", PDSK.FN_P0);
            fieldMap.put("p1", PDSK.FN_P1);
            fieldMap.put("l", PDSK.FN_L);
        }
    };
    
    /**
     * These are the tags written to the stream, so renumbering one would make existing data decode
     * into a different field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    /**
     * Copies one field, chosen by number, from input to output; unlike PIPE_SCHEMA.transfer it has
     * no case for 0, so the caller must stop at the end of input.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PDSK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case PDSK.FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case PDSK.FN_P1:
                // Moves the string's bytes across without building a String; true marks them as
                // UTF-8 text.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case PDSK.FN_L:
                // The nested message is piped through PK's pipe schema on the same pipe rather
                // than read into an object.
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Declared after SCHEMA because static fields initialize in source order; declared earlier, it
     * would receive a null SCHEMA.
     */
    static final Pipe.Schema<PDSK> PIPE_SCHEMA = new Pipe.Schema<PDSK>(SCHEMA)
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
                    case PDSK.FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case PDSK.FN_P1:
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    case PDSK.FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    public static Schema<PDSK> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PDSK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
