/*
 * Holds a message with a signed integer, an integer carried as uint32 and a nested P1 message,
 * plus the schemas that read, write and pipe it through protostuff. mergeFrom reads field numbers
 * until 0. writeTo writes p0, p1 and l in that order and throws on the first null. isInitialized
 * bounds p0 by range and p1 by a minimum. PIPE_SCHEMA wraps SCHEMA and relays fields through
 * transferField using the same wire type per field as mergeFrom and writeTo.
 */
package com.dyuproject.protostuff.ds.prk.p1;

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

public final class P141 implements Message<P141>
{

    public static Schema<P141> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P141> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    
    public Integer p0;
    public Integer p1;
    public P1 l;
    

    public P141()
    {
        
    }

    public P141(Integer p0, Integer p1, P1 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P141> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P141> SCHEMA = new Schema<P141>()
    {
        public P141 newMessage()
        {
            return new P141();
        }

        public Class<P141> typeClass()
        {
            return P141.class;
        }

        public String messageName()
        {
            return P141.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P141.class.getName();
        }

        public boolean isInitialized(P141 message)
        {
            
            // Each bound check runs only after verifyNotNull returns true. p0 is passed with
            // bounds 0 and 127, and p1 with a minimum of 0, so p1 = -5 reaches verifyMin as -5
            // against 0. None of these bounds are applied by mergeFrom or writeTo.
            if(RpcValidation.verifyNotNull("P0 is required.", message.p0))
                RpcValidation.verifyRange("P0 is invalid.", message.p0, 0, 127);
            if(RpcValidation.verifyNotNull("P1 is required.", message.p1))
                RpcValidation.verifyMin("P1 is invalid.", message.p1.intValue(), 0);
            RpcValidation.verifyNotNull("L is required.", message.l);
            return true;
        }

        public void mergeFrom(Input input, P141 message) throws IOException
        {
            // Field number 0 ends the loop. p1 is read with readUInt32 to pair with writeUInt32 in
            // writeTo; reading it as int32 would not match the writer. A repeated l is merged into
            // the existing P1.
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
                        message.p1 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes happen in field order, each after its own null check. A null l therefore throws
        // after p0 and p1 are already written.
        public void writeTo(Output output, P141 message) throws IOException
        {
            
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            // writeTo checks only for null, so a negative p1 is still written as uint32 here.
            output.writeUInt32(FN_P1, message.p1, false);

            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);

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

        public int getFieldNumber(String name)
        {
            // Returns 0 for an unknown name, the same value mergeFrom reads as end of message.
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
    };

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        // These literals mirror FN_P0, FN_P1 and FN_L and must change with them.
        __fieldMap.put("p0", 1);
        __fieldMap.put("p1", 2);
        __fieldMap.put("l", 3);
    }

    // pipe methods

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P141> wrappedSchema) throws IOException
    {
        // Each case keeps the wire type used elsewhere: int32 for p0 and uint32 for p1. l is
        // streamed through P1's pipe schema with the same Pipe.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * SCHEMA must already be set when this runs, so this declaration has to stay below it.
     */
    static final Pipe.Schema<P141> PIPE_SCHEMA = new Pipe.Schema<P141>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at field number 0. Piping runs neither null nor bound checks.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
                transferField(number, pipe, input, output, wrappedSchema);
        }
    };
    
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    

}
