/*
 * Holds a message of three small integers and one nested P4 value, with the schemas that decode,
 * encode, validate and relay it. SCHEMA's mergeFrom reads fields until number 0, writeTo writes
 * fields 1 to 4 in order and throws on the first null, and isInitialized checks presence and a 0
 * to 127 range for each integer. PIPE_SCHEMA moves the same fields from Input to Output without
 * creating an instance, streaming l through P4's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P1114 implements Message<P1114>
{

    /**
     * Field numbers on the wire; every read, write, name lookup and transfer path below switches
     * on these.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    /**
     * Passed to RpcValidation; the integers each get a presence and a range message, l only a
     * presence message.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public Integer p2;
    public P4 l;

    public P1114()
    {
        
    }

    /**
     * Assigns the arguments without checking them; a null here surfaces only in isInitialized or
     * writeTo.
     */
    public P1114(
        Integer p0,
        Integer p1,
        Integer p2,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
        
    }

    // message method

    public Schema<P1114> cachedSchema()
    {
        return SCHEMA;
    }

    public static Schema<P1114> getSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P1114> SCHEMA = new Schema<P1114>()
    {
        public P1114 newMessage()
        {
            return new P1114();
        }

        public Class<P1114> typeClass()
        {
            return P1114.class;
        }

        public String messageName()
        {
            return P1114.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1114.class.getName();
        }

        public boolean isInitialized(P1114 message)
        {
            // verifyRange is reached only when verifyNotNull reports the value present, which
            // keeps a null from being unboxed.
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
            // The method returns true whenever it gets this far; l's own fields are not checked
            // here.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1114 message) throws IOException
        {
            // Loops until readFieldNumber yields 0; a later copy of an integer field replaces the
            // earlier one.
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
                    case FN_L:
                        // The existing l is passed in so a second occurrence of field 4 can build
                        // on the first.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Any number other than 0 to 4 is handed to the Input with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in field-number order and checks each field only right before writing it, so a
        // null l throws after p0 to p2 are already on the Output. Values such as 200 are not
        // range-checked here.
        public void writeTo(Output output, P1114 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",
                        message);
            // The null check above must stay first because this call unboxes p0.
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1",
                        message);
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2",
                        message);
            output.writeInt32(FN_P2, message.p2, false);
            if(message.l == null)
                throw new UninitializedMessageException("l",
                        message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names map to 0, which mergeFrom reads as end of message.
            return number == null ? 0 : number.intValue();
        }

        // Populated by the initializer block when SCHEMA is constructed and only read afterwards.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
                                            fieldMap.put("p0", FN_P0);
                                        fieldMap.put("p1", FN_P1);
                                        fieldMap.put("p2", FN_P2);
                                        fieldMap.put("l", FN_L);
                                    }
    };
    
    /**
     * Handles a single field number the same way as PIPE_SCHEMA's loop; number 0 has no case here
     * and reaches handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1114> wrappedSchema) throws IOException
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
            case FN_L:
                // l is piped through P4's pipe schema rather than decoded into a P4 object.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    static final Pipe.Schema<P1114> PIPE_SCHEMA = new Pipe.Schema<P1114>(P1114.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Relays each field as it arrives until number 0, without presence or range checks.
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
                    case FN_L:
                        output.writeObject(number, pipe, P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Pipe.Schema<P1114> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
