/*
 * Defines a message carrying p0, p1, p2 and a nested PD object l, plus the protostuff schemas that
 * check, read, write and pipe it. Reading through SCHEMA.mergeFrom assigns fields by wire number.
 * SCHEMA.writeTo emits fields 1 to 4 in order and throws if one is null. isInitialized runs
 * RpcValidation on every field and bounds p0 and p2 by 0 and 127. PIPE_SCHEMA wraps SCHEMA to copy
 * a serialized message from Input to Output without creating a P1D1D, passing l to the PD pipe
 * schema; transferField applies the same copy to one field number.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;
import java.util.HashMap;

public final class P1D1D implements Message<P1D1D>
{
    
    /**
     * Field numbers on the wire, shared by all read, write and transfer code; a change makes
     * previously written data unreadable for that field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L  = 4;
    
    /**
     * Used only by isInitialized; p0 and p2 each have a range message because they are the fields
     * bounded by 0 and 127.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE  = "L is required.";

    /**
     * Boxed types let null stand for unset, which writeTo rejects with
     * UninitializedMessageException.
     */
    public Integer p0;

    public Long p1;

    public Integer p2;

    public PD l;

    /**
     * newMessage returns instances built this way, with all fields null; mergeFrom fills them
     * afterwards.
     */
    public P1D1D()
    {
        
    }
    
    /**
     * Assigns the arguments directly; nothing is checked until isInitialized or writeTo runs.
     */
    public P1D1D(Integer p0, Long p1, Integer p2, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }

    // message method

    public Schema<P1D1D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P1D1D> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P1D1D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    
    /**
     * PIPE_SCHEMA's constructor reads P1D1D.SCHEMA, and static fields initialize top to bottom, so
     * this must remain above PIPE_SCHEMA or the pipe schema would receive null.
     */
    static final Schema<P1D1D> SCHEMA = new Schema<P1D1D>()
    {
        // schema methods

        public P1D1D newMessage()
        {
            return new P1D1D();
        }

        public Class<P1D1D> typeClass()
        {
            return P1D1D.class;
        }
        
        public String messageName()
        {
            return P1D1D.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P1D1D.class.getName();
        }
        
        // verifyRange runs only when verifyNotNull returns true, so a null p0 or p2 skips the
        // range call; with p0 = -1 the call gets -1 against bounds 0 and 127. The method returns
        // true whenever it returns.
        public boolean isInitialized(P1D1D message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation
                        .verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation
                        .verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        // Reads until field number 0. A repeated scalar replaces the earlier value; l is handed to
        // mergeObject with the PD schema so existing content can be merged. Numbers other than 1
        // to 4 go to handleUnknownField.
        public void mergeFrom(Input input, P1D1D message) throws IOException
        {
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
                        // Read as fixed64 to match writeFixed64 in writeTo and the transfer code;
                        // these must change together.
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks precede each write, which also prevents NullPointerException from unboxing. If p1
        // is null, p0 has already been written when the exception is thrown. false marks the field
        // as not repeated.
        public void writeTo(Output output, P1D1D message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException(
                        "p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException(
                        "p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.l == null)
                throw new UninitializedMessageException(
                        "l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }


        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_L: return "l";
                default: return null;
            }
        }

        // Unknown names map to 0, e.g. "p2" gives 3 and "" gives 0; 0 is also mergeFrom's end
        // marker.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer as SCHEMA is created; its entries must mirror
        // getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies a single field with the encodings writeTo uses, streaming l through pipe and the PD
     * pipe schema; a 0 passed in reaches handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D1D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Streams fields directly, so no P1D1D is created and writeTo's null checks are not applied;
     * absent fields are not written.
     */
    static final Pipe.Schema<P1D1D> PIPE_SCHEMA =
        new Pipe.Schema<P1D1D>(P1D1D.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        // l is forwarded through the pipe using the PD pipe schema instead of
                        // being deserialized.
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    
    
}
