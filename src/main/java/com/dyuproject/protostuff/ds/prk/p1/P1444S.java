/*
 * Defines a message of four integers and a nested PS value, together with its protostuff schema
 * and pipe schema. SCHEMA validates fields in isInitialized, reads them in mergeFrom until field
 * 0, and writes them in writeTo in ascending number order, rejecting nulls. PIPE_SCHEMA reuses
 * SCHEMA as its wrapped schema and forwards each field read from an Input to an Output through
 * transferField, handing field 5 to PS's pipe schema. Every path relies on the same numbers 1 to
 * 5.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P1444S implements Message<P1444S>
{

    /**
     * These numbers are what goes on the wire, and each switch and fieldMap below must agree with
     * them. 0 is reserved as the end-of-message marker.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Null means the field was never set; there are no defaults.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public PS l;

    public P1444S()
    {
        
    }

    /**
     * No checks here; validation is deferred to isInitialized and writeTo.
     */
    public P1444S(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    public Schema<P1444S> cachedSchema()
    {
        return SCHEMA;
    }

    static final Schema<P1444S> SCHEMA = new Schema<P1444S>()
    {
        public P1444S newMessage()
        {
            return new P1444S();
        }

        public Class<P1444S> typeClass()
        {
            return P1444S.class;
        }

        public String messageName()
        {
            return P1444S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1444S.class.getName();
        }

        // verifyNotNull gates each bound check, so nulls skip verifyRange and verifyMin. Bounds:
        // p0 in 0..127 (for example 0 and 127 pass, -1 does not), p1 to p3 at least 0. l is only
        // checked for presence, not for its contents.
        public boolean isInitialized(P1444S message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            // Only reachable if every call above returned normally.
            return true;
        }

        public void mergeFrom(Input input, P1444S message) throws IOException
        {
            // The loop stops when readFieldNumber returns 0. Scalar fields seen more than once are
            // overwritten by the later value.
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
                        // The unsigned 32-bit value lands in a signed int, so values from 2^31
                        // upward become negative and fall below the minimum of 0 checked in
                        // isInitialized.
                        message.p1 = input.readUInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;
                    case FN_L:
                        // The existing l is passed in so that repeated occurrences of field 5
                        // merge into one PS. The returned object replaces the field.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Each null check must precede its write, since unboxing a null Integer into the int
        // parameter would throw a NullPointerException. On a null field, the fields already
        // written stay in the output. The false flag writes each field as a single, non-repeated
        // value.
        public void writeTo(Output output, P1444S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);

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
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for names not in fieldMap, matching the end marker the read loops use.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer that follows, which runs after this declaration in
        // source order. Placing it first would leave fieldMap null during the put calls.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Forwards a single field from input to output with its original wire type and builds no
     * P1444S. Nothing is validated along this path.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
        Output output, Schema<P1444S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P3:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // Field 5 is copied through PS's pipe schema using the same pipe.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }

    }

    /**
     * Must be declared after SCHEMA, since static fields initialize in source order and
     * P1444S.SCHEMA is read here.
     */
    static final Pipe.Schema<P1444S> PIPE_SCHEMA = new Pipe.Schema<P1444S>(P1444S.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema)) {
                P1444S.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static Schema<P1444S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1444S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
