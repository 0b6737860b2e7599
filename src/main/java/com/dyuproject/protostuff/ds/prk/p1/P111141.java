/*
 * Defines a message with five integer fields and one nested object, along with the protostuff
 * schema that creates, checks, reads and writes it, and a pipe schema that streams it from one
 * input to one output. Reading goes through SCHEMA.mergeFrom, which fills fields by number until
 * the input reports 0. Writing goes through SCHEMA.writeTo, which requires every field to be set
 * and emits them in number order 1 to 6. isInitialized hands RpcValidation these bounds: p0 to p3
 * within 0 to 127, p4 at least 0, and l present. PIPE_SCHEMA wraps SCHEMA and copies fields
 * directly from input to output without building an object, using P1's pipe schema for l.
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

/**
 * Mutable holder with public fields that stay null until set. SCHEMA and PIPE_SCHEMA are static
 * singletons, so every instance reports the same schema.
 */
public final  class P111141 
implements Message<P111141>
{

    

    /**
     * Wire field numbers. mergeFrom, writeTo, getFieldName, fieldMap and both transfer paths all
     * key on these, so changing one value moves that field for every path at once.
     */
    public static final int FN_P0 = 1,
               FN_P1 = 2,
               FN_P2 = 3,
               FN_P3 = 4,
               FN_P4 = 5,
               FN_L = 6;

    public Schema<P111141> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Boxed so that null can mean unset. writeTo throws for any null, and isInitialized
     * range-checks only the values that pass the not-null check.
     */
    public  Integer p0,
                    p1,
                    p2,
                    p3,
                    p4;
    public  P1 l;
    
    public P111141()
    {
        
    }

    
    
    /**
     * Assigns all six fields as given, with no checks. Nulls and out-of-range values are accepted
     * here and are caught only later, by isInitialized or writeTo.
     */
    public P111141(
        Integer p0,
        Integer p1,
        Integer p2,
        Integer p3,
        Integer p4,
        P1 l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    /**
     * Texts passed to RpcValidation. The range texts and the P4 minimum text read the same, so the
     * message alone does not tell a range failure from a minimum failure.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.",
            P0_RANGE_ERR_MESSAGE = "P0 is invalid.",
            P1_REQUIRED_ERR_MESSAGE = "P1 is required.",
            P1_RANGE_ERR_MESSAGE = "P1 is invalid.",
            P2_REQUIRED_ERR_MESSAGE = "P2 is required.",
            P2_RANGE_ERR_MESSAGE = "P2 is invalid.",
            P3_REQUIRED_ERR_MESSAGE = "P3 is required.",
            P3_RANGE_ERR_MESSAGE = "P3 is invalid.",
            P4_REQUIRED_ERR_MESSAGE = "P4 is required.",
            P4_MIN_ERR_MESSAGE = "P4 is invalid.",
            L_REQUIRED_ERR_MESSAGE = "L is required.";
    
    /**
     * Created once during static initialization. Its instance initializer fills fieldMap as this
     * object is constructed, before any caller can reach getFieldNumber.
     */
    static final Schema<P111141> SCHEMA = new Schema<P111141>()
    {
        // schema methods

        public P111141 newMessage()
        {
            // Every field starts null; mergeFrom fills in the ones the input carries.
            return new P111141();
        }

        public Class<P111141> typeClass()
        {
            return P111141.class;
        }

        public String messageName()
        {
            return P111141.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P111141.class.getName();
        }

        // Each range check runs only when verifyNotNull returns true, so a null field is never
        // passed to verifyRange or verifyMin. Example: p0 = 128 passes the null check and is then
        // checked against 0..127, which it exceeds by one. The method reaches return true whatever
        // the verify calls return.
        public boolean isInitialized(P111141 message)
        {
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0)) {
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1)) {
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2)) {
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3)) {
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);
            }
            if (RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4)) {
                RpcValidation.verifyMin(P4_MIN_ERR_MESSAGE, message.p4, 0);
            }
            // l gets only a presence check; its contents are not validated here.
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }

        // If a number repeats, the integer fields keep the last value read, while l is handed back
        // to the input to merge into.
        public void mergeFrom(Input input, P111141 message) throws IOException
        {
            // Field number 0 is the end-of-message signal and the loop's only exit. Every other
            // number, known or not, loops back for the next field.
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
                    case FN_P4:
                        // p4 uses the unsigned 32-bit reader to match writeUInt32 in writeTo and
                        // in both pipe paths.
                        message.p4 = input.readUInt32();
                        break;
                    case FN_L:
                        // Passes the current l, which is null on the first occurrence, and stores
                        // the returned object back into the field.
                        message.l = input.mergeObject(message.l, P1.getSchema());
                        break;
                    
                    // Numbers with no case are passed, with this schema, to the input's
                    // unknown-field handling.
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Checks and writes one field at a time in number order, so a null found late leaves
        // earlier fields already written. Example: with p0 to p3 set and p4 null, fields 1 to 4
        // are emitted, then UninitializedMessageException is thrown before field 5. No range
        // checks run here.
        public void writeTo(Output output, P111141 message) throws IOException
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
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeUInt32(FN_P4, message.p4, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            // l is written with the schema from P1.getSchema(), the same one mergeFrom reads it
            // with.
            output.writeObject(FN_L, message.l, P1.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_P2: return "p2";
                case FN_P3: return "p3";
                case FN_P4: return "p4";
                case FN_L: return "l";
                // Any number outside 1 to 6 yields null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // A name not in fieldMap, including null, yields 0, a number that no field uses.
            return number == null ? 0 : number.intValue();
        }

        // getFieldName is a switch over the same name and number pairs, so the two must be edited
        // together.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("p4", FN_P4);
            fieldMap.put("l", FN_L);
        }
    };

    

    public static Schema<P111141> getSchema()
    {
        return SCHEMA;
    }

    // pipe stuff

    
    
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111141> wrappedSchema) throws IOException
    {
        // Handles exactly one field, with the same per-number copying as PIPE_SCHEMA.transfer but
        // no loop. Number 0 has no case here and falls to handleUnknownField.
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
                
            case FN_P4:
                output.writeUInt32(number, input.readUInt32(), false);
                break;
                
            case FN_L:
                output.writeObject(number, pipe, P1.getPipeSchema(), false);
                break;
    
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    /**
     * Must stay declared after SCHEMA, because static fields initialize in text order and SCHEMA
     * would still be null if this constructor ran first. Values are copied from input to output
     * without building a message, so no null or range checks apply on this path.
     */
    static final Pipe.Schema<P111141> PIPE_SCHEMA = new Pipe.Schema<P111141>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads numbers through wrappedSchema, the SCHEMA given to the constructor, and stops
            // at 0 as mergeFrom does.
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
                        
                    case FN_P3:
                        output.writeInt32(number, input.readInt32(), false);
                        break;
                        
                    // The unsigned read and write keep p4's encoding the same as in SCHEMA.
                    case FN_P4:
                        output.writeUInt32(number, input.readUInt32(), false);
                        break;
                        
                    // The nested value is streamed through the pipe with P1's pipe schema instead
                    // of being read into an object.
                    case FN_L:
                        output.writeObject(number, pipe, P1.getPipeSchema(), false);
                        break;
            
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }   
            }
        }
    };

    public static Pipe.Schema<P111141> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
