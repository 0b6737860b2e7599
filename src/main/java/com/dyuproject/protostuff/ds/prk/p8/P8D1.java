/*
 * Defines a message with two fixed64 long fields and a nested P1 message, with schemas that read,
 * write and check it. SCHEMA's mergeFrom puts field numbers 1–3 into p0, p1 and l until the Input
 * returns 0. Its writeTo throws on any null field before writing them in number order, and its
 * isInitialized requires all three but applies the lower bound of 0 only to p0. PIPE_SCHEMA wraps
 * SCHEMA and, via transferField, copies the same fields from an Input to an Output without
 * building a P8D1. Both schemas are static and shared by all instances.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

/**
 * <pre>
 * 
 *  -------------------------------------------------
 *    tag_number | definition | key_name | ref
 *  -------------------------------------------------
 *    1          | required   | p0       | long
 *    2          | required   | p1       | long
 *    3          | required   | l        | P1
 *  -------------------------------------------------
 * </pre>
 */
public final class P8D1 implements Message<P8D1>
{
    /**
     * The switches and fieldMap all rely on these numbers, so a change makes existing data map to
     * other fields.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    /**
     * p1 has only a required message here; no minimum is checked for it.
     */
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Starts with all fields null, the state that newMessage gives to mergeFrom.
     */
    public P8D1(){}


    public Long p0;

    public Long p1;

    /**
     * A nested message that mergeFrom merges into rather than replacing.
     */
    public P1 l;


    public P8D1(Long p0, Long p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }


    // delegated methods


    public Schema<P8D1> cachedSchema()
    {
        // Every instance shares this one static SCHEMA.
        return SCHEMA;
    }

    

    // schema methods

    public static Schema<P8D1> getSchema(){ return SCHEMA; }
    

    /**
     * Initialized before PIPE_SCHEMA, which takes this reference in its constructor.
     */
    static final Schema<P8D1> SCHEMA = new Schema<P8D1>()
    {
        // schema methods

        public P8D1 newMessage()
        {
            return new P8D1();
        }

        public Class<P8D1> typeClass()
        {
            return P8D1.class;
        }

        public String messageName()
        {
            return P8D1.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8D1.class.getName();
        }

        public boolean isInitialized(P8D1 message)
        {
            // The minimum check on p0 runs only when verifyNotNull returns true, so longValue()
            // never sees null.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // For example, p0 = -1 is below the bound of 0, and p0 = 5 is above it.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }

     // p1 is checked for presence only, so a negative p1 such as -1 meets every check in this
     // method.
     RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
     RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // This method returns only true; reaching it means all checks returned normally.
            return true;
        }

        public void mergeFrom(Input input, P8D1 message) throws IOException
        {
            // Reads until field number 0, so fields may arrive in any order and may repeat.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // If p0 is read twice, the second value replaces the first.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the current l merges a repeated field 3 into the same P1.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Numbers other than 0–3 go to the Input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P8D1 message) throws IOException
        {

    // The check comes first because writeFixed64 takes a primitive long and cannot accept a null
    // Long.
    if (message.p0 == null)
        throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

    // A null p1 throws after p0 has already been written, since each field is checked just before
    // its own write.
    if (message.p1 == null)
        throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

    if (message.l == null)
        throw new UninitializedMessageException("l", message);
            // Writes l under number 3 with P1's schema; false marks the field as not repeated.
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
                    // Numbers without a field give null.
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name yields 0, which is not one of the field numbers.
            return number == null ? 0 : number.intValue();
        }

        // Placed before the initializer block so the map exists when the block fills it, as
        // instance initializers run in textual order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    }; // end schema


    // pipe schema methods


    public static void transferField(int number, 
            Pipe pipe, 
            Input input, 
            Output output, 
            Schema<P8D1> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                // Reads the long and writes it straight back out under the same number.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested P1 is copied through the pipe using P1's pipe schema.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    public static Pipe.Schema<P8D1> getPipeSchema(){ return PIPE_SCHEMA; }

    
    /**
     * SCHEMA is declared first, so it is non-null when handed to this constructor.
     */
    static final Pipe.Schema<P8D1> PIPE_SCHEMA = 
        new Pipe.Schema<P8D1>(P8D1.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at field number 0 and passes each other number to transferField.
            for (int number = input.readFieldNumber(wrappedSchema); ;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        P8D1.transferField(
                                number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    }; // end pipe schema

}
