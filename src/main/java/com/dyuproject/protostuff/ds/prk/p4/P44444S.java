/*
 * Defines a message of five unsigned 32-bit integers plus one nested PS message. It also holds a
 * static Schema that creates, checks, reads and writes the message, and a Pipe.Schema that copies
 * it between formats without building an instance. SCHEMA.mergeFrom reads fields until it sees
 * number 0. SCHEMA.writeTo emits fields 1 to 6 in order and rejects any null. The pipe path sends
 * each field number to transferField, which streams the nested PS through PS's own pipe schema.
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

/**
 * The fields are public and boxed, so null marks a field that was never set, and writeTo treats
 * any null as an error.
 */
public final class P44444S implements Message<P44444S>
{


    public static Schema<P44444S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P44444S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Wire field numbers key the switches in mergeFrom, writeTo, getFieldName and transferField,
     * and the fieldMap entries, so a renumbering must touch all of them. Number 0 stays unused
     * because both read loops take it as the end of the message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    /**
     * The REQUIRED texts go to RpcValidation with the null checks, and the MIN texts with the
     * lower-bound checks against 0.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_MIN_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Each field stays null until the constructor, a direct assignment or mergeFrom sets it; the
     * int from readUInt32 is boxed on assignment.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PS l;

    public P44444S()
    {
        
    }

    /**
     * Stores the arguments as given, nulls included; nothing is checked until isInitialized or
     * writeTo runs.
     */
    public P44444S(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * Every instance hands back the same shared static SCHEMA.
     */
    public Schema<P44444S> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P44444S> SCHEMA = new Schema<P44444S>()
    {
        // schema methods

        public P44444S newMessage()
        {
            return new P44444S();
        }

        public Class<P44444S> typeClass()
        {
            return P44444S.class;
        }

        public String messageName()
        {
            return P44444S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P44444S.class.getName();
        }

        // An integer gets the min check against 0 only when verifyNotNull returns true for it, so
        // a null value is reported as required and never reaches verifyMin. l gets only the null
        // check. The result is true whatever the verify calls return.
        public boolean isInitialized(P44444S message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, 
                    message.p0
                    , 0);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, 
                    message.p1
                    , 0);
            }
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, 
                    message.p2
                    , 0);
            }
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, 
                    message.p3
                    , 0);
            }
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, 
                    message.p4
                    , 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l)
                    ;
            return true;
        }

        public void mergeFrom(Input input, P44444S message) throws IOException
        {
            // A field number that appears twice overwrites the earlier integer, so the last value
            // wins. For l, the current value is passed to mergeObject along with PS's schema, and
            // the returned object is stored back.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readUInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    // Any number outside 1 to 6 goes to handleUnknownField with this schema, and
                    // the loop then reads the next number.
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Each field is checked for null just before it is written. A null l therefore throws
        // UninitializedMessageException after p0 to p4 are already in output. The last argument
        // false writes each field as not repeated.
        public void writeTo(Output output, P44444S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);
    
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
    
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeUInt32(FN_P2, message.p2, false);
    
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);
    
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeUInt32(FN_P4, message.p4, false);
    
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
    
        }

        // Returns null for any number other than 1 to 6.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_P4: return "p4";
                case FN_L: return "l";
                default: return null;
            }
        }

        // A name missing from fieldMap, null included, yields 0, which is the value the read loops
        // treat as the end of the message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer block below fills this map once, when the anonymous SCHEMA is
        // created.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("p4", FN_P4);
            fieldMap.put("l", FN_L);
        }

    };
    

    /**
     * Copies one field from input to output without building a P44444S. Integers are read and
     * rewritten under the same number, and l is streamed through pipe with PS's pipe schema.
     * Unlike writeTo, this does no null checks.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output,
        Schema<P44444S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(),  false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(),  false);
                break;
            case FN_P2:
                output.writeUInt32(number, input.readUInt32(),  false);
                break;
            case FN_P3:
                output.writeUInt32(number, input.readUInt32(),  false);
                break;
            case FN_P4:
                output.writeUInt32(number, input.readUInt32(),  false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(),  false);
                break;

        
            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }

    /**
     * Static fields initialize in text order, so this field must stay below SCHEMA; placed above
     * it, the constructor would receive null. Its loop stops at field number 0.
     */
    static final Pipe.Schema<P44444S> PIPE_SCHEMA = new Pipe.Schema<P44444S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        P44444S.transferField(number, pipe, input, output, wrappedSchema);
                }   
            }
        }   
    };

}
