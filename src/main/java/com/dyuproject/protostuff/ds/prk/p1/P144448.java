/*
 * Defines a message with five Integer fields and one nested P8 field, tagged 1 to 6, along with
 * the protostuff schemas that read, write, check and stream it. SCHEMA.mergeFrom loops over
 * incoming field numbers and stores each value on the instance until number 0 arrives.
 * SCHEMA.writeTo writes fields 1 to 6 in order and throws UninitializedMessageException at the
 * first null. isInitialized null-checks every field through RpcValidation, then checks p0 against
 * the range 0 to 127 and p1 to p4 against a minimum of 0. PIPE_SCHEMA copies fields straight from
 * an Input to an Output without building an instance, and hands the nested field to P8's pipe
 * schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class P144448 implements Message<P144448>
{

    /**
     * These are the wire field numbers for p0 to p4 and l. mergeFrom, writeTo, getFieldName,
     * fieldMap and both transfer paths all switch on them, so changing one value changes the tag
     * in every direction.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_P2 = 3;

    public static final int FN_P3 = 4;

    public static final int FN_P4 = 5;

    public static final int FN_L = 6;

    /**
     * isInitialized passes these texts to RpcValidation. p0 pairs a required text with a range
     * text, p1 to p4 pair a required text with a minimum text, and l has only a required text.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_MIN_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public P144448()
    {
        
    }


    /**
     * Assigns the six arguments in order to p0, p1, p2, p3, p4 and l without checks, so nulls or
     * out-of-range values are accepted here and surface only in isInitialized or writeTo.
     */
    public P144448(
        Integer first,
        Integer second,
        Integer third,
        Integer fourth,
        Integer fifth,
        P8 value)
{
        this.p0 = first;
        this.p1 = second;
        this.p2 = third;
        this.p3 = fourth;
        this.p4 = fifth;
        this.l = value;
    }

    /**
     * Returns the one static SCHEMA, so every instance shares the same schema object.
     */
    public Schema<P144448> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Read with readInt32 as a signed value and checked against 0 to 127. Null means unset.
     */
    public Integer p0;

    public Integer p1;

    public Integer p2;

    public Integer p3;

    public Integer p4;

    /**
     * Nested message at field 6, encoded with P8's schema. Both isInitialized and writeTo require
     * it.
     */
    public P8 l;

    // schema methods

    static final Schema<P144448> SCHEMA = new Schema<P144448>()
    {
        // schema requirement methods.
        public P144448 newMessage()
        {
            return new P144448();
        }

        public Class<P144448> typeClass()
        {
            return P144448.class;
        }

        public String messageName()
        {
            return P144448.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P144448.class.getName();
        }

        // Each integer field gets its null check first, and the range or minimum check runs only
        // when verifyNotNull returns true. The method returns true whenever the verify calls
        // return normally.
        public boolean isInitialized(P144448 message)
        {
            // Example: p0 = 64 lies inside 0 to 127, while p0 = 200 lies outside it and goes to
            // verifyRange with P0_RANGE_ERR_MESSAGE.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.intValue(), 0);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2.intValue(), 0);
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3.intValue(), 0);
            if (RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4.intValue(), 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Assigns each recognised value onto the given message. A number seen twice overwrites the
        // earlier integer, and fields absent from the input keep the value the message already
        // held.
        public void mergeFrom(Input input, P144448 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // Field number 0 ends the message; this return is the loop's only normal exit.
                    case 0:
                        return;
                    case FN_P0:
                        
                        message.p0 = input.readInt32();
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
                        
                        // The current l is passed in, and the object mergeObject returns replaces
                        // it.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;

                    default:
                        // Any number other than 0 to 6 goes to the input's unknown-field handling
                        // with this schema.
                        input.handleUnknownField(number, this);       
                }   
            }
        }


        // Writes fields in tag order, checking each for null just before writing it. For example,
        // if p3 is null, p0, p1 and p2 are already on the output when the exception is thrown. The
        // false flag marks each field as non-repeated.
        public void writeTo(Output output, P144448 message) throws IOException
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

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeUInt32(FN_P4, message.p4, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);

        }

        // Maps a field number back to its name and returns null for any number outside 1 to 6.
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

        // Looks the name up in fieldMap and returns 0 when it is absent. For example, "l" gives 6
        // and "p5" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below fills this map once when SCHEMA is constructed, and
        // getFieldNumber only reads it afterwards. Its keys must stay in step with getFieldName.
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
     * Re-encodes one field, whose number the caller has already read, using the same wire type
     * writeTo uses. Unlike the transfer loop it has no case for 0, so a 0 reaches the default
     * branch.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, final Output output, 
            final Schema<P144448> wrappedSchema) throws IOException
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
            case FN_P4:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // The nested field streams through P8's pipe schema on the same pipe instead of
                // being built as an object.
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }       
    }
    
    static final Pipe.Schema<P144448> PIPE_SCHEMA = new Pipe.Schema<P144448>(P144448.SCHEMA)
    {
        // Same loop shape as mergeFrom, but each value is written to output as soon as it is read.
        // No null or range checks run, and missing fields are simply not written.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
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
                    case FN_P4:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P144448> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P144448> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
