/*
 * Defines a message of five numeric fields plus a nested field l whose schema comes from PD. A
 * static Schema creates, validates, reads, writes and names these fields. A static Pipe.Schema
 * streams them from an Input to an Output without creating an instance. PIPE_SCHEMA wraps SCHEMA,
 * so unknown numbers met while piping are handled against SCHEMA. Reading and piping both stop
 * when readFieldNumber returns 0, and the constants 1 to 6 tie the decoder, encoder, pipe and name
 * lookup together.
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

@SuppressWarnings("serial")
public final class P1D111D implements Message<P1D111D>
{

    /**
     * Wire numbers shared by every switch in this file; renumbering breaks data already written,
     * and 0 is reserved because it marks the end of a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;

    /**
     * Passed to RpcValidation from isInitialized; only the fields bounded to 0 to 127 have an
     * invalid message, so p1 and l have just a required one.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Null means unset; all six must be non-null before writeTo will emit the message.
     */
    public Integer p0;
    public Long p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PD l;

    public P1D111D()
    {
        
    }

    /**
     * Assigns the arguments unchanged, including nulls; validation is deferred to isInitialized
     * and writeTo.
     */
    public P1D111D(
        Integer p0,
        Long p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PD l
        )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    // queries

    public Schema<P1D111D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P1D111D> SCHEMA = new Schema<P1D111D>()
    {
        public P1D111D newMessage()
        {
            return new P1D111D();
        }

        public Class<P1D111D> typeClass()
        {
            return P1D111D.class;
        }

        public String messageName()
        {
            return P1D111D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1D111D.class.getName();
        }

        public boolean isInitialized(P1D111D message)
        {
            // verifyRange is called only if verifyNotNull returns true, so a missing p0 is not
            // also range-checked; for the 0 to 127 bounds, 0 and 127 pass while -1 and 128 fail.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);

            // p1 is fixed64 with no bounds, so every long value passes here.
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);

            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            // Returned once all checks have run; any failure signalling belongs to RpcValidation.
            return true;
        }

        public void mergeFrom(Input input, P1D111D message) throws IOException
        {
            // Loops until field number 0; input 6, 1, 0 merges l, sets p0 and returns, leaving the
            // other fields as they were. A scalar read twice keeps the last value.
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
                        message.p1 = input.readFixed64();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        // Hands the current l to mergeObject so existing content can be merged
                        // into; the result is stored back.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Numbers this schema does not know are passed to handleUnknownField on
                        // the input together with this schema.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, P1D111D message) throws IOException
        {

            // Fields are checked and written one by one in number order, so a null in a later
            // field throws after earlier fields are already written; false marks each as not
            // repeated.
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);

            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);

            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);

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
                case FN_P3: return "p3";
                case FN_P4: return "p4";
                case FN_L: return "l";
                // Any number other than 1 to 6 yields null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names yield 0, which no field uses, since readers take it as end of message.
            return number == null ? 0 : number.intValue();
        }
        
        // Populated by the following instance initializer when SCHEMA is constructed; the block
        // has to stay below this declaration and agree with getFieldName.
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


    /**
     * Transfers a single field
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, 
            Schema<P1D111D> wrappedSchema) throws IOException
    {
        // Moves one value from input to output with the same typed read and write calls used by
        // mergeFrom and writeTo, so these three must change together.
        switch(number)
        {
            case FN_P0:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P2:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P3:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_P4:
                output.writeInt32(number, input.readInt32(), false);
                break;
            case FN_L:
                // l is streamed through the pipe schema of PD rather than decoded here.
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
                break;
            default:
                // Unknown numbers are handed to the wrapped schema's handler, as in mergeFrom.
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    static final Pipe.Schema<P1D111D> PIPE_SCHEMA = new Pipe.Schema<P1D111D>(P1D111D.SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Reads until 0 like mergeFrom, delegating every other number to transferField; piping
            // performs no required-field or range checks.
            for(int number = input.readFieldNumber(wrappedSchema);; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };

    public static Schema<P1D111D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1D111D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
