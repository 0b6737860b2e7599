/*
 * Carries three Integer fields, a byte array and a nested PS object, and supplies the schema that
 * reads, writes, validates and pipes them. SCHEMA ties field numbers 1 to 5 to p0, p1, p2, p3 and
 * l: mergeFrom sets the public fields from an Input, writeTo writes them out in number order, and
 * isInitialized runs the RpcValidation checks. PIPE_SCHEMA wraps SCHEMA and, via transferField,
 * moves the same fields from an Input to an Output with no intermediate object.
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

public final class P111KS implements Message<P111KS>
{


    /**
     * These numbers are shared by mergeFrom, writeTo, getFieldName, fieldMap and transferField; 0
     * cannot be used, as it ends a message.
     */
    public static final int FN_P0 = 1;
    
    public static final int FN_P1 = 2;
    
    public static final int FN_P2 = 3;

    public static final int FN_P3 = 4;

    public static final int FN_L = 5;


    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
	
    /**
     * The constructor stores this array by reference, so changes to the caller's array show
     * through.
     */
    public byte[] p3;

    public PS l;

    
    public P111KS()
    {
        
    }
    
    // constructor
    
    public P111KS(Integer p0,Integer p1,Integer p2,byte[] p3, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    // message method
    
    public Schema<P111KS> cachedSchema()
    {
        return SCHEMA;
    }

    
    /**
     * One required text per field plus a range text for p0 to p2 and a key text for p3, passed to
     * the verify calls in isInitialized.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
                    P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
                    P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
                    P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
                    P2_RANGE_ERR_MESSAGE = "P2 is invalid.",
                    P3_REQUIRED_ERR_MESSAGE = "P3 is required.",
                    P3_KEY_ERR_MESSAGE = "P3 is invalid.",
                    L_REQUIRED_ERR_MESSAGE = "L is required.";


    
    /**
     * One shared instance returned by cachedSchema and getSchema and wrapped by PIPE_SCHEMA.
     */
    static final Schema<P111KS> SCHEMA = new Schema<P111KS>()
    {

        public P111KS newMessage()
        {
            return new P111KS();
        }

        public Class<P111KS> typeClass()
        {
            return P111KS.class;
        }

        public String messageName()
        {
            return P111KS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111KS.class.getName();
        }

        public boolean isInitialized(P111KS message)
        {
            // Each Integer is range-checked against 0 and 127 only after verifyNotNull returns
            // true for it.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            // p3 gets verifyKey instead of a range check, and l is checked only for null, not for
            // its content.
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyKey(P3_KEY_ERR_MESSAGE, message.p3);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;

        }

        public void mergeFrom(Input input, P111KS message) throws IOException
        {
            // The loop has no exit condition of its own; the case 0 branch, reached when the Input
            // reports the end of the message, is the normal way out.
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
                    // mergeObject receives the current l, so an existing nested object can be
                    // merged into rather than replaced.
                    message.l = input.mergeObject(message.l,
                            PS.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
                }   
            }
        }

        // Fields are checked and written one at a time in number order, so a null l throws only
        // after p0 to p3 are already on the output.
        public void writeTo(Output output, P111KS message) throws IOException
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
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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

        // Returns 0 for a name not in fieldMap; for example "l" gives 5 and "p4" gives 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer block that follows, which Java runs after this field
        // is assigned.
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
     * Handles one field of a piped message: the three ints are decoded and re-encoded, p3 is
     * copied as a byte range, and l is delegated to PS's pipe schema using the same pipe.
     */
    public static void transferField(int number,  Pipe pipe, Input input, Output output, Schema<P111KS> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                // Unknown fields are passed to the Input with the wrapped schema, as mergeFrom
                // does.
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * SCHEMA must be declared above this line, since static fields are set in textual order and a
     * later SCHEMA would still be null here.
     */
    static final Pipe.Schema<P111KS> PIPE_SCHEMA = new Pipe.Schema<P111KS>(SCHEMA){
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for (int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
    

    public static Schema<P111KS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111KS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
