/*
 * Holds five integer fields and one nested PK message, together with a schema that validates,
 * reads and writes them and a pipe schema that copies the encoded form straight from an Input to
 * an Output. mergeFrom pulls field numbers until it gets 0 and assigns each value. writeTo emits
 * fields 1 to 6 in order and throws at the first null field. PIPE_SCHEMA is built on SCHEMA, so
 * SCHEMA must be initialized first; both are static and shared by all instances.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

/**
 * Fields are public with no checks on assignment; range rules apply only through isInitialized.
 */
public final class P11141K implements Message<P11141K>
{

    /**
     * Every caller gets the same static schema object; it keeps no per-message state.
     */
    public static Schema<P11141K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P11141K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    public Schema<P11141K> cachedSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Field numbers on the wire. 0 is reserved as the end marker in the read loops. Changing one
     * means changing every switch and fieldMap entry that uses it.
     */
    public static final int FN_P0 = 1, 
        FN_P1 = 2, 
        FN_P2 = 3, 
        FN_P3 = 4, 
        FN_P4 = 5, 
        FN_L = 6;
    
    /**
     * Used only by isInitialized; P3 has a min message because p3 is bounded below and not above.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.", P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.", P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.", P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.", P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    public Integer p0;
    public Integer p1;
    public Integer p2;
    /**
     * The only integer read and written as unsigned 32-bit, and validated only for a minimum of 0.
     */
    public Integer p3;
    public Integer p4;
    /**
     * Nested message; writeTo rejects a null, and mergeFrom passes the current value to
     * mergeObject and keeps what it returns.
     */
    public PK l;

    /**
     * All fields start null, so writeTo fails at p0 until they are set.
     */
    public P11141K()
    {
        
    }

    /**
     * Copies the arguments in without null or range checks.
     */
    public P11141K(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    static final Schema<P11141K> SCHEMA = new Schema<P11141K>()
    {
        // schema methods

        public P11141K newMessage()
        {
            return new P11141K();
        }

        public Class<P11141K> typeClass()
        {
            return P11141K.class;
        }

        public String messageName()
        {
            return P11141K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11141K.class.getName();
        }

        public boolean isInitialized(P11141K message)
        {
            
            // The range check runs only when verifyNotNull returned true; for p0 = 128 the null
            // check passes and verifyRange sees a value one above the 127 limit.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            
            // Only a minimum applies, so p3 = 300 passes while p4 = 300 would be out of range.
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);
            
            // Presence is all that is checked for l; its contents are not validated here.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
        
            // Returned regardless of what the verify calls returned, so the boolean itself never
            // reports a failure.
            return true;
        }

        public void mergeFrom(Input input, P11141K message) throws IOException
        {
            // Reads the next field number each pass; the loop exits normally only on case 0, so
            // the input must end the message with 0.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        // End of message; fields never seen keep their prior values, possibly
                        // null, which writeTo would reject.
                        return;
                    case FN_P0:
                        // Each occurrence overwrites the previous value, so if p0 arrives twice
                        // the later value wins.
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Unrecognized numbers, for example 9, are handed to the input's
                        // unknown-field handler with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11141K message) throws IOException
        {
            // Checks and writes proceed field by field, so a null p4 throws only after p0 to p3
            // have already been written.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // Values are not range-checked on write; p0 = -1 is written even though isInitialized
            // flags it.
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            // Unsigned writer, matching readUInt32 in mergeFrom.
            output.writeUInt32(FN_P3, message.p3, false);
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for a name not in fieldMap, the same value the read loops use as end of
            // message.
            return number == null ? 0 : number.intValue();
        }
        
        // Built once by the following initializer when SCHEMA is constructed, and only read after
        // that.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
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
     * Used by pipe schema for transreceiving the message.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11141K> wrappedSchema) throws IOException
    {
        // Copies one field whose number the caller already read, keeping the same wire type. There
        // is no case 0 here, so stopping at end of message is the caller's job.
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
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // Pipes the nested message through PK's pipe schema on the same pipe rather than
                // materializing a PK.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }

    /**
     * Wraps SCHEMA, so it must come after SCHEMA in the file; static fields initialize in text
     * order, and the reverse would pass null.
     */
    static final Pipe.Schema<P11141K> PIPE_SCHEMA = new Pipe.Schema<P11141K>(SCHEMA)
    {


        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Inlines transferField's switch inside its own loop, resolving numbers through
            // wrappedSchema and returning when the input yields 0.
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P3:
                        // p3 stays unsigned on both sides, so its encoding is preserved through
                        // the transfer.
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_P4:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    
}
