/*
 * Holds a required fixed64 p0, a uint32 p1 and a nested P4 object l, together with the protostuff
 * schemas that read, write, validate and stream the message. One SCHEMA instance serves
 * cachedSchema, getSchema and PIPE_SCHEMA. Its mergeFrom reads until field number 0, its writeTo
 * writes p0, p1 and l in order and rejects nulls, and its isInitialized requires all three fields
 * and p1 at least 0. PIPE_SCHEMA copies the fields one at a time through transferField and never
 * builds a PD44.
 */
package com.dyuproject.protostuff.ds.prk.pd;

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

public final class PD44 implements Message<PD44>
{
    /**
     * Every switch and fieldMap depend on these wire numbers; renumbering makes data that was
     * already encoded decode into the wrong fields.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Boxed so that null can mean unset; writeTo throws UninitializedMessageException for any of
     * the three still null.
     */
    public Long p0;
    
    public Integer p1;
    
    public P4 l;

    public PD44()
    {
        
    }

    public PD44(
        Long p0,
        Integer p1,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PD44> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<PD44> SCHEMA = new Schema<PD44>()
    {
        // schema methods

        public PD44 newMessage()
        {
            return new PD44();
        }

        public Class<PD44> typeClass()
        {
            return PD44.class;
        }

        public String messageName()
        {
            return PD44.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD44.class.getName();
        }

        public boolean isInitialized(PD44 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The verifyMin call unboxes p1 only after verifyNotNull returns true, so a missing p1
            // is reported without a NullPointerException.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD44 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        // readUInt32 yields a Java int, so an encoded 4000000000 reads back as a
                        // negative number, which is under the minimum of 0 that isInitialized
                        // checks.
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        // A repeated field 3 merges into the existing l through mergeObject, while
                        // a repeated p0 or p1 keeps the last value.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        
        public void writeTo(Output output, PD44 message) throws IOException
        {
            // Each field is written as soon as its null check passes, so a null l throws after p0
            // and p1 are already in the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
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
            // Names not found in fieldMap give 0, the end-of-message marker: "l" gives 3 and "v"
            // gives 0.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD44> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // The nested message goes straight through the pipe by P4's pipe schema instead of
                // being decoded into an object.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Declared after SCHEMA so that, with static fields initialized in textual order,
     * wrappedSchema is not null.
     */
    static final Pipe.Schema<PD44> PIPE_SCHEMA = new Pipe.Schema<PD44>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PD44> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD44> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
