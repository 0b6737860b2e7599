/*
 * Holds three integer fields p0, p1 and p2 and a nested PD message l, with a protostuff schema
 * that reads, writes, validates and names them. SCHEMA fills a P111D from an Input until it reads
 * field number 0, and writes one to an Output in field-number order, stopping at any null field.
 * PIPE_SCHEMA copies the same fields straight from an Input to an Output without building a P111D,
 * streaming l through PD's pipe schema.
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

public final class P111D 
implements Message<P111D>
{
    /**
     * Wire field numbers used by every read, write and pipe path. Each must stay distinct and
     * non-zero, because 0 ends the read loops and is what getFieldNumber returns for an unknown
     * name.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.", 
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.", 
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.", 
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.", 
            P2_RANGE_ERR_MESSAGE = "P2 is invalid.", 
            L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Boxed so that an unset field is null, which is how isInitialized and writeTo detect a
     * missing value.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public PD l;
    

    public P111D()
    {
        
    }

    /**
     * Assigns the arguments unchecked, so a null or out-of-range value only shows up later in
     * isInitialized or writeTo.
     */
    public P111D(
            Integer p0, 
            Integer p1, 
            Integer p2, 
            PD l)
    {
        
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    public Schema<P111D> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P111D> SCHEMA = new Schema<P111D>()
    {
        public P111D newMessage()
        {
            return new P111D();
        }
        
        public Class<P111D> typeClass()
        {
            return P111D.class;
        }
        
        public String messageName()
        {
            return P111D.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P111D.class.getName();
        }

        // For each integer, the boolean from verifyNotNull decides whether verifyRange runs, so a
        // null p0 is never range-checked. A present p0 of 200 goes to verifyRange with the bounds
        // 0 and 127. l gets only the null check, and the method returns true whenever these calls
        // return normally.
        public boolean isInitialized(P111D message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        
        public void mergeFrom(Input input, P111D message) throws IOException
        {
            // A field seen twice overwrites the earlier integer. Unknown numbers go to
            // handleUnknownField with this schema.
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
                        // Passes the current l to mergeObject and keeps what it returns, so l need
                        // not be set beforehand.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Throws at the first null field, so earlier fields may already be on the output. For
        // example, with p2 null, p0 and p1 are written and then the exception names "p2". No range
        // check is made here.
        public void writeTo(Output output, P111D message) throws IOException
        {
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
            }
            return null;
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // An unknown name yields 0, the same number mergeFrom treats as the end of input.
            return number == null ? 0 : number.intValue();
        }
        
        // The block below fills this map when SCHEMA is built. It must stay after this
        // declaration, because instance initializers run in textual order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }   
    };
    
    /**
     * Pipes one field by number with the same cases as PIPE_SCHEMA.transfer. There is no 0 case,
     * so a 0 reaches handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111D> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Must follow SCHEMA, because static fields initialize in textual order and an earlier
     * placement would pass a null SCHEMA.
     */
    static final Pipe.Schema<P111D> PIPE_SCHEMA = new Pipe.Schema<P111D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Integers are read and rewritten at once under the same number, without the null or
            // range checks of SCHEMA.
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
        }
    };

    public static Schema<P111D> getSchema() { return SCHEMA; }
    public static Pipe.Schema<P111D> getPipeSchema() { return PIPE_SCHEMA; }
}
