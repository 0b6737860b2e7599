/*
 * Defines a three-field message (the byte array p0, the boxed long p1 and the nested object l
 * handled by PK's schemas) plus the schemas that serialize it and pipe it between formats.
 * mergeFrom fills a message field by field until the end marker 0, and writeTo emits fields 1, 2,
 * 3 in order, rejecting any null one. PIPE_SCHEMA is built from SCHEMA and streams fields through
 * transferField without materializing a PKDK.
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

public final class PKDK implements Message<PKDK>
{

    /**
     * Shared by mergeFrom, writeTo, getFieldName, fieldMap and transferField; these must agree for
     * encoded data to round-trip.
     */
    public static final int 
        FN_P0=1, 
        FN_P1=2, 
        FN_L=3;
    
    static final String 
        P0_REQUIRED_ERR_MESSAGE="P0 is required.", 
        P0_KEY_ERR_MESSAGE="P0 is invalid.", 
        P1_REQUIRED_ERR_MESSAGE="P1 is required.", 
        L_REQUIRED_ERR_MESSAGE="L is required.";
    
    public byte[] p0;
    public Long p1;
    public PK l;
    
    public PKDK()
    {
        
    }
    
    /**
     * The array is stored by reference, not copied, so later changes to the caller's p0 array are
     * visible here.
     */
    public PKDK(
        byte[] p0, 
        Long p1, 
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // message method
    
    public Schema<PKDK> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods
    
    public static Schema<PKDK> getSchema()
    {
        return SCHEMA;
    }
    
    /**
     * Created before PIPE_SCHEMA because static initializers run top to bottom and PIPE_SCHEMA is
     * constructed from this value.
     */
    static final Schema<PKDK> SCHEMA=new Schema<PKDK>()
    {
        // schema methods
        
        public PKDK newMessage()
        {
            return new PKDK();
        }
        
        public Class<PKDK> typeClass()
        {
            return PKDK.class;
        }
        
        public String messageName()
        {
            return PKDK.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PKDK.class.getName();
        }

        // p0 gets a key check only if verifyNotNull returned true for it. The booleans from the p1
        // and l checks are ignored, and the method itself has no path returning false.
        public boolean isInitialized(PKDK message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PKDK message) throws IOException
        {
            // Loop without a condition; only the case for 0 leaves it.
            for(int number=input.readFieldNumber(this);;number=input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0=input.readByteArray();
                        break;
                    case FN_P1:
                        // readFixed64 yields a primitive long that is boxed here. After this, p1
                        // counts as set for isInitialized and writeTo.
                        message.p1=input.readFixed64();
                        break;
                    case FN_L:
                        // For a null l, mergeObject starts a fresh object from PK's schema. For an
                        // existing one, the new data merges into it.
                        message.l=input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks run interleaved with writes. A message with p0 set and p1 null leaves field 1
        // written before the exception.
        public void writeTo(Output output, PKDK message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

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
                case FN_L: return "l";
                default: return null;
            }
        }

        // Maps a name to its number, e.g. "l" to 3. Any other name gives 0, which no field here
        // uses.
        public int getFieldNumber(String name)
        {
            final Integer number=fieldMap.get(name);
            return number==null ? 0 : number.intValue();
        }
        
        // Filled by the instance block below. That block must follow this declaration, since
        // initializers run in textual order.
        final java.util.HashMap<String, Integer> fieldMap
            =new java.util.HashMap<String, Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Copies field bytes straight across for p0, re-emits the fixed64 for p1, and nests PK's pipe
     * schema for l on the same pipe.
     */
    public static void transferField(int number, Pipe pipe, Input input, 
            Output output, Schema<PKDK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0: input.transferByteRangeTo(output, false, number, false);break;
            case FN_P1: output.writeFixed64(number, input.readFixed64(), false);break;
            case FN_L: output.writeObject(number, pipe, PK.getPipeSchema(), false);break;    
            default: input.handleUnknownField(number, wrappedSchema);
        }   
    }


    public static Pipe.Schema<PKDK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Pipe.Schema<PKDK> PIPE_SCHEMA=new Pipe.Schema<PKDK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops on 0 before calling transferField, where mergeFrom instead handles 0 inside
            // its switch.
            for(int number=input.readFieldNumber(wrappedSchema); number!=0; 
                    number=input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

}
