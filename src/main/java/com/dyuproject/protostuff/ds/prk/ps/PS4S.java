/*
 * Defines a message with a string p0, an Integer p1 and a nested PS l, plus a reading and writing
 * schema and a streaming pipe schema. mergeFrom fills the public fields from an Input, and writeTo
 * writes them back in the order 1, 2, 3. writeTo throws UninitializedMessageException at the first
 * null field. PIPE_SCHEMA wraps SCHEMA and copies each field straight from Input to Output, and it
 * streams l through PS's pipe schema rather than decoding it. Both loops end when the input
 * reports field number 0.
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

public final class PS4S implements Message<PS4S>
{
    /**
     * These numbers are part of the encoded form. Changing one breaks decoding of data written
     * earlier.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    /**
     * These texts are handed to RpcValidation by isInitialized, one per check. The min text is
     * used only for a present p1 with a minimum of 0.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public PS4S()
    {
        
    }
    
    public PS4S(String p0, Integer p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    public Schema<PS4S> cachedSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Each field is null until it is assigned, and null counts as missing both in isInitialized
     * and in writeTo.
     */
    public String p0;
    public Integer p1;
    public PS l;

    /**
     * SCHEMA is declared before PIPE_SCHEMA because static fields initialize top to bottom, and
     * PIPE_SCHEMA's constructor needs a non-null SCHEMA.
     */
    static final Schema<PS4S> SCHEMA = new Schema<PS4S>()
    {
        // schema methods

        public PS4S newMessage()
        {
            return new PS4S();
        }

        public Class<PS4S> typeClass()
        {
            return PS4S.class;
        }

        public String messageName()
        {
            return PS4S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PS4S.class.getName();
        }

        public boolean isInitialized(PS4S message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The range check is reached only when verifyNotNull reports p1 present. The method
            // ends with true once every check has returned.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PS4S message) throws IOException
        {
            // Number 0 ends the loop. If a field appears twice, the later p0 or p1 value
            // overwrites the earlier one.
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
                        // The unsigned 32-bit value lands in a signed int. For example, 3000000000
                        // becomes -1294967296, which falls below the 0 minimum.
                        message.p1 = input.readUInt32();
                        break;

                    case FN_L:
                        // Passing the current l lets a repeated field 3 be merged into the object
                        // already held.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PS4S message) throws IOException
        {
            // Fields are checked and written one at a time, so a later null throws after earlier
            // fields are already output. The false argument means the field is not repeated.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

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
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A name that is not in the map gives 0, the number that also signals end of message.
            return number == null ? 0 : number.intValue();
        }

        // The instance block below fills this map once when SCHEMA is built. It runs after this
        // initializer because instance initializers execute in source order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Handles a single field with the same rules as PIPE_SCHEMA.transfer. Since it has no case for
     * 0, callers must detect end of message themselves.
     */
    public static void transferField(
            int number, 
            Pipe pipe,
            Input input, 
            Output output, 
            Schema<PS4S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // Forwards the string bytes as they are, without building a String, and flags them
                // as UTF-8 with true.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;

            case FN_L:
                // The pipe carries the nested message to PS's pipe schema, so no PS object is
                // created.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }
    
    static final Pipe.Schema<PS4S> PIPE_SCHEMA = new Pipe.Schema<PS4S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies field after field until number 0. No PS4S is built, so no required-field
            // check applies here.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    case FN_P1:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;

                    case FN_L:
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<PS4S> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS4S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
