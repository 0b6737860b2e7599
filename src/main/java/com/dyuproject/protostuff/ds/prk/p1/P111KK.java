/*
 * Models a message of three Integer fields, a byte array and a nested PK object, with a schema to
 * read, write, check and pipe it. SCHEMA maps field numbers 1 to 5 to p0, p1, p2, p3 and l;
 * mergeFrom fills the public fields from an Input, writeTo emits them in number order, and
 * isInitialized runs RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and, through transferField,
 * copies the same fields from an Input to an Output without building an object.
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
import java.util.HashMap;

public final class P111KK implements Message<P111KK>
{


    /**
     * Wire field numbers; mergeFrom, writeTo, getFieldName, fieldMap and transferField all switch
     * on them, so they must change together.
     */
    public static final int FN_P0 = 1;
    
    public static final int FN_P1 = 2;
    
    public static final int FN_P2 = 3;

    public static final int FN_P3 = 4;

    public static final int FN_L = 5;


    /**
     * Null means unset; writeTo throws for a null in any of the five fields.
     */
    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
	
    public byte[] p3;

    public PK l;

    
    public P111KK()
    {
        
    }
    
    // constructor
    
    public P111KK(Integer p0,Integer p1,Integer p2,byte[] p3, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        // The array is stored by reference, not copied.
        this.p3 = p3;
        this.l = l;
    }

    // message method
    
    public Schema<P111KK> cachedSchema()
    {
        return SCHEMA;
    }

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
                    P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                    P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
                    P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
                    P2_RANGE_ERR_MESSAGE = "P2 is invalid.",
                    P3_REQUIRED_ERR_MESSAGE = "P3 is required.",
                    P3_KEY_ERR_MESSAGE = "P3 is invalid.",
                    L_REQUIRED_ERR_MESSAGE = "L is required.";


    
    static final Schema<P111KK> SCHEMA = new Schema<P111KK>()
    {

        public P111KK newMessage()
        {
            return new P111KK();
        }

        public Class<P111KK> typeClass()
        {
            return P111KK.class;
        }

        public String messageName()
        {
            return P111KK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111KK.class.getName();
        }

        public boolean isInitialized(P111KK message)
        {
            // verifyRange runs only when verifyNotNull returns true, so a null field never reaches
            // the bounds check of 0 to 127.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returns true on every path that completes; how a failed check shows up depends on
            // the verify calls themselves.
            return true;

        }

        public void mergeFrom(Input input, P111KK message) throws IOException
        {
            // Reads until the Input reports field number 0, the end of the message; a repeated
            // number overwrites the earlier value of p0 to p3.
            for (int number = input.readFieldNumber(this);; number = input
                    .readFieldNumber(this)) 
            {
                switch (number)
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
                    message.p3 = input.readByteArray();
                    break;
                case FN_L:
                    // Passing the current l lets mergeObject merge into an existing nested object.
                    message.l = input.mergeObject(message.l,
                            PK.getSchema());
                    break;
                default:
                    // Unknown numbers, such as 6, go back to the Input with this schema rather
                    // than ending the read.
                    input.handleUnknownField(number, this);
                }   
            }
        }

        // A null field throws before its own write, but earlier fields are already on the output;
        // with p2 null, p0 and p1 are written, then the exception is raised.
        public void writeTo(Output output, P111KK message) throws IOException
        {
            if(null == message.p0)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(null == message.p1)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(null == message.p2)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
			
            if(null == message.p3)
                throw new UninitializedMessageException("p3", message);
            output.writeByteArray(FN_P3, message.p3, false);

			
            if (message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch (number)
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
            // Unknown names give 0, the same value mergeFrom treats as end of message; "p3" gives
            // 4, "x" gives 0.
            return number == null ? 0 : number.intValue();
        }

        // The initializer block below runs after this field is assigned, since Java runs instance
        // initializers in textual order.
        final HashMap<String, Integer> fieldMap = new HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
			fieldMap.put("l", FN_L);
        }

    };

    /**
     * Copies one field by number; ints are read and rewritten, p3 moves as a raw byte range, and l
     * is streamed through PK's pipe schema with the same pipe.
     */
    public static void transferField(int number,  Pipe pipe, Input input, Output output, Schema<P111KK> wrappedSchema) throws IOException
    {
        switch (number)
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
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * Must stay declared after SCHEMA: static fields initialize in textual order, so SCHEMA is
     * already set when passed in here.
     */
    static final Pipe.Schema<P111KK> PIPE_SCHEMA = new Pipe.Schema<P111KK>(SCHEMA){
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at field number 0 and, unlike mergeFrom, never builds a P111KK.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    

    public static Schema<P111KK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111KK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
