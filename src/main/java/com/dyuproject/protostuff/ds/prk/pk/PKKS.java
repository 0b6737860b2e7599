/*
 * Holds a message of two byte-array keys p0 and p1 plus a nested PS value l, and defines how it is
 * read, written, checked and piped. SCHEMA decodes by looping over field numbers until 0, encodes
 * p0, p1 and l in that order after a null check on each, and maps field names to numbers both
 * ways. PIPE_SCHEMA wraps SCHEMA and copies fields from an Input straight to an Output without
 * building a PKKS, handing l to the PS pipe schema. transferField does the same copy for a single
 * field number.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

//Primary Keys KV String
/**
 * PK: byte[] byte[], KEY
 * L: PS
 */
public final class PKKS implements Message<PKKS>
{

    /**
     * Field numbers used on the wire. Number 0 is kept free because readFieldNumber returning 0
     * ends the decode loops, and getFieldNumber returns 0 for names it does not know.
     */
    public static final int FN_P0=1;
    public static final int FN_P1=2;
    public static final int FN_L=3;

    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_KEY_ERR_MESSAGE = "P1 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    
    public byte[] p0;
    public byte[] p1;
    public PS l;

    public PKKS()
    {
        
    }
    
    public PKKS(byte[] p0, byte[] p1, PS l)
    {
        this.p0=p0;
        this.p1=p1;
        this.l=l;
    }

    public Schema<PKKS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<PKKS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PKKS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<PKKS> SCHEMA = new Schema<PKKS>()
    {
            // schema methods

        public PKKS newMessage()
        {
            return new PKKS();
        }

        public Class<PKKS> typeClass()
        {
            return PKKS.class;
        }

        public String messageName()
        {
            return PKKS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PKKS.class.getName();
        }

        // Each verifyKey call runs only when the matching verifyNotNull call returns true, while l
        // is only passed to verifyNotNull. Once all of these calls return, the method reports
        // true.
        public boolean isInitialized(PKKS message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyKey(P1_KEY_ERR_MESSAGE, message.p1);
                
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PKKS message) throws IOException
        {
            // Loops until readFieldNumber gives 0. If p0 or p1 arrives twice, the last byte array
            // read is the one kept. A second l is instead merged into the PS the message already
            // holds.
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
                        message.p1 = input.readByteArray();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Numbers other than 1, 2 and 3 are passed to the input together with this
                        // schema rather than stored on the message.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PKKS message) throws IOException
        {
            // Each field is checked just before it is written. A null p1 or l therefore throws
            // after the earlier fields have already gone to output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeByteArray(FN_P1, message.p1, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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

        public int getFieldNumber(String name)
        {
            // Reverse of getFieldName: "p1" gives 2, while an unknown name such as "x" has no map
            // entry and gives 0.
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    

    /**
     * Copies one field from input to output: p0 and p1 as raw byte ranges with the string flag
     * false, and l through the PS pipe schema. Its cases mirror PIPE_SCHEMA.transfer and must
     * change together with it.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input,
            final Output output, final Schema<PKKS> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    

    /**
     * Declared after SCHEMA because static initializers run in text order. This order makes the
     * wrapper constructor receive a non-null SCHEMA.
     */
    static final Pipe.Schema<PKKS> PIPE_SCHEMA = new Pipe.Schema<PKKS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
           // Reads numbers through wrappedSchema and stops at 0. Fields are copied in the order
           // they arrive, and unknown numbers go to the input's handleUnknownField.
           for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
           {
               switch(number)
               {
                   case 0:
                       return;
                   case FN_P0:
                       input.transferByteRangeTo(output, false, number, false);
                       break;
                   case FN_P1:
                       input.transferByteRangeTo(output, false, number, false);
                       break;
                   case FN_L:
                       output.writeObject(number, pipe, PS.getPipeSchema(), false);
                       break;
                   default:
                       input.handleUnknownField(number, wrappedSchema);
               }   
           }
       }
    };

}
