/*
 * Defines a message with a string p0 and a nested P8 l, numbered 1 and 2, along with the schema
 * that reads, writes and checks it and a pipe schema that streams it. mergeFrom assigns the public
 * fields as numbers arrive and stops at 0. writeTo writes p0 and then l, and throws
 * UninitializedMessageException if either is null. PIPE_SCHEMA, built from SCHEMA, copies p0's
 * bytes and hands l to P8's pipe schema without creating a PS8.
 */
package com.dyuproject.protostuff.ds.prk.ps;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class PS8 implements Message<PS8>
{
    /**
     * In this message l is field 2, not 3, and these numbers fix the wire layout.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    
    /**
     * These are used by isInitialized as the texts for its two null checks.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public PS8()
    {
        
    }
    
    public PS8(String p0, P8 l)
    {
        this.p0 = p0;
        this.l = l;
    }
    
    public Schema<PS8> cachedSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Both fields are null until they are assigned, and writeTo refuses to write a message with
     * either one left null.
     */
    public String p0;
    public P8 l;

    /**
     * SCHEMA must precede PIPE_SCHEMA in source order because PIPE_SCHEMA's constructor reads it
     * during static initialization.
     */
    static final Schema<PS8> SCHEMA = new Schema<PS8>()
    {
        // schema methods

        public PS8 newMessage()
        {
            return new PS8();
        }

        public Class<PS8> typeClass()
        {
            return PS8.class;
        }

        public String messageName()
        {
            return PS8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PS8.class.getName();
        }

        public boolean isInitialized(PS8 message)
        {
            // There is no range check here, only presence checks on p0 and l. It returns true once
            // both calls return.
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PS8 message) throws IOException
        {
            // Fields can come in any order. A repeated p0 replaces the previous string, and 0 ends
            // the message.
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
                        // The existing l is handed over so a repeated field 2 merges into it.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PS8 message) throws IOException
        {
            // p0 reaches the output before l is checked, so a null l throws after p0 has been
            // written. The false argument means not repeated.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
            // A missing name returns 0, which matches no field and is also the end-of-message
            // marker.
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below runs after this field's initializer because of source
        // order, so the map already exists when it is filled.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Copies one field as PIPE_SCHEMA.transfer does. It has no case for 0, so the caller must have
     * ended the loop first.
     */
    public static void transferField(
            int number, 
            Pipe pipe,
            Input input, 
            Output output, 
            Schema<PS8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // The string bytes are copied without decoding, and true marks them as UTF-8.
                input.transferByteRangeTo(output, true, number, false);
                break;

            case FN_L:
                // The nested message passes through the pipe to P8's pipe schema and is never
                // materialised.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }
    
    static final Pipe.Schema<PS8> PIPE_SCHEMA = new Pipe.Schema<PS8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops until number 0, writing each field to the output directly. No PS8 is built, so
            // isInitialized never runs here.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, true, number, false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<PS8> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
