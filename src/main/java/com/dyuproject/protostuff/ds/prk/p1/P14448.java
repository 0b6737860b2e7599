/*
 * P14448 holds a signed p0, three unsigned fields p1 to p3 and a nested P8 in l, each of which
 * must be set before writing. SCHEMA decodes with mergeFrom until tag 0, encodes with writeTo in
 * tag order, and validates values through RpcValidation in isInitialized. PIPE_SCHEMA, built over
 * SCHEMA, re-encodes a stream field by field without making a P14448, passing l to the pipe schema
 * of P8. transferField copies a single field the same way.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;
import java.util.HashMap;

public final class P14448 implements Message<P14448>
{

    
    /**
     * Tags 1 to 5 identify the fields on the wire and are used by every read, write, name lookup
     * and transfer below. 0 is left free as the end marker.
     */
    public static final int FN_P0 = 1;    
    
    public static final int FN_P1 = 2;    
    
    public static final int FN_P2 = 3;    
    
    public static final int FN_P3 = 4;    
    
    public static final int FN_L = 5;    
    
    
    /**
     * Texts passed to RpcValidation by isInitialized: one required message per field, plus a range
     * or minimum message for each number field.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    
    static final String P2_MIN_ERR_MESSAGE = "P2 is invalid.";
    
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    
    static final String P3_MIN_ERR_MESSAGE = "P3 is invalid.";
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    

    /**
     * Boxed types let null stand for a field that was never set.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public P8 l;

    /**
     * newMessage builds messages with this, leaving every field null for mergeFrom to fill.
     */
    public P14448()
    {
        
    }
    
    /**
     * No validation happens here; a null argument surfaces only when writeTo runs or isInitialized
     * is called.
     */
    public P14448(Integer p0, Integer p1, Integer p2, Integer p3, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    /**
     * Hands back the static SCHEMA, shared by all instances.
     */
    public Schema<P14448> cachedSchema()
    {
        return SCHEMA;
    }

    
    public static Schema<P14448> getSchema()
    {
        return SCHEMA;
    }

    static final Schema<P14448> SCHEMA = new Schema<P14448>()
    {
        // schema methods

        public P14448 newMessage()
        {
            return new P14448();
        }

        public Class<P14448> typeClass()
        {
            return P14448.class;
        }

        public String messageName()
        {
            return P14448.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P14448.class.getName();
        }

        // A number field gets its range or minimum check only after verifyNotNull returns true for
        // it, and the method returns true on every path that finishes. Example: p0 = -1 passes the
        // null check and is then tested against the bounds 0 and 127.
        public boolean isInitialized(P14448 message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                // The values come from readUInt32 as Java ints, so wire values above 2147483647
                // read back negative and meet this minimum of 0.
                RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0);
            }
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyMin(P2_MIN_ERR_MESSAGE, message.p2, 0);
            }
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
                RpcValidation.verifyMin(P3_MIN_ERR_MESSAGE, message.p3, 0);
            }
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // Fields may arrive in any order or more than once, and a later scalar value overwrites an
        // earlier one. Reading stops only when readFieldNumber returns 0.
        public void mergeFrom(Input input, P14448 message) throws IOException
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
                        message.p1 = input.readUInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readUInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readUInt32();
                        break;
                    case FN_L:
                        // Merging into the existing l lets several l entries in one stream combine
                        // into a single P8.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Tags outside 1 to 5 are given to the input along with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Each field is checked for null immediately before it is written, so an exception for a
        // later field comes after the earlier ones have been written. The false argument marks
        // each value as not repeated.
        public void writeTo(Output output, P14448 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
        
            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
        
            output.writeUInt32(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
        
            output.writeUInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
        
            output.writeUInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
        
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        // Maps a tag back to its field name, or null for any tag not declared above.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_L: return "l";
                default: return null;
            }
        }

        // Returns 0 for a name not in fieldMap; no field uses 0 as its tag.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // An instance field populated by the initializer block during construction of SCHEMA.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };
    
    /**
     * Handles one already-read tag: scalars are read and rewritten with the same encoding, and l
     * is streamed through the pipe schema of P8. There is no end-marker case, so a 0 here would go
     * to handleUnknownField.
     */
    public static void transferField(final int number, final Pipe pipe,
            final Input input, final Output output,
            final Schema<P14448> wrappedSchema) 
    throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P2:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P3:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    
    public static Pipe.Schema<P14448> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    /**
     * Its position after SCHEMA matters, because static initializers run top to bottom and SCHEMA
     * is the wrapped schema passed here.
     */
    static final Pipe.Schema<P14448> PIPE_SCHEMA = new Pipe.Schema<P14448>(SCHEMA)
    {
        // Reads tags from input and writes each value out at once under the same tag, until
        // readFieldNumber returns 0.
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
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
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_P2:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_P3:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                    case FN_L:
                        // l is not decoded into a P8; its fields are relayed through the same pipe
                        // by the pipe schema of P8.
                        output.writeObject(number, pipe, P8.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };
    
}
