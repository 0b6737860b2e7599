/*
 * Defines a message with a byte array p0, three Integer fields p1 to p3 and a nested PK in l, and
 * the protostuff schema that reads, writes, validates and streams it. SCHEMA's mergeFrom fills
 * fields from an Input by field number, writeTo emits all five in number order after null checks,
 * and isInitialized applies presence, key and range checks through RpcValidation. PIPE_SCHEMA
 * wraps SCHEMA and uses transferField to copy each field between encodings without building an
 * instance, handing l to PK's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class PK111K implements Message<PK111K>
{
    
    /**
     * Wire field numbers shared by mergeFrom, writeTo, transferField, getFieldName and fieldMap,
     * so changing one here changes every path at once; 0 stays unused because both read loops take
     * it as end of message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    
    /**
     * The REQUIRED messages go with the null checks in isInitialized, the KEY and RANGE ones with
     * the follow-up checks.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    public byte[] p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public PK l;
    
    public PK111K()
    {
        
    }
    
    /**
     * Keeps the byte array reference as given rather than copying it, so later writes to the
     * caller's array show in p0.
     */
    public PK111K(byte[] p0, Integer p1, Integer p2, Integer p3, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    public Schema<PK111K> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PK111K> SCHEMA = new Schema<PK111K>()
    {
        // schema methods
        
        public PK111K newMessage()
        {
            return new PK111K();
        }
        
        public Class<PK111K> typeClass()
        {
            return PK111K.class;
        }
        
        public String messageName()
        {
            return PK111K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PK111K.class.getName();
        }
        
        public boolean isInitialized(PK111K message)
        {
            // The second check on each of p0 to p3 runs only when verifyNotNull returns true, so a
            // missing value is reported as required and never also as a bad key or range. p1 to p3
            // are checked against bounds 0 and 127. No path returns false, so any rejection has to
            // come from RpcValidation.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        public void mergeFrom(Input input, PK111K message) throws IOException
        {
            // Reads field numbers until the input yields 0. A repeated scalar field overwrites the
            // earlier value, e.g. p1 read as 5 and then 9 ends as 9, while l is merged into any PK
            // already present.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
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
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers other than 1 to 5 are passed back to the input with this schema,
                        // and the loop then reads the next number.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        // Each field is null-checked just before it is written, so if p2 is null, p0 and p1 are
        // already on the output when the exception is thrown. The checks also keep the unboxing of
        // p1 to p3 from failing.
        public void writeTo(Output output, PK111K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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
                case FN_P3:
                    return "p3";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the same number the read loops treat as end of message.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while SCHEMA is being constructed.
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
     * Copies one field under its own number: p0 as a byte range, the ints by reading and
     * rewriting, and l by passing the shared pipe to PK's pipe schema so the nested message
     * streams too. No PK111K is built and isInitialized is not run.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<PK111K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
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
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Must stay declared after SCHEMA, since static fields initialize in textual order and an
     * earlier position would wrap null.
     */
    static final Pipe.Schema<PK111K> PIPE_SCHEMA = new Pipe.Schema<PK111K>(
        SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop shape as mergeFrom, ending on 0, but each field goes straight to
            // transferField.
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
    
    public static Schema<PK111K> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK111K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
