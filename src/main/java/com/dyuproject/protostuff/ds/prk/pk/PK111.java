/*
 * Holds a three-piece key, a byte array p0 and Integers p1 and p2, plus a required P1 value l, and
 * tells the serialization library how to read, write, check and pipe it. SCHEMA reads with
 * mergeFrom, writes with writeTo in field-number order, checks with isInitialized, and maps names
 * to numbers through fieldMap. PIPE_SCHEMA wraps SCHEMA and copies a serialized PK111 from an
 * Input to an Output through transferField. p0 is copied as bytes, p1 and p2 are decoded and
 * written again, and l is streamed through P1's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;
import java.util.HashMap;

/**
 * Represents a pk with 3 key pieces.
 */
public final class PK111 implements Message<PK111>
{
    
    // field numbers    
    
    /**
     * p0
     */
    public static final int FN_P0 = 1;
    /**
     * p1
     */
    public static final int FN_P1 = 2;
    /**
     * p2
     */
    public static final int FN_P2 = 3;
    /**
     * l
     */
    public static final int FN_L = 4;
    
    // error messages   
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    /**
     * Used when p1 is present but fails verifyRange with bounds 0 and 0x7F (127); p1 = 300, for
     * example, is outside them.
     */
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    /**
     * Same check as for p1, with the same bounds 0 and 0x7F, applied to p2.
     */
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    
    // properties    
    
    /**
     * pk piece
     */
    public byte[] p0;
    /**
     * pk piece
     */
    public Integer p1;
    /**
     * pk piece
     */
    public Integer p2;
    /**
     * Required. It carries field number 4, one past the last key piece, and is written last.
     */
    public P1 l;

    public PK111()
    {
        
    }
    
    /**
     * Stores the references as given; the p0 array is not copied, so the caller and this message
     * share it.
     */
    public PK111(byte[] p0, Integer p1, Integer p2, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<PK111> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<PK111> SCHEMA = new Schema<PK111>()
    {
        // schema methods
        
        public PK111 newMessage() 
        {
            return new PK111();
        }
        
        public Class<PK111> typeClass()
        {
            return PK111.class;
        }
        
        public String messageName()
        {
            return PK111.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return PK111.class.getName();
        }
        
        public boolean isInitialized(PK111 message)
        {
            // Each key piece is checked further only when verifyNotNull reports it present, so a
            // missing piece gets the required message alone.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 0x7F);
            // p2 has the same bounds as p1; both must fit 0 to 0x7F for the key to pass.
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 0x7F);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            // Never returns false itself; only the RpcValidation calls above can reject the
            // message.
            return true;
        }
        
        public void mergeFrom(Input input, PK111 message) throws IOException 
        {
            // Reads until readFieldNumber returns 0, the end marker; it has no other normal exit.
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
                        // Plain assignment, so when p1 or p2 repeats, the last value read wins;
                        // ranges are not checked here.
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is passed in so that repeated l fields merge into one P1
                        // instead of replacing it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Unknown field numbers are left to the input rather than stopping the
                        // read.
                        input.handleUnknownField(number, this);
                }   
            }
        }

        
        public void writeTo(Output output, PK111 message) throws IOException
        {
            // Writing follows field-number order with each null check just before its write, so a
            // null p2 throws after p0 and p1 are already in output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // p1 is checked for null first, so a missing value ends in
            // UninitializedMessageException rather than a write.
            output.writeInt32(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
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
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }
        
        public int getFieldNumber(final String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, the same number mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below; SCHEMA is the single instance, so the map is
        // built once.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {            
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
        
    };
    

    public static void transferField(int number, 
            Pipe pipe, Input input, Output output, 
            Schema<PK111> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                // p0's bytes go straight from input to output without being decoded.
                input.transferByteRangeTo(output, false, number, 
                        false);
                break;
            case FN_P1:
                // p1 and p2 are decoded and written again as int32 rather than copied as bytes,
                // with no range check.
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // Streams l through P1's pipe schema on the same pipe, without building a P1.
                output.writeObject(number, pipe, 
                        P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }


    /**
     * Depends on SCHEMA already being assigned, which holds because SCHEMA is declared above;
     * swapping them would pass null.
     */
    static final Pipe.Schema<PK111> PIPE_SCHEMA = new Pipe.Schema<PK111>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The loop condition ends the transfer at field number 0.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static Schema<PK111> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<PK111> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
