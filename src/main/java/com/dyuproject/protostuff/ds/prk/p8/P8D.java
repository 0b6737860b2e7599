/*
 * Defines a message with one fixed64 long field and a nested PD message, plus the schemas for
 * reading, writing and validating it. SCHEMA's mergeFrom assigns field 1 to p0 and field 2 to l
 * until the Input yields number 0. Its writeTo throws on a null field and otherwise writes p0 and
 * then l, and its isInitialized demands both fields and applies a lower bound of 0 to p0.
 * PIPE_SCHEMA wraps SCHEMA and copies the same two fields from an Input to an Output through
 * transferField, never creating a P8D.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

/**
 * <pre>
 * 
 *  -------------------------------------------------
 *    tag_number | definition | key_name | ref
 *  -------------------------------------------------
 *    1          | required   | p0       | long
 *    2          | required   | l        | PD
 *  -------------------------------------------------
 * </pre>
 */
public final class P8D implements Message<P8D>
{
    /**
     * Here l takes number 2, not 3, since this message has only one long field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;

    /**
     * These messages are given to RpcValidation; P0_MIN_ERR_MESSAGE pairs with the minimum of 0 in
     * isInitialized.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Both fields start null; newMessage returns this state for mergeFrom.
     */
    public P8D(){}


    public Long p0;

    public PD l;


    public P8D(Long p0, PD l)
    {
        this.p0 = p0;
        this.l = l;
    }


    // delegated methods


    public Schema<P8D> cachedSchema()
    {
        // Returns the single static SCHEMA that every instance shares.
        return SCHEMA;
    }

    

    // schema methods

    public static Schema<P8D> getSchema(){ return SCHEMA; }
    

    /**
     * Set up before PIPE_SCHEMA, which needs this reference at construction.
     */
    static final Schema<P8D> SCHEMA = new Schema<P8D>()
    {
        // schema methods

        public P8D newMessage()
        {
            return new P8D();
        }

        public Class<P8D> typeClass()
        {
            return P8D.class;
        }

        public String messageName()
        {
            return P8D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8D.class.getName();
        }

        public boolean isInitialized(P8D message)
        {
            // verifyMin runs only if verifyNotNull returns true, which keeps longValue() away from
            // a null p0.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // The minimum is 0: p0 = -2 is below it, and p0 = 0 is not.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }

     RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // No false result is produced here; arriving at this line means both checks returned
            // normally.
            return true;
        }

        public void mergeFrom(Input input, P8D message) throws IOException
        {
            // Continues until field number 0, accepting fields in any order and any number of
            // times.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A repeated p0 replaces the previous value.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:
                        // Merging into the current l lets repeated field 2 data accumulate in one
                        // PD.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Numbers other than 0–2 are passed to the Input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P8D message) throws IOException
        {

    // The null check must precede writeFixed64, whose long parameter cannot take a null Long.
    if (message.p0 == null)
        throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

    // Because l is checked only after p0 is written, a null l throws with p0 already on the
    // output.
    if (message.l == null)
        throw new UninitializedMessageException("l", message);
            // Writes the nested PD under field 2 with PD's schema; false marks the field as not
            // repeated.
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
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
                    // Only 1 and 2 have names; any other number yields null.
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Names missing from fieldMap produce 0, which is neither field number.
            return number == null ? 0 : number.intValue();
        }

        // Must come before the initializer block, since instance initializers run in textual order
        // and the block uses the map.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    }; // end schema


    // pipe schema methods


    public static void transferField(int number, 
            Pipe pipe, 
            Input input, 
            Output output, 
            Schema<P8D> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                // Moves the long from input to output under the same number without building a
                // P8D.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested PD is streamed through the pipe with PD's pipe schema.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    public static Pipe.Schema<P8D> getPipeSchema(){ return PIPE_SCHEMA; }

    
    /**
     * Relies on SCHEMA being initialized first, which textual order guarantees.
     */
    static final Pipe.Schema<P8D> PIPE_SCHEMA = 
        new Pipe.Schema<P8D>(P8D.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends on field number 0 and sends every other number to transferField.
            for (int number = input.readFieldNumber(wrappedSchema); ;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        P8D.transferField(
                                number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    }; // end pipe schema

}
