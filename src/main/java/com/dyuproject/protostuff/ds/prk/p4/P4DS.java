/*
 * Stores a required Integer p0, Long p1 and nested PS l and moves them to and from protostuff
 * Input and Output as fields 1, 2 and 3. Reading goes through SCHEMA.mergeFrom, writing through
 * SCHEMA.writeTo, and isInitialized applies the RpcValidation checks. For copying without an
 * instance, PIPE_SCHEMA reads each tag and calls transferField, which re-emits scalars and streams
 * the nested message through PS's pipe schema. getSchema and cachedSchema both return the single
 * shared SCHEMA.
 */
package com.dyuproject.protostuff.ds.prk.p4;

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

public final class P4DS implements Message<P4DS>
{

    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";



    /**
     * All three are public and start null in a new instance; writeTo refuses to encode a null one.
     */
    public Integer p0;
    public Long p1;
    public PS l;

    public P4DS()
    {
        
    }

    public P4DS(
        Integer p0,
        Long p1,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P4DS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema method

    public static Schema<P4DS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4DS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * SCHEMA is declared before PIPE_SCHEMA because static fields initialize top to bottom, and
     * PIPE_SCHEMA's constructor takes SCHEMA as its argument.
     */
    static final Schema<P4DS> SCHEMA = new Schema<P4DS>()
    {
        // schema methods

        public P4DS newMessage()
        {
            return new P4DS();
        }

        public Class<P4DS> typeClass()
        {
            return P4DS.class;
        }

        public String messageName()
        {
            return P4DS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4DS.class.getName();
        }

        public boolean isInitialized(P4DS message)
        {
            // p0 must be present and is then checked against a minimum of 0; p1 and l are only
            // checked for presence; the result is true whenever the checks return normally.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P4DS message) throws IOException
        {
            // Each pass reads one tag; repeated scalar tags overwrite, so field 2 read twice keeps
            // the second Long, and tag 0 returns.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readUInt32();
                        break;
                    }
                    case FN_P1:
                    {
                        message.p1 = input.readFixed64();
                        break;
                    }
                    case FN_L:
                    {
                        // Gives mergeObject the current l so an existing nested message can be
                        // built on rather than discarded.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    }
                    default:
                    {
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }

        // Emits fields in number order and throws UninitializedMessageException at the first null,
        // leaving any earlier fields already in the output.
        public void writeTo(Output output, P4DS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one tagged value from input to output under the same number with no P4DS in between;
     * field 1 is re-encoded as a varint and field 2 as eight fixed bytes, and unknown tags go to
     * handleUnknownField with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4DS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P1:
            {
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            }
            case FN_L:
            {
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            }
            default:
            {
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    /**
     * Wraps SCHEMA so the pipe transfer shares its field numbers and unknown-field handling.
     */
    static final Pipe.Schema<P4DS> PIPE_SCHEMA = new Pipe.Schema<P4DS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P4DS.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
