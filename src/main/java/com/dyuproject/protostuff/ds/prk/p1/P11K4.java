/*
 * Defines a message made of two integers, a byte array and a nested P4, along with the schemas
 * that check, decode, encode and relay it. SCHEMA decodes fields from an Input into a P11K4 until
 * the field number is 0, encodes all four fields after refusing any null one, and translates
 * between field numbers and names. PIPE_SCHEMA and the static transferField move the same fields
 * directly from an Input to an Output with no P11K4 in between, sending the nested value through
 * P4's pipe schema. Because PIPE_SCHEMA wraps SCHEMA, SCHEMA's declaration must come first.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

public final class P11K4 implements Message<P11K4>
{
    
    /**
     * Tags 1 to 4 for p0, p1, p2 and l; every switch and the name map below key on these, so they
     * move together if one is changed.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_L = 4;
    
    /**
     * Error texts that isInitialized passes to RpcValidation; the KEY message belongs to the
     * verifyKey check on p2.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_KEY_ERR_MESSAGE = "P2 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Null stands for a missing field in each of these; writeTo throws rather than write one that
     * is null.
     */
    public Integer p0;
    public Integer p1;
    public byte[] p2;
    public P4 l;
    
    /**
     * Called by SCHEMA.newMessage, leaving all fields null until mergeFrom sets them.
     */
    public P11K4()
    {
        
    }
    
    public P11K4(
        Integer p0,
        Integer p1,
        byte[] p2,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        // The array reference is kept as given, with no copy, so the caller and this message share
        // the same bytes.
        this.p2 = p2;
        this.l = l;
    }
    
    // cached schema

    public Schema<P11K4> cachedSchema()
    {
        // Returns the static SCHEMA that all P11K4 instances share.
        return SCHEMA;
    }

    // schema methods

    static final Schema<P11K4> SCHEMA = new Schema<P11K4>()
    {
        public P11K4 newMessage()
        {
            return new P11K4();
        }

        public Class<P11K4> typeClass()
        {
            return P11K4.class;
        }

        public String messageName()
        {
            return P11K4.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P11K4.class.getName();
        }

        public boolean isInitialized(P11K4 message)
        {
            // The 0 to 127 check on p0 happens only if verifyNotNull returns true; no other method
            // here enforces these bounds, so writeTo accepts any int.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            
            // verifyKey runs on p2 only when p2 is non-null; its rules live in RpcValidation.
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
                RpcValidation.verifyKey(P2_KEY_ERR_MESSAGE, message.p2);
            }
            
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Reaching this line always means returning true; failures are dealt with inside
            // RpcValidation.
            return true;
        }

        public void mergeFrom(Input input, P11K4 message) throws IOException
        {
            // Keeps reading field numbers until 0 comes back; order on the wire does not matter,
            // and a second p0, p1 or p2 overwrites the first.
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
                        message.p2 = input.readByteArray();
                        break;
                    case FN_L:
                        // mergeObject receives the current l, so a repeated field 4 merges into
                        // the same P4 instead of starting over.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Numbers other than 1 to 4 go to handleUnknownField, and the loop reads
                        // on.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P11K4 message) throws IOException
        {
            // Null checks sit directly before each write so that unboxing p0 and p1 is never
            // reached with null; if p2 or l is null, the fields written before it stay on the
            // output when the exception is raised.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            // The final false says the field is not repeated.
            output.writeInt32(FN_P0, message.p0, false);
            
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeByteArray(FN_P2, message.p2, false);
            
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
            
        }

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
            // A name not in fieldMap maps to 0, the same value that ends mergeFrom.
            return number == null ? 0 : number.intValue();
        }

        // The initializer block after this declaration fills the map; its names mirror
        // getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }
    };
    
    // transfer

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P11K4> wrappedSchema) throws IOException
    {
        // Moves a single field from input to output; a number of 0 is not special here and reaches
        // the default branch.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P2:
                // p2's bytes pass from input to output directly, with no byte array held by this
                // class.
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_L:
                // The nested P4 goes through the same pipe with P4's pipe schema.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Receives P11K4.SCHEMA, which is already initialized only because it is declared earlier;
     * reversing the two declarations would pass null.
     */
    static final Pipe.Schema<P11K4> PIPE_SCHEMA = new Pipe.Schema<P11K4>(P11K4.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // The same walk as mergeFrom, but values are written straight to output without null
            // or range checks and without creating a P11K4.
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
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Schema<P11K4> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P11K4> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
    
}
