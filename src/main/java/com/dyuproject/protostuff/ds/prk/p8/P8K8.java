/*
 * Reads, writes and pipes a three-field message: a Long sent as fixed64 under field 1, a byte
 * array under field 2 and a nested P8 object under field 3. SCHEMA handles reading through
 * mergeFrom, writing through writeTo and checks through isInitialized. PIPE_SCHEMA wraps SCHEMA to
 * move the same fields between an Input and an Output without a P8K8 instance. writeTo throws for
 * each null field, so all three must be set before writing.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final  class P8K8 implements Message<P8K8>
{

    /**
     * Every path uses these wire numbers. 0 is kept free because the loops stop on it and
     * getFieldNumber returns it for unknown names.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public static Schema<P8K8> getSchema()
    {
        return SCHEMA;
    }

    public Schema<P8K8> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * The fields are nullable and set one by one by the schema; writeTo throws on any that is
     * still null.
     */
    public Long p0;
    public byte[] p1;
    public P8 l;
    
    public P8K8(){}
    
    public P8K8(
        Long p0,
        byte[] p1,
        P8 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * These are the messages given to the RpcValidation calls in isInitialized, one per check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "\u0050\u0030\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e", P0_MIN_ERR_MESSAGE = "\u0050\u0030\u0020\u0069\u0073\u0020\u0069\u006e\u0076\u0061\u006c\u0069\u0064\u002e", P1_REQUIRED_ERR_MESSAGE = "\u0050\u0031\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e", P1_KEY_ERR_MESSAGE = "\u0050\u0031\u0020\u0069\u0073\u0020\u0069\u006e\u0076\u0061\u006c\u0069\u0064\u002e", L_REQUIRED_ERR_MESSAGE = "\u004c\u0020\u0069\u0073\u0020\u0072\u0065\u0071\u0075\u0069\u0072\u0065\u0064\u002e";

    static final Schema<P8K8> SCHEMA = new Schema<P8K8>()
    {
        public P8K8 newMessage(){return new P8K8();}
        
        public Class<P8K8> typeClass(){return P8K8.class;}
        
        public String messageName(){return P8K8.class.getSimpleName();}
        public String messageFullName(){return P8K8.class.getName();}
        
        // verifyNotNull gates each field's further check, so verifyMin with bound 0L and verifyKey
        // only run when the value is present.
        public boolean isInitialized(P8K8 message)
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
        
        public void mergeFrom(Input input, P8K8 message) throws IOException
        {
            // Reads until field number 0. A duplicate p0 or p1 replaces the earlier value: p1 sent
            // twice keeps the second array.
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
                        // Passing the current l lets mergeObject merge into a value already
                        // present.
                        message.l = input.mergeObject(message.l, P8.getSchema());

                        break;
                    default:
                        // Numbers other than 1 to 3 go to the Input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }   
            }
        }
        
        
        // Checks sit between writes, so a null p1 throws after p0 has already been written to the
        // output.
        public void writeTo(Output output, P8K8 message) throws IOException
        {
        	if(message.p0 == null)
        	    throw new UninitializedMessageException("p0", message);

            output.writeFixed64(FN_P0, message.p0, false);
        	if(message.p1 == null)
        	    throw new UninitializedMessageException("p1", message);

            output.writeByteArray(FN_P1, message.p1, false);
        	if(message.l == null)
        	    throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, P8.getSchema(), false);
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
        
        // Returns 0 for unmapped names, since no field has number 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The following initializer block runs when the anonymous schema is constructed and needs
        // this map already assigned, so the order must stay.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
        	fieldMap.put("p0", FN_P0);
        	fieldMap.put("p1", FN_P1);
        	fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field by number, matching the PIPE_SCHEMA loop; p1 is moved as a raw byte range
     * and l through the nested pipe schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8K8> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                return;
            default:
                input.handleUnknownField(number, wrappedSchema);
                return;
        }   
    }
    
    
    /**
     * Static fields initialize in declaration order, and this constructor receives SCHEMA, so it
     * must stay below SCHEMA.
     */
    static final Pipe.Schema<P8K8> PIPE_SCHEMA = new Pipe.Schema<P8K8>(SCHEMA){
            
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Pipes fields until number 0, using wrappedSchema for lookups and unknown fields.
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
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    
    public static Pipe.Schema<P8K8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
