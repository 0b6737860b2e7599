/*
 * Holds a message of four small integers and one nested PS value, and supplies the schemas that
 * read, write, validate and relay it. SCHEMA handles object-level work: mergeFrom fills fields
 * from an Input until field number 0, writeTo emits fields 1 to 5 in order and rejects any null,
 * and isInitialized checks that each field is present and each integer lies from 0 to 127.
 * PIPE_SCHEMA copies the same fields straight from an Input to an Output without building an
 * instance, streaming the nested field through PS's pipe schema.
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

public final class P1111S implements Message<P1111S>
{

    /**
     * Wire field numbers; mergeFrom, writeTo, getFieldName, fieldMap and both transfer paths all
     * key on these, so changing one changes the encoded form everywhere.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    /**
     * Text handed to RpcValidation by isInitialized; each integer has a presence message and a
     * range message, while l has only a presence message.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed so that null can mean absent; writeTo refuses to encode a null one.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public PS l;

    public P1111S()
    {
        
    }

    /**
     * Stores the given references as they are with no checks; nulls are accepted here and only
     * caught later by isInitialized or writeTo.
     */
    public P1111S(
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

    // message method

    public Schema<P1111S> cachedSchema()
    {
        return SCHEMA;
    }

    public static Schema<P1111S> getSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P1111S> SCHEMA = new Schema<P1111S>()
    {
        public P1111S newMessage()
        {
            return new P1111S();
        }

        public Class<P1111S> typeClass()
        {
            return P1111S.class;
        }

        public String messageName()
        {
            return P1111S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1111S.class.getName();
        }

        public boolean isInitialized(P1111S message)
        {
            // The range check runs only when verifyNotNull returns true, so a null value is never
            // unboxed for it. The method itself returns true on every path that reaches its end;
            // any other outcome comes from the RpcValidation calls.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0,
                    0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1,
                    0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2,
                    0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3,
                    0, 127);
            }
            // Only presence is checked for l; its own contents are not validated here.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1111S message) throws IOException
        {
            // Reads tag after tag until readFieldNumber returns 0. A repeated integer field
            // overwrites the earlier value, e.g. p0 sent as 3 then 9 leaves 9.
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_L:
                        // Passes the current l so the read can build on it when field 5 was
                        // already seen.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 5 go back to the Input with this schema instead of
                        // stopping the loop.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks each field just before writing it, so if a later field is null the earlier ones
        // are already on the Output when UninitializedMessageException is thrown. No range check
        // is made here; a p0 of 500 is written as is.
        public void writeTo(Output output, P1111S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",
                        message);
            // The Integer is unboxed here, which is why the null check has to come first.
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1",
                        message);
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2",
                        message);
            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3",
                        message);
            output.writeInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l",
                        message);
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
            // An unknown name gives 0, the same value mergeFrom treats as end of message.
            return number == null ? 0 : number.intValue();
        }

        // Filled once by the instance initializer below when SCHEMA is built, then only read by
        // getFieldNumber.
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
     * Relays one field by number with the same handling as PIPE_SCHEMA's loop, but has no 0 case,
     * so a 0 falls to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1111S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested value is streamed through the pipe with PS's pipe schema instead of
                // being decoded into a PS object.
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    static final Pipe.Schema<P1111S> PIPE_SCHEMA = new Pipe.Schema<P1111S>(P1111S.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies fields in arrival order until field number 0, with no presence or range
            // checks, so a stream lacking p2 passes through without p2.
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P3:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Pipe.Schema<P1111S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
