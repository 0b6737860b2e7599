/*
 * Defines a message carrying five numeric fields and a nested P1, together with the schemas that
 * decode, encode, validate and stream it with protostuff. SCHEMA's mergeFrom reads tags from an
 * Input into a P1D1111 until tag 0. Its writeTo emits p0 through p4 and then l in tag order,
 * throwing on the first null. PIPE_SCHEMA wraps SCHEMA and relays each field from Input to Output
 * without materialising the message, handing l to P1's pipe schema. The FN_* numbers tie all of
 * these switches, the name map and the writers together.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

public final class P1D1111 implements Message<P1D1111>
{


    /**
     * Tag numbers used on the wire. They must be distinct and above 0, since readFieldNumber
     * returns 0 to stop the read loops and getFieldNumber returns 0 for names it does not know.
     */
    public static final int FN_P0 = 1;


    public static final int FN_P1 = 2;


    public static final int FN_P2 = 3;


    public static final int FN_P3 = 4;


    public static final int FN_P4 = 5;


    /**
     * l is tag 6 here, after p4 at 5. The same value must appear in mergeFrom, writeTo, the name
     * lookups and both transfer paths.
     */
    public static final int FN_L = 6;




    /**
     * Text handed to RpcValidation by isInitialized. Only p0, p2, p3 and p4 have range messages,
     * matching the fields that are range-checked.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed types let null stand for an absent field. p1 is a Long to match its fixed64 encoding,
     * and the rest are int32 values.
     */
    public Integer p0;
    public Long p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public P1 l;

    /**
     * All six fields start null. newMessage uses this constructor to give mergeFrom an empty
     * target.
     */
    public P1D1111()
    {

    }

    /**
     * Copies the arguments in without validation. Bad values surface only in isInitialized or
     * writeTo.
     */
    public P1D1111(
        Integer p0,
        Long p1,
        Integer p2,
        Integer p3,
        Integer p4,
        P1 l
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
     * Every instance returns the single static SCHEMA, so no schema or field map is built per
     * message.
     */
    public Schema<P1D1111> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Apart from fieldMap, which is filled once when this object is created, the schema keeps no
     * state.
     */
    static final Schema<P1D1111> SCHEMA = new Schema<P1D1111>()
    {
        // schema methods

        public P1D1111 newMessage()
        {
            return new P1D1111();
        }

        public Class<P1D1111> typeClass()
        {
            return P1D1111.class;
        }

        public String messageName()
        {
            return P1D1111.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1D1111.class.getName();
        }

        // Each int32 field is range-checked against 0 and 127 only inside the branch taken when
        // verifyNotNull reports it present, so verifyRange never sees a null. p1 and l are only
        // checked for presence. With p4 = 128, for instance, the null check passes and verifyRange
        // receives 128, 0 and 127.
        public boolean isInitialized(P1D1111 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);

            }


            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);


            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);

            }


            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            }


            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);

            }


            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        // Keeps reading tags until readFieldNumber gives 0. Repeating a scalar tag replaces the
        // earlier value. For l, the existing value is passed to mergeObject and the returned
        // object is kept. Tags outside 1 to 6 are handed to handleUnknownField along with this
        // schema.
        public void mergeFrom(Input input, P1D1111 message) throws IOException
        {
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
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Fields are checked and written one at a time in tag order. A null p4 therefore throws
        // only after p0 to p3 have already been written to output, and the exception names "p4".
        // The false argument on each write marks a single, non-repeated value.
        public void writeTo(Output output, P1D1111 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        // Maps tags 1 to 6 back to their field names and returns null for any other number.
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

        // A name missing from fieldMap gives 0, the value the read loops treat as the end.
        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Name-to-tag table for getFieldNumber. The instance initializer that follows fills it as
        // SCHEMA is constructed, before any call can read it.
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
     * Relays a single already-read tag from input to output using the same encodings as
     * PIPE_SCHEMA.transfer. There is no case for 0 here, so 0 would fall through to
     * handleUnknownField with wrappedSchema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D1111> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // l is not decoded. The same pipe carries it through P1's pipe schema.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }


    /**
     * Wraps SCHEMA, which the Pipe.Schema base class exposes as wrappedSchema for tag reading and
     * unknown-field handling inside transfer.
     */
    static final Pipe.Schema<P1D1111> PIPE_SCHEMA = new Pipe.Schema<P1D1111>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Mirrors mergeFrom, but each value goes to output straight after it is read, so tag
            // order from the input is kept. Since no P1D1111 is built, no null or range checks
            // take place.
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
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P3:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P4:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;

                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };



    /**
     * getSchema gives back the object cachedSchema returns, letting code without an instance reach
     * it.
     */
    public static Schema<P1D1111> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1D1111> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }


}
