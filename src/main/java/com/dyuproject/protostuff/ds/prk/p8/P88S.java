/*
 * Defines a message holding two fixed64 long fields and a nested PS message, with the schemas that
 * deserialize, serialize and validate it. In SCHEMA, mergeFrom reads field numbers 1–3 into the
 * public fields until number 0 appears. Its writeTo throws on any null field and otherwise writes
 * p0, p1 and l in that order, and its isInitialized requires all three and applies a lower bound
 * of 0 to both longs. PIPE_SCHEMA wraps SCHEMA and uses transferField to stream the same fields
 * from an Input to an Output with no P88S in between. Both schemas are static and shared.
 */
package com.dyuproject.protostuff.ds.prk.p8;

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

/**
 * <pre>
 * 
 *  -------------------------------------------------
 *    tag_number | definition | key_name | ref
 *  -------------------------------------------------
 *    1          | required   | p0       | long
 *    2          | required   | p1       | long
 *    3          | required   | l        | PS
 *  -------------------------------------------------
 * </pre>
 */
public final class P88S implements Message<P88S>
{
    /**
     * Every switch and fieldMap use these numbers; renumbering one stops older data from landing
     * in the same field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    /**
     * These messages are passed to RpcValidation; the MIN variants accompany the lower bound of 0
     * in isInitialized.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Creates an instance with every field null, which newMessage returns for mergeFrom to fill.
     */
    public P88S(){}


    public Long p0;

    public Long p1;

    /**
     * Holds a nested message that mergeFrom merges into instead of overwriting.
     */
    public PS l;


    public P88S(Long p0, Long p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }


    // delegated methods


    public Schema<P88S> cachedSchema()
    {
        // Every instance returns the same static SCHEMA object.
        return SCHEMA;
    }

    

    // schema methods

    public static Schema<P88S> getSchema(){ return SCHEMA; }
    

    /**
     * Initialized ahead of PIPE_SCHEMA, whose constructor takes this reference.
     */
    static final Schema<P88S> SCHEMA = new Schema<P88S>()
    {
        // schema methods

        public P88S newMessage()
        {
            return new P88S();
        }

        public Class<P88S> typeClass()
        {
            return P88S.class;
        }

        public String messageName()
        {
            return P88S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P88S.class.getName();
        }

        public boolean isInitialized(P88S message)
        {
            // The bound is checked only after verifyNotNull returns true, so longValue() is never
            // reached with a null p0.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // Checks p0 against a minimum of 0: a value of -3 is under it, and 7 is above it.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);
            }

     RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // This method never returns false itself; getting here means every check above
            // returned normally.
            return true;
        }

        public void mergeFrom(Input input, P88S message) throws IOException
        {
            // Loops over field numbers until 0 stops it, so fields may come in any order and may
            // repeat.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // When p0 repeats, the last value read replaces the earlier one.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the existing l means a repeated field 3 merges into the same PS
                        // instead of starting a fresh one.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Numbers other than 0–3 go to the Input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P88S message) throws IOException
        {

    // The null check comes first because writeFixed64 takes a primitive long, and a null Long
    // cannot be unboxed.
    if (message.p0 == null)
        throw new UninitializedMessageException("p0", message);
            // The false flag marks the field as not repeated.
            output.writeFixed64(FN_P0, message.p0, false);

    // Each field is checked just before it is written, so a null p1 throws after p0 is already on
    // the output.
    if (message.p1 == null)
        throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

    if (message.l == null)
        throw new UninitializedMessageException("l", message);
            // Writes the nested PS under field number 3 using PS's schema.
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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
                    // Numbers with no field, such as 0 or 4, give null.
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name maps to 0, which matches none of the field numbers 1–3.
            return number == null ? 0 : number.intValue();
        }

        // This must precede the initializer block below, because instance initializers run in
        // textual order and the block needs the map.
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
            Schema<P88S> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                // Copies the long directly from input to output under the same number, without
                // building a message.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The pipe and PS's pipe schema carry the nested message across field by field.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                // Unknown numbers are resolved against the wrapped SCHEMA, as in mergeFrom.
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    public static Pipe.Schema<P88S> getPipeSchema(){ return PIPE_SCHEMA; }

    
    /**
     * SCHEMA is declared above, so it is already set when passed here; static fields initialize in
     * textual order.
     */
    static final Pipe.Schema<P88S> PIPE_SCHEMA = 
        new Pipe.Schema<P88S>(P88S.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Number 0 ends the copy, and any other number is forwarded to transferField.
            for (int number = input.readFieldNumber(wrappedSchema); ;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        P88S.transferField(
                                number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    }; // end pipe schema

}
