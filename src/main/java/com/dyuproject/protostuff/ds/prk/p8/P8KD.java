/*
 * Reads, writes and pipes a three-field message: a Long sent as fixed64 under field 1, a byte
 * array under field 2 and a nested PD object under field 3. SCHEMA reads through mergeFrom, writes
 * through writeTo and checks through isInitialized. PIPE_SCHEMA wraps SCHEMA to copy the same
 * fields from an Input to an Output without creating a P8KD. writeTo throws for each null field,
 * so all three must be set before writing.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

public final  class P8KD implements Message<P8KD>
{

    /**
     * These wire numbers are shared by every path. 0 is reserved as the loops' end marker and as
     * getFieldNumber's answer for unknown names.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public static Schema<P8KD> getSchema()
    {
        return SCHEMA;
    }

    public Schema<P8KD> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * The fields are public and nullable so the schema can set them individually; writeTo rejects
     * any left null.
     */
    public Long p0;
    public byte[] p1;
    public PD l;
    
    public P8KD(){}
    
    public P8KD(
        Long p0,
        byte[] p1,
        PD l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * These are the messages used by the RpcValidation calls in isInitialized, one per check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "\u0050\u0030\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e", P0_MIN_ERR_MESSAGE = "\u0050\u0030\u0020\u0069\u0073\u0020\u0069\u006e\u0076\u0061\u006c\u0069\u0064\u002e", P1_REQUIRED_ERR_MESSAGE = "\u0050\u0031\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e", P1_KEY_ERR_MESSAGE = "\u0050\u0031\u0020\u0069\u0073\u0020\u0069\u006e\u0076\u0061\u006c\u0069\u0064\u002e", L_REQUIRED_ERR_MESSAGE = "\u004c\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e";

    static final Schema<P8KD> SCHEMA = new Schema<P8KD>()
    {
        public P8KD newMessage(){return new P8KD();}
        
        public Class<P8KD> typeClass(){return P8KD.class;}
        
        public String messageName(){return P8KD.class.getSimpleName();}
        public String messageFullName(){return P8KD.class.getName();}
        
        // The bound check on p0 (verifyMin, 0L) and the key check on p1 run only when
        // verifyNotNull returns true for that field.
        public boolean isInitialized(P8KD message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
            	RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0L);
            }
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }
        
        public void mergeFrom(Input input, P8KD message) throws IOException
        {
            // Reads until field number 0. A repeated p0 or p1 overwrites the earlier one, so the
            // last value read wins.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        // Handing the current l to mergeObject lets an existing value be merged
                        // into.
                        message.l = input.mergeObject(message.l, PD.getSchema());

                        break;
                    default:
                        // Numbers outside 1 to 3 go to the Input's unknown-field handling with
                        // this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        // Each null check comes just before its write, so a null l throws only after p0 and p1
        // have been written.
        public void writeTo(Output output, P8KD message) throws IOException
        {
        	if(message.p0 == null)
        	    throw new UninitializedMessageException("p0", message);

            output.writeFixed64(FN_P0, message.p0, false);
        	if(message.p1 == null)
        	    throw new UninitializedMessageException("p1", message);

            output.writeByteArray(FN_P1, message.p1, false);
        	if(message.l == null)
        	    throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }
        
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        // Returns 0, a number no field uses, when the name is not in fieldMap.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The initializer block below depends on this map already being assigned when the
        // anonymous schema is constructed; keep it after this line.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
        	fieldMap.put("p0", FN_P0);
        	fieldMap.put("p1", FN_P1);
        	fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field by number, matching the PIPE_SCHEMA loop: p1 moves as a raw byte range and
     * l goes through the nested pipe schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8KD> wrappedSchema) throws IOException
    {
        switch(number)
        {
        
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                return;                
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                return;
            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                return;
            default:
                input.handleUnknownField(number, wrappedSchema);
                return;
        }   
    }
    
    
    /**
     * Declared after SCHEMA because its constructor receives SCHEMA; static fields initialize in
     * order, so placing it earlier would pass null.
     */
    static final Pipe.Schema<P8KD> PIPE_SCHEMA = new Pipe.Schema<P8KD>(SCHEMA){
            
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Streams fields until number 0 without creating a P8KD, using wrappedSchema for
            // lookups and unknown fields.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
            	switch(number)
                {
                    case 0:
                        return;

                    
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;  
                    case FN_P1:
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    
    public static Pipe.Schema<P8KD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
