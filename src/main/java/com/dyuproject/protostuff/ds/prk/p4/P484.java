/*
 * Reads and writes a record of three fields through the protostuff Schema and Pipe.Schema
 * interfaces: p0 as a uint32 under tag 1, p1 as a fixed64 under tag 2, and l under tag 3, encoded
 * with P4's own schemas. The static SCHEMA handles whole objects: mergeFrom fills fields from an
 * Input until it reads field number 0, and writeTo emits them in tag order. PIPE_SCHEMA wraps
 * SCHEMA and copies fields from an Input to an Output through transferField without building a
 * P484. SCHEMA must exist before PIPE_SCHEMA is constructed, and the declaration order ensures
 * this.
 */
package com.dyuproject.protostuff.ds.prk.p4;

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

/**
 * All fields are public and mutable, and neither constructor checks them, so any field can hold
 * null until writeTo rejects it.
 */
public final class P484 implements Message<P484>
{

    /**
     * These tag numbers are shared by mergeFrom, writeTo, transferField, getFieldName and
     * fieldMap, so changing one changes the encoded format everywhere. 0 stays unused because both
     * read loops treat it as the end of the message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_MIN_ERR_MESSAGE = "P1 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    public Integer p0;
    public Long p1;
    public P4 l;

    /**
     * Leaves all three fields null; newMessage relies on this so that mergeFrom can fill them one
     * tag at a time.
     */
    public P484()
    {
        
    }

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public P484(
        Integer p0,
        Long p1,
        P4 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    /**
     * Every instance returns the one shared static SCHEMA.
     */
    public Schema<P484> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P484> SCHEMA = new Schema<P484>()
    {
        // schema information

        public P484 newMessage()
        {
            return new P484();
        }

        public Class<P484> typeClass()
        {
            return P484.class;
        }

        public String messageName()
        {
            return P484.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P484.class.getName();
        }
        
        // verifyMin runs only when verifyNotNull returned true, so a null p0 or p1 never reaches
        // the range check against 0. l gets a presence check only.
        public boolean isInitialized(P484 message)
        {
            if (RpcValidation.verifyNotNull("P0 is required.", message.p0)) 
                RpcValidation.verifyMin("P0 is invalid.", message.p0, 0);
        
            if (RpcValidation.verifyNotNull("P1 is required.", message.p1)) 
                RpcValidation.verifyMin("P1 is invalid.", message.p1, 0L);
        
            RpcValidation.verifyNotNull("L is required.", message.l); // no p restrictions for nested messages
        
            return true;
        }

        // Loops until readFieldNumber yields 0. A repeated tag 1 or 2 overwrites the earlier
        // value, while tag 3 passes the current l to mergeObject and stores what it returns. For
        // example, the tags 2, 1, 0 set p1, then p0, then return with l untouched.
        public void mergeFrom(Input input, P484 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readUInt32();
                        break;
                    case FN_P1:
                        // fixed64 always takes 8 bytes on the wire, whatever the value.
                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        // Any tag other than 1 to 3 is handed to the Input with this schema, and
                        // the loop then continues.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes tags 1, 2 and 3 in that order, and checks each field just before writing it. If
        // p1 is null, p0 has already gone to the output when the exception is thrown. The false
        // argument marks each field as not repeated.
        public void writeTo(Output output, P484 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);

        }

        // Maps a tag back to its field name, for example 3 gives "l" and 7 gives null.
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

        // Looks the name up in fieldMap and returns 0 for a name it does not hold, for example "x"
        // gives 0, which is never a real tag here.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below fills this map while the single SCHEMA object is being
        // constructed, so it holds all three entries before any lookup.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field whose tag the caller has already read, keeping its number and wire type.
     * Scalars are read and rewritten directly. Tag 3 streams the nested data through pipe with
     * P4's pipe schema, so no object is built. Unknown tags go to handleUnknownField with the
     * wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P484> wrappedSchema) throws IOException 
    {
        switch(number)
        {
            case FN_P0:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
                break;
        }
    }

    /**
     * Receives P484.SCHEMA, which static initialization in textual order has already set.
     * Declaring this field above SCHEMA would pass null here.
     */
    static final Pipe.Schema<P484> PIPE_SCHEMA = new Pipe.Schema<P484>(P484.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Stops at tag 0 as mergeFrom does, and routes every other tag, known or not, to
            // transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P484.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static Schema<P484> getSchema()
    {
        return SCHEMA;
    }

    /** transfer from input to output **/
    public static Pipe.Schema<P484> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }
}
