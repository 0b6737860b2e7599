/*
 * Defines a message holding two Long values and one nested PD object, plus the schema objects that
 * read, write, check and pipe it. SCHEMA creates instances through newMessage and fills them in
 * mergeFrom, which reads numbered fields until the input reports 0. Its writeTo emits fields 1, 2
 * and 3 in that order and throws on a null one. PIPE_SCHEMA wraps SCHEMA and copies the same
 * fields from an Input straight to an Output without building an instance, handing the nested
 * field to the PD pipe schema. The FN_ numbers tie these paths together, so every switch and the
 * name map must stay in step.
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

public final class P88D implements Message<P88D>
{

    /**
     * Field numbers as they appear in the encoded form. 0 is left unused because readFieldNumber
     * returns 0 to mark the end of a message and getFieldNumber returns 0 for an unknown name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * All three are null after the no-argument constructor and stay null until mergeFrom or a
     * caller sets them; writeTo throws if any is still null.
     */
    public Long p0;
    public Long p1;
    public PD l;

    public P88D()
    {
        
    }

    public P88D(Long p0, Long p1, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P88D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P88D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P88D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P88D> SCHEMA = new Schema<P88D>()
    {
        // schema methods
        public P88D newMessage()
        {
            return new P88D();
        }

        public Class<P88D> typeClass()
        {
            return P88D.class;
        }

        public String messageName()
        {
            return P88D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P88D.class.getName();
        }

        public boolean isInitialized(P88D message)
        {
            // verifyMin runs only when verifyNotNull returned true, so a null p0 never reaches
            // longValue(). The lower bound passed is 0L.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0.longValue(), 0L);

            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Any rejection has to come from the RpcValidation calls above; once control gets here
            // the result is true.
            return true;
        }

        public void mergeFrom(Input input, P88D message) throws IOException
        {
            // readFieldNumber yields the next field number, or 0 once the message ends, and that 0
            // is the only way out of the loop.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // A second field 1 in the same input overwrites the earlier value. On the
                        // protobuf wire a fixed64 value is eight bytes regardless of size.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // Passing the current l lets mergeObject merge new data into an existing
                        // nested object instead of discarding it.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                        
                    default:
                        // Numbers other than 1 to 3 go to the input together with this schema, and
                        // the loop then carries on with the next field.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P88D message) throws IOException
        {
            // Fields go out in number order 1, 2, 3. If p1 or l is null, the exception comes after
            // the earlier fields have already reached output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The false argument marks the field as not repeated. With a protobuf output, field 1
            // as fixed64 gets tag (1 << 3) | 1 = 9, followed by eight bytes.
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);

        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                
                // Any number outside 1 to 3, such as 0 or 4, gives null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name such as "x" gives 0, the same value that ends a read, so it can
            // never be mistaken for a real field.
            return number == null ? 0 : number.intValue();
        }

        // The map is declared before the initializer block so that it exists when the block runs;
        // field initializers and instance blocks run in textual order when the anonymous schema is
        // built.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
            
        }
    };

    /**
     * Handles one field whose number the caller has already read, with the same cases as
     * PIPE_SCHEMA.transfer. The caller drives the loop and the end-of-message check.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, final Schema<P88D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // The nested message is not decoded into a PD; the pipe and PD's pipe schema
                // stream it across.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            
            default:
                // Unknown numbers are resolved against the schema the caller passes in as
                // wrappedSchema.
                input.handleUnknownField(number, wrappedSchema);
        }   
    }


    /**
     * SCHEMA must be declared above this line. Static fields initialise in textual order, and this
     * constructor would otherwise receive null.
     */
    static final Pipe.Schema<P88D> PIPE_SCHEMA = new Pipe.Schema<P88D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Numbers are resolved against wrappedSchema, the SCHEMA given to the constructor. No
            // P88D is built and nothing checks for the three fields, so a field missing from the
            // input is missing from the output.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    
                    case FN_P0:
                        // Each value is read and written at once, so the input's field order and
                        // any repeats carry through to the output unchanged.
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };


}
