/*
 * Defines a message with four integer fields and a nested field l, plus the schema that checks,
 * reads and writes it and a pipe schema that streams it between formats without building an
 * object. SCHEMA.mergeFrom fills the public fields by field number, and SCHEMA.writeTo refuses any
 * null field. isInitialized checks presence and bounds through RpcValidation. PIPE_SCHEMA wraps
 * SCHEMA and hands each field number to the static transferField, which copies the value from
 * input to output. In every path, l is delegated to the schema or pipe schema from P4.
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

public final class P11144 implements Message<P11144>
{

    /**
     * Wire numbers 1 to 5 are shared by mergeFrom, writeTo, getFieldName, fieldMap and
     * transferField, so changing one changes every path at once; 0 cannot be used because the read
     * loops treat it as the end of the message.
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
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * The no-argument constructor leaves these fields null, and writeTo throws on any that is
     * still null, so all five must be set before writing.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public P4 l;
    public P11144()
    {
        
    }
    
    /**
     * Stores the arguments as given, nulls included; checks happen only in isInitialized and
     * writeTo.
     */
    public P11144(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    // message method
    
    public Schema<P11144> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    public static Schema<P11144> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P11144> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    static final Schema<P11144> SCHEMA = new Schema<P11144>()
    {
        // schema methods
        
        public P11144 newMessage()
        {
            return new P11144();
        }
        
        public Class<P11144> typeClass()
        {
            return P11144.class;
        }
        
        public String messageName()
        {
            return P11144.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P11144.class.getName();
        }
        
        public boolean isInitialized(P11144 message)
        {
            // A bound is checked only when verifyNotNull returns true, so a missing value is not
            // also range-checked; p0 to p2 have bounds 0 and 127 (so 200 is out), while p3 has
            // only a lower bound of 0.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Every path that completes returns true, so any rejection has to come from the
            // RpcValidation calls themselves.
            return true;
        }
        
        public void mergeFrom(Input input, P11144 message) throws IOException
        {
            // Loops until the input reports field 0; a known number that appears twice leaves the
            // later value in its field.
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
                        // The unsigned value lands in a signed Integer, so a wire value above
                        // 2147483647 is held as a negative number.
                        message.p3 = input.readUInt32();
                        break;
                    case FN_L:
                        // The current l, possibly null, is handed to mergeObject, and whatever it
                        // returns becomes the new l.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        public void writeTo(Output output, P11144 message) throws IOException
        {
            // Checks and writes are interleaved, so a null p2, for example, throws after p0 and p1
            // are already in the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeUInt32(FN_P3, message.p3, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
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
            // A name not in fieldMap yields 0, the same number mergeFrom treats as end of message.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below; initializers run in textual order, so the map
        // exists before the puts.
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
     * Reads one field and writes it straight out under the same number, with the same encodings as
     * writeTo, so no P11144 object is built.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11144> wrappedSchema) throws IOException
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
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // The nested value is not read here; the P4 pipe schema streams it through the
                // pipe.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Declared after SCHEMA, so static initialization has already set SCHEMA when it is passed
     * here; placed above it, this would receive null.
     */
    static final Pipe.Schema<P11144> PIPE_SCHEMA = new Pipe.Schema<P11144>(P11144.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Uses the same end-at-0 loop as mergeFrom, but forwards each field through
            // transferField instead of storing it.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
    
    
}
