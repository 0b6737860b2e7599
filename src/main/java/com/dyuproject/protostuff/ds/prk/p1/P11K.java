/*
 * Defines a message with two integer fields and a nested PK field, plus the schema objects that
 * validate, read, write and relay it. SCHEMA fills a P11K from an Input field by field until field
 * number 0, writes all three fields after a null check on each, and maps field numbers to names
 * both ways. PIPE_SCHEMA and transferField copy the same fields straight from an Input to an
 * Output without building a P11K, handing the nested field to PK's pipe schema. SCHEMA must be
 * initialized before PIPE_SCHEMA, which wraps it.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P11K implements Message<P11K>
{
    
    /**
     * Field numbers shared by mergeFrom, writeTo, getFieldName, fieldMap and both transfer paths,
     * so changing one value changes that field's wire tag everywhere at once.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    
    /**
     * Messages passed to RpcValidation by isInitialized, one for each null or range check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * The fields are boxed or reference types so that null can mean not set; writeTo rejects any
     * that is still null.
     */
    public Integer p0;
    public Integer p1;
    public PK l;
    
    /**
     * No-arg constructor used by SCHEMA.newMessage; every field starts as null.
     */
    public P11K()
    {
        
    }
    
    public P11K(
        Integer p0,
        Integer p1,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }
    
    // cached schema

    public Schema<P11K> cachedSchema()
    {
        // Returns the shared static SCHEMA rather than a schema per instance.
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11K> SCHEMA = new Schema<P11K>()
    {
        public P11K newMessage()
        {
            return new P11K();
        }

        public Class<P11K> typeClass()
        {
            return P11K.class;
        }

        public String messageName()
        {
            return P11K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11K.class.getName();
        }

        public boolean isInitialized(P11K message)
        {
            // The range check on p0 runs only when verifyNotNull returns true; the bounds 0 and
            // 127 are checked only here, not by writeTo or mergeFrom, so an out-of-range value
            // still serializes.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Every path that reaches this line returns true; what happens when a check fails is
            // decided inside RpcValidation.
            return true;
        }

        public void mergeFrom(Input input, P11K message) throws IOException
        {
            // Reads field numbers one at a time until readFieldNumber yields 0, which ends the
            // message; fields may arrive in any order, and a repeated p0 or p1 simply overwrites
            // the earlier value.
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
                    case FN_L:
                        // Passing the current l lets a second occurrence of field 3 merge into the
                        // existing PK instead of replacing it.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers other than 1, 2 and 3 are handed back to the Input, and the loop
                        // continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11K message) throws IOException
        {
            // Each field is checked just before it is written, so unboxing p0 cannot meet null; if
            // p1 or l is null, the fields before it are already on the output when the exception
            // is thrown.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The false argument is the repeated flag, since each field occurs once.
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name gives 0, the same number mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below must follow this declaration so that the map exists when
        // it is filled; its names must match those in getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };
    
    // transfer

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11K> wrappedSchema) throws IOException
    {
        // Copies one field from input to output; 0 is not treated as an end marker here and falls
        // to the default branch like any unknown number.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // The nested PK is relayed through the same pipe with PK's pipe schema rather than
                // decoded into an object.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Passing P11K.SCHEMA works only because SCHEMA is declared above; if this declaration came
     * first, SCHEMA would still be null here.
     */
    static final Pipe.Schema<P11K> PIPE_SCHEMA = new Pipe.Schema<P11K>(P11K.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Same loop as mergeFrom, but each value is written straight to output, with no null
            // or range check and no P11K created.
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, PK.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P11K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
