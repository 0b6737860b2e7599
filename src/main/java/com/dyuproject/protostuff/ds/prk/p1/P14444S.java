/*
 * P14444S is a message with a signed field p0, four unsigned fields p1 to p4 and a nested PS value
 * l, and every one of them must be set before writing. SCHEMA moves instances to and from a
 * field-numbered stream: mergeFrom reads tags until 0, writeTo emits the six fields in tag order
 * after null checks, and isInitialized applies null, range and minimum checks through
 * RpcValidation. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input straight to an Output
 * without building an object, handing l to the pipe schema of PS. transferField does the same for
 * a single field.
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

public final class P14444S implements Message<P14444S>
{

    
    /**
     * Wire tags for each field, shared by mergeFrom, writeTo, getFieldName, fieldMap and both
     * transfer paths. Changing one makes data encoded under the old number read back as an unknown
     * field. None is 0, because readFieldNumber returning 0 marks the end of the message.
     */
    public static final int FN_P0 = 1;    
    
    public static final int FN_P1 = 2;    
    
    public static final int FN_P2 = 3;    
    
    public static final int FN_P3 = 4;    
    
    public static final int FN_P4 = 5;    
    
    public static final int FN_L = 6;    
    
    
    /**
     * Texts handed to RpcValidation by isInitialized: the REQUIRED ones for a null field, the
     * RANGE and MIN ones for a value outside its limits.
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
    
    

    /**
     * All fields are boxed so that null can mean unset; writeTo refuses to write a message with
     * any of them null.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PS l;

    /**
     * Used by newMessage, so a decoded message starts with every field null until mergeFrom fills
     * it.
     */
    public P14444S()
    {
        
    }
    
    /**
     * Stores the values as given with no checks; call isInitialized on SCHEMA to validate them.
     */
    public P14444S(Integer p0, Integer p1, Integer p2, Integer p3, Integer p4, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * Returns the single shared SCHEMA, so every instance uses the same schema object and its
     * fieldMap.
     */
    public Schema<P14444S> cachedSchema()
    {
        return SCHEMA;
    }

    
    public static Schema<P14444S> getSchema()
    {
        return SCHEMA;
    }

    /**
     * Holds no state apart from fieldMap, which is filled once when this instance is built, so the
     * one instance can serve every message.
     */
    static final Schema<P14444S> SCHEMA = new Schema<P14444S>()
    {
        // schema methods

        public P14444S newMessage()
        {
            return new P14444S();
        }

        public Class<P14444S> typeClass()
        {
            return P14444S.class;
        }

        public String messageName()
        {
            return P14444S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P14444S.class.getName();
        }

        // For each of p0 to p4, the range or minimum check runs only when verifyNotNull returns
        // true; l gets only the null check. The method returns true whenever it completes, so a
        // failure shows up through what RpcValidation does, not through a false result. Example:
        // p0 = 200 passes verifyNotNull and is then checked against the bounds 0 and 127.
        public boolean isInitialized(P14444S message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // readUInt32 yields a Java int, so a wire value such as 3000000000 arrives as
                // -1294967296 and falls below this minimum of 0.
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            }
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            }
            if (RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4, 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Loops until readFieldNumber gives 0. Fields may come in any order; a scalar tag seen
        // twice keeps the last value, while l is merged into the existing object.
        public void mergeFrom(Input input, P14444S message) throws IOException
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
                        // Passing the current l lets a repeated l tag merge into the same PS, and
                        // whatever mergeObject returns is stored back as l.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Any tag other than 1 to 6 is handed to the input's unknown-field
                        // handling together with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in tag order 1 to 6, with each null check right before its write, so a null p3
        // throws after p0 to p2 have already gone to output. The false argument marks each field
        // as not repeated.
        public void writeTo(Output output, P14444S message) throws IOException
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
        
            // l is written through the schema of PS, so that schema's writeTo governs the nested
            // value.
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        // Inverse of fieldMap; unknown numbers, including 0, give null.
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

        // Example: "p3" gives 4, while an unknown name such as "x" gives 0, the same value that
        // ends the read loop.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while SCHEMA is constructed, and only read
        // afterwards.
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
     * Copies one already-read field from input to output, re-encoding scalars with the same wire
     * type and streaming l through the pipe schema of PS on the same pipe. It has no case for 0,
     * so the caller must stop at the end marker itself; 0 or any unlisted number goes to
     * handleUnknownField with wrappedSchema.
     */
    public static void transferField(final int number, final Pipe pipe,
            final Input input, final Output output,
            final Schema<P14444S> wrappedSchema) 
    throws IOException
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
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    
    /**
     * Returns the shared PIPE_SCHEMA built over SCHEMA.
     */
    public static Pipe.Schema<P14444S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    /**
     * Must stay after SCHEMA. Static fields are set in textual order, so moving it above would
     * pass null as the wrapped schema.
     */
    static final Pipe.Schema<P14444S> PIPE_SCHEMA = new Pipe.Schema<P14444S>(SCHEMA)
    {
        // Uses the same loop as mergeFrom, but each value is written to output as soon as it is
        // read, so no P14444S is built and tag numbers stay unchanged.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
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
                        // The nested l is copied field by field through the pipe schema of PS
                        // using the same pipe, rather than decoded into a PS object.
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
}
