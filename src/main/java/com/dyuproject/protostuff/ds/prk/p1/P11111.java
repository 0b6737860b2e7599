/*
 * Defines a message of four Integer fields p0 to p3 and a nested P1 named l, together with the
 * Schema that creates, checks, parses and serializes it and a Pipe.Schema that relays the same
 * fields from an Input to an Output without an intermediate object. Parsing runs mergeFrom until
 * field number 0; serializing runs writeTo, which writes fields 1 to 5 in ascending order and
 * throws on the first null one. l is delegated to P1's schema or pipe schema on every read, write
 * and transfer path. Adding or renumbering a field means updating the FN_ constants, fieldMap and
 * each switch together.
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

public final class P11111 implements Message<P11111>
{

    /**
     * Field numbers run 1 to 5 with no gap; 0 is reserved because every read loop stops on it.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    public P11111()
    {
        
    }
    
    /**
     * No validation here; values are only checked later, by writeTo for null and by isInitialized
     * for null and range.
     */
    public P11111(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }
    
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    /**
     * Boxed, so an unset field reads as null, which writeTo rejects, rather than as 0.
     */
    public Integer p0;
    
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    public Integer p1;
    
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    public Integer p2;
    
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    public Integer p3;
    
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    public P1 l;
    
    public Schema<P11111> cachedSchema()
    {
        // Returns the shared static SCHEMA, the same object getSchema returns.
        return SCHEMA;
    }
    
    static final Schema<P11111> SCHEMA = new Schema<P11111>()
    {
        // schema methods
        public P11111 newMessage()
        {
            return new P11111();
        }

        public Class<P11111> typeClass()
        {
            return P11111.class;
        }

        public String messageName()
        {
            return P11111.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11111.class.getName();
        }

        public boolean isInitialized(P11111 message)
        {
            // Each range check is guarded by its null check, so with p1 null verifyRange is
            // skipped for p1 but the remaining fields are still checked; l is only null-checked.
            // The method itself never returns false.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        public void mergeFrom(Input input, P11111 message) throws IOException
        {
            // Loops until readFieldNumber yields 0; scalars are overwritten, so p3 sent as 1 then
            // 2 ends as 2.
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
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_L:
                        // Reuses the existing l, so a second field 5 is merged into it rather than
                        // starting a fresh P1.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    default:
                        // Any number other than 0 to 5 is handed back to the Input along with this
                        // schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes in field order and checks each field only just before writing it, so a null p3
        // throws after p0 to p2 have reached output.
        public void writeTo(Output output, P11111 message) throws IOException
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
            
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // Only null is rejected here; the bounds checked in isInitialized are not enforced on
            // write.
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        // For example 5 maps to "l", and 6 or 0 map to null.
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

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A missing name yields 0, which no field uses: "p3" gives 4, "q" gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        // Belongs to the SCHEMA instance and is populated by the initializer block below when that
        // instance is created.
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
     * Single-field counterpart of the pipe loop; it has no case 0, so passing 0 reaches
     * handleUnknownField.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P11111> wrappedSchema) throws IOException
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
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // Relays the nested message through the same pipe using P1's pipe schema.
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    
    /**
     * Declared below SCHEMA because its constructor takes SCHEMA, and static fields are set in
     * text order.
     */
    static final Pipe.Schema<P11111> PIPE_SCHEMA = new Pipe.Schema<P11111>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Mirrors mergeFrom but writes each value to output as soon as it is read, so fields
            // keep their input order and nothing is null- or range-checked.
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
                    case FN_P3:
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
    
    public static Schema<P11111> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11111> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
    
}
