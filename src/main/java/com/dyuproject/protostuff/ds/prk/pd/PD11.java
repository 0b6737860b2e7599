/*
 * Defines a message with a fixed64 field p0, an int32 field p1 and a nested message l, together
 * with its protostuff schemas. SCHEMA fills a PD11 from an Input, validates it, and writes p0, p1
 * and l in that order to an Output, refusing to write while any is null. PIPE_SCHEMA wraps SCHEMA
 * and copies the same three fields from an Input to an Output without building a PD11, sending l
 * through P1's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P1;

import java.io.IOException;

public final class PD11 implements Message<PD11>
{

    /**
     * Wire numbers shared by the switches, getFieldName and fieldMap; all of them must change
     * together.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * All three fields are null after the no-arg constructor that newMessage uses.
     */
    public Long p0;
    public Integer p1;
    public P1 l;

    public PD11()
    {
        
    }
    
    public PD11(
        Long p0, 
        Integer p1, 
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    public Schema<PD11> cachedSchema()
    {
        return SCHEMA;
    }

    public static Schema<PD11> getSchema() {
    	return SCHEMA;
    }
    
    public static Pipe.Schema<PD11> getPipeSchema() {
    	return PIPE_SCHEMA;
    }    
    
    // schema methods

    static final Schema<PD11> SCHEMA = new Schema<PD11>()
    {
        public PD11 newMessage()
        {
            return new PD11();
        }

        public Class<PD11> typeClass()
        {
            return PD11.class;
        }

        public String messageName()
        {
            return PD11.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD11.class.getName();
        }

        public boolean isInitialized(PD11 message)
        {
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
            // The range check runs only when verifyNotNull returns true for p1, so a null p1 is
            // never handed to verifyRange; p1 = 200 would reach it and lie outside the bounds 0
            // and 127.
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
            RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);}
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returns true after the verify calls, whatever they returned.
            return true;
        }

        public void mergeFrom(Input input, PD11 message) throws IOException
        {
            // Reads until readFieldNumber gives 0, the end of the message; a field sent twice
            // keeps its last value, so p1 sent as 3 then 7 ends as 7.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:
                        // No range check on read: any int32 is stored, and only isInitialized
                        // compares it with 0 and 127.
                        message.p1 = input.readInt32();
                        break;
                    case FN_L:
                        // The current l is passed so a repeated l merges into the existing nested
                        // object.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, PD11 message) throws IOException
        {
            // Each null check precedes its write because the write unboxes the value; a null p1
            // throws after p0 has already gone to the output.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            
            output.writeInt32(FN_P1, message.p1, false);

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
            final Integer number = fieldMap.get(name);
            // Unknown names give 0, which mergeFrom reads as the end of a message.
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
     * Transfers a single field with the same switch as PIPE_SCHEMA.transfer but no case 0, so 0
     * goes to handleUnknownField and ending the loop is left to the caller.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PD11> wrappedSchema) throws IOException
    {
                switch(number)
                {
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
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
     * Must stay declared after SCHEMA: static fields initialize in source order, so an earlier
     * position would wrap null.
     */
    static final Pipe.Schema<PD11> PIPE_SCHEMA = new Pipe.Schema<PD11>(SCHEMA)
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
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
}
