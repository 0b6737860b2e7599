/*
 * Holds a message made of an int p0, a long p1 and a PD in l, and serializes it with protostuff.
 * SCHEMA fills an instance from an Input in mergeFrom, writes it in writeTo and checks it with
 * RpcValidation in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies the same fields from an
 * Input to an Output without building an instance, handing field 3 to PD's pipe schema. Every
 * switch and the name map use FN_P0, FN_P1 and FN_L, so those constants alone fix the wire
 * numbers.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

public final class P18D implements Message<P18D>
{


    /**
     * Wire field numbers start at 1 because the read loops below treat 0 as the end of the
     * message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    /**
     * Boxed types let null mean unset, and writeTo refuses to serialize while any of the three is
     * null.
     */
    public Integer p0;
    public Long p1;
    public PD l;

    public P18D()
    {
        
    }

    public P18D(Integer p0, Long p1, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<P18D> cachedSchema()
    {
        return SCHEMA;
    }

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required." ;
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid." ;
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required." ;
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid." ;
    static final String L_REQUIRED_ERR_MESSAGE = "L is required." ;
    
    /**
     * Declared before PIPE_SCHEMA because that field's initializer passes SCHEMA in, and static
     * fields are set in textual order.
     */
    static final Schema<P18D> SCHEMA = new Schema<P18D>()
    {
        // schema methods

        public P18D newMessage()
        {
            return new P18D();
        }

        public Class<P18D> typeClass()
        {
            return P18D.class;
        }

        public String messageName()
        {
            return P18D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P18D.class.getName();
        }
        
        public boolean isInitialized(P18D message)
        {
            // The range check on p0 (bounds 0 and 127) runs only when verifyNotNull returns true,
            // and the same holds for the minimum check on p1.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, (0), (127));
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, (0l));
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // The literal true is returned whenever the method completes, because the verify
            // results only decide which further checks run.
            return true;
        }

        public void mergeFrom(Input input, P18D message) throws IOException
        {
            // Reads field numbers until readFieldNumber yields 0, so fields may arrive in any
            // order and may repeat, with a later p0 or p1 overwriting an earlier one.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // The current l is handed to mergeObject and its result stored back, so on
                        // the first occurrence of field 3 a null is passed in.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P18D message) throws IOException
        {
            // The null check must come before the write, since unboxing a null Integer for
            // writeInt32 would throw NullPointerException instead.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeInt32(FN_P0, message.p0, false);

            // Checks and writes alternate, so a null p1 is reported only after p0 has already been
            // written to the output.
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
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies the single given field from input to output with the same steps as
     * PIPE_SCHEMA.transfer; having no case 0, it sends 0 to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<P18D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                // Field 3 is streamed through the same pipe with PD's pipe schema instead of being
                // read into an object.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }

    public static Schema<P18D> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * SCHEMA goes to the Pipe.Schema constructor, and transfer uses it as wrappedSchema; unlike
     * writeTo, transfer makes no null or range checks.
     */
    static final Pipe.Schema<P18D> PIPE_SCHEMA = new Pipe.Schema<P18D>(SCHEMA)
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
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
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

    public static Pipe.Schema<P18D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
