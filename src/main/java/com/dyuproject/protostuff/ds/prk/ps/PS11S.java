/*
 * Holds a string p0, two Integers p1 and p2 and a nested PS message l, with a protostuff schema
 * and a pipe schema for it. SCHEMA's mergeFrom reads fields by number until the input yields 0,
 * and writeTo emits all four in number order. isInitialized checks presence and the p1/p2 range.
 * PIPE_SCHEMA wraps SCHEMA and copies fields from an Input to an Output through transferField
 * without building a PS11S. Both schemas are static singletons shared by every instance.
 */
package com.dyuproject.protostuff.ds.prk.ps;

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

public final class PS11S implements Message<PS11S> {

    /**
     * These numbers are the wire tags for mergeFrom, writeTo, getFieldName, fieldMap and
     * transferField; changing one changes all of them together.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_P2 = 3;

    public static final int FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public String p0;
    public Integer p1;
    public Integer p2;
    public PS l;


    public PS11S()
    {
        
    }

    public PS11S(
        String p0,
        Integer p1,
        Integer p2,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method
    
    public Schema<PS11S> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema method
    
    public static Schema<PS11S> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PS11S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Created once at class load. It sits before PIPE_SCHEMA because static fields initialize in
     * text order, and PIPE_SCHEMA's constructor needs SCHEMA to be non-null.
     */
    static final Schema<PS11S> SCHEMA = new Schema<PS11S>()
    {
        // schema methods

        public PS11S newMessage()
        {
            return new PS11S();
        }

        public Class<PS11S> typeClass()
        {
            return PS11S.class;
        }

        public String messageName()
        {
            return PS11S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PS11S.class.getName();
        }

        @Override
        public boolean isInitialized(PS11S message) {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The range check runs only when verifyNotNull returns true, so a null p1 is never
            // passed to verifyRange. The bounds given are 0 and Byte.MAX_VALUE (127). mergeFrom
            // accepts any int, e.g. 300, so such a value first meets these bounds here.
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE,
                    message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0,
                        Byte.MAX_VALUE);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE,
                    message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0,
                        Byte.MAX_VALUE);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returns true whenever the calls above return, so the result itself never flags a bad
            // field; only RpcValidation's own handling can.
            return true;
        }


        public void mergeFrom(Input input, PS11S message) throws IOException
        {
            // No loop condition: a 0 field number, the end of the message, is the only way out. A
            // repeated number overwrites, so the last p0 read wins.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readString();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is passed so a repeated field 4 merges into the existing
                        // PS instead of replacing it.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }



        public void writeTo(Output output, PS11S message) throws IOException
        {
            // Each field is checked just before it is written, in number order, so a null p2
            // throws after p0 and p1 have already reached the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeString(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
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
                case FN_P2:
                    return "p2";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Any unknown name, e.g. "x", maps to 0, which mergeFrom reads as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Has to stay above the initializer block, since both run in text order when SCHEMA is
        // built, and the puts need the map to exist.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output,
            Schema<PS11S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0 moves as a raw byte range flagged as UTF-8 and is not decoded into a String.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_P1:
                // Read and rewritten unchecked, so a p1 of 300 is passed on as is.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested message flows through the same pipe using PS's pipe schema; no PS
                // object is created.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<PS11S> PIPE_SCHEMA = new Pipe.Schema<PS11S>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends on field number 0, like mergeFrom. There is no presence check as in writeTo, so
            // an absent p2 is simply left out and nothing is thrown.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    
}
