/*
 * Holds a message of three Integer fields and one nested P1, with a Schema that builds, validates,
 * reads and writes it, and a Pipe.Schema that streams the same fields from an Input to an Output
 * without building an object. mergeFrom loops over field numbers until it reads 0, while writeTo
 * emits fields 1 to 4 in order and stops at the first null. The nested l goes through P1's schema
 * or pipe schema on every read, write and transfer path. The FN_ constants, fieldMap and every
 * switch must list the same numbers.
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

public final class P1111 implements Message<P1111>
{

    /**
     * Wire field numbers shared by every read, write and name lookup below; 0 must stay unused
     * because the read loops treat it as end of message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    public P1111()
    {
        
    }
    
    /**
     * Stores the arguments as given; a null here only surfaces when writeTo throws.
     */
    public P1111(
        Integer p0,
        Integer p1,
        Integer p2,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    public Integer p0;
    
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    public Integer p1;
    
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    public Integer p2;
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public P1 l;
    
    public Schema<P1111> cachedSchema()
    {
        // Same shared instance that getSchema returns.
        return SCHEMA;
    }
    
    static final Schema<P1111> SCHEMA = new Schema<P1111>()
    {
        // schema methods
        public P1111 newMessage()
        {
            return new P1111();
        }

        public Class<P1111> typeClass()
        {
            return P1111.class;
        }

        public String messageName()
        {
            return P1111.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1111.class.getName();
        }

        public boolean isInitialized(P1111 message)
        {
            // The range check runs only when verifyNotNull returns true, so a missing field is not
            // also range-checked; l gets only the null check, and true is returned whenever these
            // calls complete.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P1111 message) throws IOException
        {
            // A field seen twice is overwritten, so p0 arriving as 5 then 9 leaves 9.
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
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_L:
                        // Passing the current l merges a repeated field 4 into the earlier value
                        // instead of replacing it.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P1111 message) throws IOException
        {
            // Each null check runs just before its write, so if p2 is null, p0 and p1 are already
            // in output when the exception is thrown; the 0 and 127 bounds are not applied here.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        // getFieldName(3) gives "p2"; any number outside 1 to 4 gives null.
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names map to 0, the end-of-message value: "l" gives 4, "x" gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the instance initializer below while SCHEMA is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
        
    };

    /**
     * Copies one field by number; with no case 0 here, 0 falls through to handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P1111> wrappedSchema) throws IOException
    {
        switch(number)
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
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    
    /**
     * Must follow SCHEMA, since static fields initialize in text order and an earlier declaration
     * would pass null to this constructor.
     */
    static final Pipe.Schema<P1111> PIPE_SCHEMA = new Pipe.Schema<P1111>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Unlike mergeFrom, values go straight to output in arrival order, with no null or
            // range checks.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        // The nested message is streamed through the pipe with P1's pipe schema
                        // instead of being built.
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P1111> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1111> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    
}
