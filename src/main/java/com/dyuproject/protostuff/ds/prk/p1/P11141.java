/*
 * Holds a message of four integers and one nested P1 value, with the schemas that decode, encode,
 * validate and relay it. SCHEMA's mergeFrom reads fields until number 0, writeTo writes fields 1
 * to 5 in order and throws on the first null, and isInitialized checks presence, a 0 to 127 range
 * on p0 to p2, and a floor of 0 on p3. Unlike the other integers, p3 is read and written with the
 * unsigned 32-bit encoding in every path. PIPE_SCHEMA copies fields from Input to Output without
 * an instance, streaming l through P1's pipe schema.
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

public final class P11141 implements Message<P11141>
{

    /**
     * Wire field numbers shared by every read, write, lookup and transfer path below; renumbering
     * one changes the encoded form.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    /**
     * p3 gets a minimum check instead of a range check, so its message is used with verifyMin.
     */
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Integer p1;
    public Integer p2;
    /**
     * Carried on the wire as an unsigned 32-bit value but held in a signed Integer, so a wire
     * value of 4294967295 reads back as -1.
     */
    public Integer p3;
    public P1 l;

    public P11141()
    {
        
    }

    /**
     * Keeps the given references unchecked; nulls only surface in isInitialized or writeTo.
     */
    public P11141(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
        
    }

    // message method

    public Schema<P11141> cachedSchema()
    {
        return SCHEMA;
    }

    public static Schema<P11141> getSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11141> SCHEMA = new Schema<P11141>()
    {
        public P11141 newMessage()
        {
            return new P11141();
        }

        public Class<P11141> typeClass()
        {
            return P11141.class;
        }

        public String messageName()
        {
            return P11141.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11141.class.getName();
        }

        public boolean isInitialized(P11141 message)
        {
            // Each range or minimum check runs only when verifyNotNull reports the value present,
            // so a null is never unboxed.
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
                // Only a lower bound of 0 applies; a decoded p3 above Integer.MAX_VALUE shows up
                // here as a negative int.
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 
                    0);
            }
            // Reaching here means true is returned; l's own contents are not validated.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P11141 message) throws IOException
        {
            // Reads until readFieldNumber gives 0; a repeated integer field keeps its last value.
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
                        // Unsigned read, matching writeUInt32 in writeTo and both transfer paths;
                        // mixing in readInt32 would decode values differently.
                        message.p3 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so a repeated field 5 can build on it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 5 are returned to the Input with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks each field just before writing it, so a null later field throws after earlier
        // ones are already on the Output. No range or minimum check is applied here.
        public void writeTo(Output output, P11141 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0",
                        message);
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
            // Unboxes p3, so the null check above has to come first.
            output.writeUInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l",
                        message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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
            // Unknown names give 0, the value mergeFrom uses to end a message.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the initializer block when SCHEMA is built, then only read by getFieldNumber.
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
     * Handles one field number like PIPE_SCHEMA's loop, but number 0 has no case here and reaches
     * handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11141> wrappedSchema) throws IOException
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
                // Unsigned read and write are paired so the relayed value keeps the same encoding.
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // l is streamed through P1's pipe schema rather than decoded into a P1 object.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    static final Pipe.Schema<P11141> PIPE_SCHEMA = new Pipe.Schema<P11141>(P11141.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies each field as it arrives until number 0, with no presence, range or minimum
            // checks.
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
                        output.writeUInt32(number, input.readUInt32(), false);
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

    public static Pipe.Schema<P11141> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
