/*
 * Holds a required fixed64 p0, an int32 p1 and a nested PS object l, and provides the protostuff
 * schemas that decode, encode, validate and pipe the message. The single SCHEMA instance is shared
 * by cachedSchema, getSchema and PIPE_SCHEMA. Its mergeFrom loops over field numbers until 0, its
 * writeTo refuses null fields while writing p0, p1 and l in order, and its isInitialized checks
 * presence and p1's range. PIPE_SCHEMA uses transferField to copy each field unchanged, handing
 * the nested l to PS's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pd;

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

public final class PD1S implements Message<PD1S>
{
    /**
     * These numbers key every switch below and the name map, and a change here breaks
     * compatibility with data that was already encoded.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    /**
     * Boxed so that null can stand for unset; any field left null makes writeTo throw before that
     * field is emitted.
     */
    public Long p0;
    
    public Integer p1;
    
    public PS l;

    public PD1S()
    {
        
    }

    public PD1S(
        Long p0,
        Integer p1,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PD1S> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * The only state this schema holds is fieldMap, which is filled once during construction, so
     * one instance can be shared.
     */
    static final Schema<PD1S> SCHEMA = new Schema<PD1S>()
    {
        // schema methods

        public PD1S newMessage()
        {
            return new PD1S();
        }

        public Class<PD1S> typeClass()
        {
            return PD1S.class;
        }

        public String messageName()
        {
            return PD1S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD1S.class.getName();
        }

        public boolean isInitialized(PD1S message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The range check against 0 and 127 is guarded by verifyNotNull's boolean result, so
            // it never sees a null p1; a p1 of -1 reaches verifyRange.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PD1S message) throws IOException
        {
            // readFieldNumber returning 0 ends the loop. Duplicate scalar fields overwrite, so p0
            // sent twice keeps the second value.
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // mergeObject receives the existing l, so a second field 3 is merged into
                        // that object rather than starting fresh.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        
        public void writeTo(Output output, PD1S message) throws IOException
        {
            // Output is written field by field, so a null p1 throws after p0 is already written.
            // writeTo does not check p1's bounds.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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
            // A name missing from fieldMap maps to 0, the end-of-message number: "p0" gives 1 and
            // "q" gives 0.
            return number == null ? 0 : number.intValue();
        }

        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD1S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Static initialization follows textual order, so SCHEMA is already built when it is passed in
     * here as wrappedSchema.
     */
    static final Pipe.Schema<PD1S> PIPE_SCHEMA = new Pipe.Schema<PD1S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };

    public static Schema<PD1S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PD1S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
