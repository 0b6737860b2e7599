/*
 * Holds a message of two strings and one nested P8 value and converts it to and from a protostuff
 * stream. SCHEMA reads fields by number in mergeFrom, writes them in the fixed order 1, 2, 3 in
 * writeTo, and maps field names to numbers both ways. PIPE_SCHEMA wraps SCHEMA and copies a
 * message from input to output field by field without building a PSS8, handing field 3 to P8's
 * pipe schema. transferField does the same for a single field number.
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

public final class PSS8 implements Message<PSS8>
{
    /**
     * Wire field numbers. 0 is never used, because the read loops below treat 0 as the end of the
     * message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    /**
     * Messages that isInitialized passes to RpcValidation.verifyNotNull, one per required field.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public String p1;
    public P8 l;

    /**
     * Leaves p0, p1 and l null, so writeTo throws until all three are set. newMessage uses this
     * constructor before mergeFrom fills the fields.
     */
    public PSS8()
    {
        
    }

    /**
     * Stores the three references as given, with no null check. A null shows up only later, in
     * writeTo or isInitialized.
     */
    public PSS8(String p0, String p1, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<PSS8> cachedSchema()
    {
        // Returns the same shared SCHEMA instance as getSchema, so every PSS8 uses one schema
        // object.
        return SCHEMA;
    }

    // schema methods

    public static Schema<PSS8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PSS8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Holds no state apart from fieldMap, so one instance serves every PSS8. It must stay declared
     * above PIPE_SCHEMA: static fields initialize in textual order, and PIPE_SCHEMA passes this
     * value to its constructor, where it would otherwise be null.
     */
    static final Schema<PSS8> SCHEMA = new Schema<PSS8>()
    {
        public PSS8 newMessage() { return new PSS8(); }
        public Class<PSS8> typeClass() { return PSS8.class; }
        public String messageName() { return PSS8.class.getSimpleName(); }
        public String messageFullName() { return PSS8.class.getName(); }

        // Checks p0, p1 and l in that order with verifyNotNull. The method itself never returns
        // false, so any rejection comes from RpcValidation.
        public boolean isInitialized(PSS8 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Each read replaces p0 or p1, so a repeated string field keeps its last value. l is
        // passed to mergeObject with its current value, so P8 data merges into it. For input with
        // fields 2, 3 and then 0, p1 and l are set and p0 keeps what it held before.
        public void mergeFrom(Input input, PSS8 message) throws IOException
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
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;

                    // Any number other than 0 to 3 goes to the input's unknown-field handling
                    // instead of failing here.
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Writes fields in number order and checks each one just before writing it. A null p1
        // therefore throws after p0 has already reached the output, and a null l throws after both
        // strings.
        public void writeTo(Output output, PSS8 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        // Returns null for any number other than 1, 2 or 3.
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
            Integer number = fieldMap.get(name);
            // A name missing from fieldMap gives 0, the same value the read loops treat as the end
            // of the message. For example, "x" yields 0 and "p1" yields 2.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is created, and only read after
        // that.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Handles one field the same way as PIPE_SCHEMA.transfer, but has no case for 0, so a 0
     * reaches handleUnknownField. Callers must stop at 0 themselves.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PSS8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // Passes the string field to the output as a byte range under the same number, so
                // no String is built.
                input.transferByteRangeTo(output, true, number, false);
                break;
                    
            case FN_P1:
                input.transferByteRangeTo(output, true, number, false);
                break;
                    
            case FN_L:
                // The nested value is piped through P8's pipe schema rather than copied as one
                // byte range, so its own fields are transferred one by one.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
                    
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<PSS8> PIPE_SCHEMA = new Pipe.Schema<PSS8>(PSS8.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Loops until readFieldNumber returns 0. Every copied field keeps its original number
            // in the output.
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

}
