/*
 * Holds a byte array p0, a Long p1 and a value l of type PS, and supplies the protostuff Schema
 * and Pipe.Schema that move it to and from a stream of numbered fields. SCHEMA builds a PK8S by
 * reading tagged fields in mergeFrom, and writeTo writes all three fields but refuses any that is
 * null. PIPE_SCHEMA copies the same fields straight from an Input to an Output without building an
 * object, and hands l to PS's pipe schema. Both schemas are static singletons shared by every
 * instance.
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
import java.util.HashMap;

public final class PK8S implements Message<PK8S>
{
    /**
     * These are the tag numbers used on the wire. mergeFrom, writeTo, getFieldName, fieldMap and
     * both transfer paths all key off them, so renumbering one makes earlier encoded data land in
     * the wrong field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;

    
    static final String P0_REQUIRED_ERR_MESSAGE             ="P0 is required.";
    static final String P0_KEY_ERR_MESSAGE                  ="P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE             ="P1 is required.";
    static final String P1_MIN_ERR_MESSAGE                  ="P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE              ="L is required.";
    
    /**
     * Every field is public and starts null. writeTo throws for any that is still null, so a
     * message made with the no-arg constructor needs all three set before it is written.
     */
    public byte[] p0;
    public Long p1;
    public PS l;
    
    public PK8S()
    {
        
    }
    
    public PK8S(byte[] p0, Long p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PK8S> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<PK8S> SCHEMA = new Schema<PK8S>()
    {
        // The instance initializer below fills this name-to-number lookup once, and only
        // getFieldNumber reads it afterwards.
        final HashMap<String,Integer> fieldMap = new HashMap<String, Integer>();
        
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }

        public PK8S newMessage()
        {
            return new PK8S();
        }

        @Override
        public Class<PK8S> typeClass()
        {
            return PK8S.class;
        }

        @Override
        public String messageName()
        {
            return PK8S.class.getSimpleName();
        }

        @Override
        public String messageFullName()
        {
            return PK8S.class.getName();
        }

        @Override
        public boolean isInitialized(PK8S message)
        {
        	// The boolean from verifyNotNull decides whether the follow-up check runs. verifyKey
        	// sees p0, and verifyMin sees p1 with 0L as its bound, only when that field is
        	// non-null, so p1.longValue() is never reached with a null p1. The method returns true
        	// whenever it returns normally.
        	if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
				RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
			}
			if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
				RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1.longValue(), 0L);
			}
			RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, PK8S message) throws IOException
        {
            // Reads field numbers until readFieldNumber yields 0, which ends the message. For tags
            // 1, 2, 3 the loop sets p0, p1 and l in turn, and a repeated 1 or 2 overwrites the
            // earlier value.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        // The current l is passed in, so a second field 3 in the same stream
                        // builds on the existing PS instead of starting a new one.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PK8S message) throws IOException
        {
            // Fields are checked and written one at a time in tag order. A null p1 or l therefore
            // throws only after the earlier fields are already in the output.
            if(message.p0==null)
                throw new UninitializedMessageException("p0",message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1==null)
                throw new UninitializedMessageException("p1",message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l==null)
                throw new UninitializedMessageException("l",message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                 default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
    };
    
    /**
     * Copies one field by number using the same steps as PIPE_SCHEMA's loop. It has no case for 0,
     * so a 0 goes to handleUnknownField like any unknown tag.
     */
    public static void transferField(int number,Pipe pipe,Input input,Output output,Schema<PK8S> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Passing SCHEMA works because it is declared above. Static fields initialise in textual
     * order, so placing this declaration first would hand null to the wrapper.
     */
    static final Pipe.Schema<PK8S> PIPE_SCHEMA = new Pipe.Schema<PK8S>(PK8S.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            for (int number = input.readFieldNumber(this.wrappedSchema);; number = input.readFieldNumber(this.wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        // p0 is moved as a byte range, p1 is read and rewritten as a fixed 64-bit
                        // value, and l recurses into PS's pipe schema with the same pipe.
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PS.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, this.wrappedSchema);
                }
            }
        }
    };

    public static Schema<PK8S> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<PK8S> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
