/*
 * Carries integers p0, p1 and p2 plus a nested PK message l, together with the schema logic that
 * fills, serializes, validates and names them. Reading loops over field numbers from an Input
 * until it gets 0. Writing emits fields 1 to 4 in order and rejects a null field. PIPE_SCHEMA,
 * built on SCHEMA, moves the fields from Input to Output unchanged and hands l to PK's pipe schema
 * rather than materializing a P111K.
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

public final class P111K 
implements Message<P111K>
{
    /**
     * Shared by mergeFrom, writeTo, the name lookups and both pipe paths. Renumbering one changes
     * the wire layout everywhere, and 0 is reserved as the end-of-message marker.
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
     * Null means the field was never set.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public PK l;
    

    public P111K()
    {
        
    }

    /**
     * Stores the values as given. Range and presence are checked only by isInitialized, and
     * presence only by writeTo.
     */
    public P111K(
            Integer p0, 
            Integer p1, 
            Integer p2, 
            PK l)
    {
        
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.l = l;
    }
    
    /**
     * Every instance returns the same static SCHEMA.
     */
    public Schema<P111K> cachedSchema()
    {
        return SCHEMA;
    }
    
    static final Schema<P111K> SCHEMA = new Schema<P111K>()
    {
        public P111K newMessage()
        {
            return new P111K();
        }
        
        public Class<P111K> typeClass()
        {
            return P111K.class;
        }
        
        public String messageName()
        {
            return P111K.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return P111K.class.getName();
        }

        // Range checks run only on non-null integers, using the bounds 0 and 127. A p1 of 0 or 127
        // is passed to verifyRange as an endpoint case. l is checked only for presence.
        public boolean isInitialized(P111K message)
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
        
        public void mergeFrom(Input input, P111K message) throws IOException
        {
            // Each number read selects one field. Repeats replace an integer value, and a 0
            // returns.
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
                        // Current l is handed to mergeObject with PK's schema, and the returned
                        // object replaces it.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }

        // Fields go out in number order, each preceded by its null check. A null l therefore
        // leaves p0 to p2 already written before the exception.
        public void writeTo(Output output, P111K message) throws IOException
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
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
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
            // Numbers outside 1 to 4 give null.
            return null;
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Populated by the initializer block that follows, which runs after this field is assigned
        // because instance initializers execute in source order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("l", FN_L);
        }   
    };
    
    /**
     * Handles a single field number the way PIPE_SCHEMA.transfer does, but has no 0 case, so 0 is
     * treated as unknown.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111K> wrappedSchema) throws IOException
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
                // l is streamed through PK's pipe schema, not decoded into a PK.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }
    
    /**
     * Declared after SCHEMA so that SCHEMA is already non-null when this constructor receives it.
     */
    static final Pipe.Schema<P111K> PIPE_SCHEMA = new Pipe.Schema<P111K>(SCHEMA)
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
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P1:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                    case FN_P2:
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

    public static Schema<P111K> getSchema() { return SCHEMA; }
    public static Pipe.Schema<P111K> getPipeSchema() { return PIPE_SCHEMA; }
}
