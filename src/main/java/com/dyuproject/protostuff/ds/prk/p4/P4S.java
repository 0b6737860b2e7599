/*
 * Encodes, decodes and validates a message with two required fields: an unsigned 32-bit p0 and a
 * nested PS value in l. SCHEMA fills a P4S from an Input, writes one to an Output and checks its
 * fields. PIPE_SCHEMA, built from SCHEMA, copies the same two tags from input to output without a
 * P4S instance.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class P4S implements Message<P4S>
{

    /**
     * Tag numbers used by every switch and by __fieldMap; l is tag 2 here, so data written for a
     * three-field layout with l as tag 3 would not be read as l.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    public Integer p0;
    public PS l;

    public P4S()
    {
        
    }

    // constructor for fields that are required for creating a message

    public P4S(Integer p0, PS l)
    {
        this.p0 = p0;
        this.l = l;
    }

    public Schema<P4S> cachedSchema()
    {
        return SCHEMA;
    }


    /**
     * Declared before PIPE_SCHEMA because that field's initializer passes SCHEMA to its
     * constructor and static fields are set in textual order.
     */
    static final Schema<P4S> SCHEMA = new Schema<P4S>()
    {
        // schema methods

        public P4S newMessage()
        {
            return new P4S();
        }

        public Class<P4S> typeClass()
        {
            return P4S.class;
        }

        public String messageName()
        {
            return P4S.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4S.class.getName();
        }

        // verifyMin with bound 0 runs only when the null check on p0 returns true, so a missing p0
        // is reported only through P0_REQUIRED_ERR_MESSAGE; l is only null-checked.
        public boolean isInitialized(P4S message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, 
                    message.p0))
            {
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, 
                        message.p0, 0);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, 
                            message.l);
            return true;
        }

        public void mergeFrom(Input input, P4S message) throws IOException
        {
            // Reads tags until 0. For tags 1,2,1,0 the second p0 overwrites the first, while a
            // repeated tag 2 passes the current l to mergeObject so it merges into it.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes tag 1 before tag 2; if l is null the exception comes after p0 is already in
        // output.
        public void writeTo(Output output, P4S message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            // Returns 0 for unknown names, e.g. "l" gives 2 and "p1" gives 0 because this message
            // has no such field.
            final Integer number = __fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
        {
            __fieldMap.put("p0", FN_P0);
            __fieldMap.put("l", FN_L);
        }
    };

    /**
     * Single-tag form of PIPE_SCHEMA.transfer; there is no case for 0, so a 0 reaches
     * handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
                
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    static final Pipe.Schema<P4S> PIPE_SCHEMA = new Pipe.Schema<P4S>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Each value goes to output as soon as it is read, so nothing is kept between
            // iterations, and the nested l is copied through the pipe with PS.getPipeSchema().
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        output.writeUInt32(number, input.readUInt32(), false);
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
    
    public static Schema<P4S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
