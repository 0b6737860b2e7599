/*
 * Holds two integer values and a nested PD message, and supplies the protostuff schema that reads,
 * writes and validates it, plus a pipe schema that copies a serialized instance from one format to
 * another without building the object. SCHEMA is one shared instance returned by both cachedSchema
 * and getSchema. mergeFrom fills the public fields from tags 1 to 3, writeTo emits them in that
 * order, and isInitialized checks presence and bounds. PIPE_SCHEMA wraps SCHEMA and hands the
 * nested field to PD's own pipe schema.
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

public final class P14D implements Message<P14D>
{
    
    /**
     * Wire tags for the three fields. Every switch in this class and fieldMap depend on them, so a
     * renumbering must change all of them together and must avoid 0, which the read loops treat as
     * the end of the message.
     */
    public static final int FN_P0 = 1, FN_P1 = 2, FN_L = 3;
    
    /**
     * Messages passed to RpcValidation, one for each check that isInitialized makes.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_MIN_ERR_MESSAGE = "P1 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Boxed, so null means absent; writeTo throws on null, and isInitialized checks presence
     * before bounds.
     */
    public Integer p0;
    public Integer p1;
    public PD l;
    
    public P14D()
    {
        
    }
    
    /**
     * Stores the arguments as given; nothing is checked until isInitialized or writeTo runs.
     */
    public P14D(Integer p0, Integer p1, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cachedSchema
    
    public Schema<P14D> cachedSchema()
    {
        return SCHEMA;
    }
    
    // schema methods

    static final Schema<P14D> SCHEMA = new Schema<P14D>()
    {
        public P14D newMessage()
        {
            return new P14D();
        }
        
        public Class<P14D> typeClass()
        {
            return P14D.class;
        }
        
        public String messageName()
        {
            return P14D.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P14D.class.getName();
        }

        public boolean isInitialized(P14D message)
        {
            // The range check runs only when verifyNotNull returns true, so a missing p0 never
            // reaches verifyRange with a null. The bounds are 0 and 127.
            if(RpcValidation.verifyNotNull(P14D.P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P14D.P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            
            // p1 has only a lower bound of 0. It is read with readUInt32 into a Java int, so a
            // wire value of 3000000000 arrives as -1294967296 and falls below that bound.
            if(RpcValidation.verifyNotNull(P14D.P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyMin(P14D.P1_MIN_ERR_MESSAGE, message.p1, 0);
            RpcValidation.verifyNotNull(P14D.L_REQUIRED_ERR_MESSAGE, message.l);
            // The method reaches this line whatever the verify calls return; their boolean results
            // only decide whether the follow-up bound checks run.
            return true;
        }

        public void mergeFrom(Input input, P14D message) throws IOException
        {
            // Reads tags until readFieldNumber yields 0, the end marker. A scalar tag seen twice
            // overwrites the earlier value.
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
                        // The current l is passed into mergeObject and the result is stored, so a
                        // repeated tag 3 is read through PD's schema with the existing value in
                        // hand.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Unknown tags go back to the input with this schema, and the loop goes on
                        // to read the fields after them.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes the fields in tag order 1, 2, 3 and checks each one just before writing it, so a
        // null p1 throws after p0 is already in the output. The false argument marks each field as
        // not repeated.
        public void writeTo(Output output, P14D message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeUInt32(FN_P1, message.p1, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                // Numbers other than 1 to 3 have no name and yield null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name maps to 0, the same value the read loop uses as its end marker, so 0
            // never names a real field.
            return number == null ? 0 : number.intValue();
        }
        
        // Declared before the initializer block below, so the map exists when that block fills it
        // while SCHEMA is being built. It is the reverse of getFieldName.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Copies one field for a caller that runs its own tag loop. There is no case for 0, so the
     * caller must stop at the end marker first; otherwise 0 would reach handleUnknownField.
     */
    public static void transferField(final int number, final Pipe pipe, final Input input, 
            final Output output, final Schema<P14D> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                // The nested value is not decoded here; the pipe is passed on, and PD's pipe
                // schema copies its contents.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Copies a serialized P14D field by field without creating one. SCHEMA is wrapped, and
     * wrappedSchema is used for reading tags and for unknown fields.
     */
    static final Pipe.Schema<P14D> PIPE_SCHEMA = new Pipe.Schema<P14D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Ends the copy on 0, the same way mergeFrom does.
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
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
    public static Schema<P14D> getSchema()
    {
        return SCHEMA;
    }
    
    public static Pipe.Schema<P14D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
