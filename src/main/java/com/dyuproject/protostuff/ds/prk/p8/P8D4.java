/*
 * Defines a message with two fixed64 long fields and a nested P4 message, along with the schemas
 * that deserialize, serialize and validate it. SCHEMA's mergeFrom reads field numbers 1–3 into p0,
 * p1 and l until the Input reports 0. Its writeTo refuses null fields and writes the rest in
 * number order, and its isInitialized requires all three fields with a lower bound of 0 on p0
 * alone. PIPE_SCHEMA wraps SCHEMA and copies the same fields from an Input to an Output through
 * transferField, never materializing a P8D4. Both schemas are static singletons.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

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
 *    3          | required   | l        | P4
 *  -------------------------------------------------
 * </pre>
 */
public final class P8D4 implements Message<P8D4>
{
    /**
     * These numbers drive every switch and fieldMap; changing one sends older data into a
     * different field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    /**
     * Only a required message exists for p1; isInitialized applies no minimum to it.
     */
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Leaves all fields null, the state in which newMessage passes an instance to mergeFrom.
     */
    public P8D4(){}


    public Long p0;

    public Long p1;

    /**
     * A nested message that repeated field 3 data is merged into.
     */
    public P4 l;


    public P8D4(Long p0, Long p1, P4 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }


    // delegated methods


    public Schema<P8D4> cachedSchema()
    {
        // Returns the one shared static SCHEMA.
        return SCHEMA;
    }

    

    // schema methods

    public static Schema<P8D4> getSchema(){ return SCHEMA; }
    

    /**
     * Created ahead of PIPE_SCHEMA, whose constructor receives it.
     */
    static final Schema<P8D4> SCHEMA = new Schema<P8D4>()
    {
        // schema methods

        public P8D4 newMessage()
        {
            return new P8D4();
        }

        public Class<P8D4> typeClass()
        {
            return P8D4.class;
        }

        public String messageName()
        {
            return P8D4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8D4.class.getName();
        }

        public boolean isInitialized(P8D4 message)
        {
            // The bound is checked only when verifyNotNull returns true, so longValue() is never
            // called on null.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                // With a minimum of 0, p0 = -4 falls short and p0 = 0 passes.
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);
            }

     // Only presence is checked for p1, so a value like -10 satisfies this method.
     RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
     RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // There is no false branch; getting here means all checks returned normally.
            return true;
        }

        public void mergeFrom(Input input, P8D4 message) throws IOException
        {
            // Loops until field number 0 and accepts fields in any order, including repeats.
            for(int number = input.readFieldNumber(this);; 
                    number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A later p0 overwrites an earlier one.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Merging into the existing l keeps data from an earlier field 3.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Any number other than 0–3 goes to the Input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P8D4 message) throws IOException
        {

    // The null check is needed because writeFixed64 takes a long, and unboxing a null Long would
    // fail.
    if (message.p0 == null)
        throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

    // Since p0 is written before p1 is checked, a null p1 leaves p0 already on the output.
    if (message.p1 == null)
        throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

    if (message.l == null)
        throw new UninitializedMessageException("l", message);
            // Writes l under field 3 with P4's schema; false marks the field as not repeated.
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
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
                    // Any number other than 1–3 maps to null.
                    return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A missing name gives 0, which matches no field number.
            return number == null ? 0 : number.intValue();
        }

        // This must come before the initializer block below, which fills the map; instance
        // initializers run in textual order.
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
            Schema<P8D4> wrappedSchema) throws IOException
    {
        switch (number)
        {
            case FN_P0:
                // Copies the long from input to output under its original number.
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested P4 is streamed through the pipe with P4's pipe schema.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    public static Pipe.Schema<P8D4> getPipeSchema(){ return PIPE_SCHEMA; }

    
    /**
     * Needs SCHEMA to be set already, which textual static initialization order ensures.
     */
    static final Pipe.Schema<P8D4> PIPE_SCHEMA = 
        new Pipe.Schema<P8D4>(P8D4.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends when field number 0 is read and forwards every other number to transferField.
            for (int number = input.readFieldNumber(wrappedSchema); ;
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        P8D4.transferField(
                                number, pipe, input, output, wrappedSchema);
                        break;
                }
            }
        }
    }; // end pipe schema

}
