/*
 * Defines a message with two fixed64 long fields and one nested PK message, plus the schemas that
 * read, write and validate it. SCHEMA maps field numbers 1–3 onto the public fields. Its mergeFrom
 * fills them from an Input until it reads field number 0, and its writeTo rejects null fields and
 * then writes them in number order. Its isInitialized checks that each field is present and
 * applies a lower bound of 0 to both longs. PIPE_SCHEMA wraps SCHEMA and, through transferField,
 * copies the same fields straight from an Input to an Output without building a P88K. Both schemas
 * are static singletons shared by every instance.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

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
 *    3          | required   | l        | PK
 *  -------------------------------------------------
 * </pre>
 */
public final class P88K implements Message<P88K>
{
    /**
     * These numbers are used on the wire and in every switch below, so changing one makes data
     * written under the old number unreadable as that field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    /**
     * These messages are handed to RpcValidation; the MIN ones pair with the lower bound of 0 in
     * isInitialized.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Leaves all three fields null, which is the state newMessage hands to mergeFrom.
     */
    public P88K(){}


    public Long p0;

    public Long p1;

    /**
     * A nested message; mergeFrom merges into an existing value here instead of replacing it.
     */
    public PK l;


    public P88K(Long p0, Long p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }


    // delegated methods


    public Schema<P88K> cachedSchema()
    {
        // Returns the one static SCHEMA, so all instances share a single schema object.
        return SCHEMA;
    }

    

    // schema methods

    public static Schema<P88K> getSchema(){ return SCHEMA; }
    

    /**
     * Built during class initialization before PIPE_SCHEMA, which receives this reference in its
     * constructor.
     */
    static final Schema<P88K> SCHEMA = new Schema<P88K>()
    {
        // schema methods

        public P88K newMessage()
        {
            return new P88K();
        }

        public Class<P88K> typeClass()
        {
            return P88K.class;
        }

        public String messageName()
        {
            return P88K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P88K.class.getName();
        }

        public boolean isInitialized(P88K message)
        {
            // The bound check runs only when verifyNotNull returns true, so longValue() is never
            // called on a null p0.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // The lower bound is 0: p0 = -1 falls below it, and p0 = 0 meets it.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);
            }

     RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // This method has no false path of its own; reaching here means every check returned
            // normally.
            return true;
        }

        public void mergeFrom(Input input, P88K message) throws IOException
        {
            // Reads field numbers until 0 ends the loop, so fields may arrive in any order or more
            // than once.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // If p0 appears again, it overwrites the earlier value, so the last one
                        // read wins.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the current l lets a second occurrence of field 3 merge into the
                        // same PK rather than discard the first.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Any number other than 0–3 goes back to the Input, which decides how to
                        // treat it.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P88K message) throws IOException
        {

    // The null check comes first because passing a null Long to writeFixed64's long parameter
    // would fail on unboxing.
    if (message.p0 == null)
        throw new UninitializedMessageException("p0", message);
            // The false argument marks the field as not repeated.
            output.writeFixed64(FN_P0, message.p0, false);

    // Fields are checked one at a time, so a null p1 throws after p0 has already gone to the
    // output.
    if (message.p1 == null)
        throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

    if (message.l == null)
        throw new UninitializedMessageException("l", message);
            // The nested PK is written under field number 3 with PK's own schema.
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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
                    // Any number outside 1–3 has no name and yields null.
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A name missing from fieldMap yields 0, which is outside the field numbers 1–3.
            return number == null ? 0 : number.intValue();
        }

        // Declared before the initializer block so that the map exists when the block fills it,
        // since instance initializers run in textual order.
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
            Schema<P88K> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                // The value is read and written at once under the same number, with no P88K built
                // in between.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // Passes the pipe and PK's pipe schema on, so the nested message is copied field
                // by field in turn.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                // Unknown numbers get the same Input handling as in mergeFrom, keyed to the
                // wrapped SCHEMA.
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    public static Pipe.Schema<P88K> getPipeSchema(){ return PIPE_SCHEMA; }

    
    /**
     * SCHEMA must already be set here; static fields initialize in textual order, and SCHEMA is
     * declared above.
     */
    static final Pipe.Schema<P88K> PIPE_SCHEMA = 
        new Pipe.Schema<P88K>(P88K.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Follows the same loop shape as mergeFrom: number 0 stops the copy, and every other
            // number goes to transferField.
            for (int number = input.readFieldNumber(wrappedSchema); ;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        P88K.transferField(
                                number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    }; // end pipe schema

}
