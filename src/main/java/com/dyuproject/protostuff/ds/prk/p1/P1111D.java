/*
 * Defines a message of four integer fields and one nested PD message, along with the schema that
 * reads, writes and checks it in protostuff's format. SCHEMA decodes through mergeFrom, which
 * fills the public fields by field number until the input yields 0. It encodes through writeTo,
 * which emits fields 1 to 5 in order. PIPE_SCHEMA wraps SCHEMA and copies fields straight from an
 * Input to an Output through transferField, handing the nested field to PD's pipe schema. Only
 * isInitialized checks that each integer lies in 0 to 127; neither encoding nor decoding does.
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

public final class P1111D implements Message<P1111D>
{

    /**
     * Wire field numbers, shared by encoded data and fieldMap; renumbering one makes existing
     * encoded data land in the wrong field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;

    /**
     * REQUIRED messages go with the null checks in isInitialized and RANGE messages with the 0 to
     * 127 checks; L gets only a null check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";


    /**
     * Leaves every field null; newMessage uses this before mergeFrom fills it.
     */
    public P1111D()
    {

    }

    /**
     * Stores the arguments as given, unchecked, so such a message can still fail isInitialized or
     * writeTo.
     */
    public P1111D(
            Integer p0,
            Integer p1,
            Integer p2,
            Integer p3,
            PD l
            )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    /**
     * Null means the field was never set; writeTo throws on any null field.
     */
    public Integer p0;
    public Integer p1;
    public Integer p2;
    public Integer p3;
    public PD l;

    public Schema<P1111D> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    static final Schema<P1111D> SCHEMA = new Schema<P1111D>()
    {
        public P1111D newMessage()
        {
            return new P1111D();
        }
        public Class<P1111D> typeClass()
        {
            return P1111D.class;
        }

        public String messageName()
        {
            return P1111D.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P1111D.class.getName();
        }

        // Each integer is range-checked only when verifyNotNull returns true, so a null field gets
        // the required message and never the range one. Whatever the checks report, the method
        // returns true once it reaches the end, so their results are not folded into the return
        // value.
        public boolean isInitialized(P1111D message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, 
                    message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, 
                            message.p0, 0, 127);
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, 
                    message.p1))
                RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, 
                            message.p1, 0, 127);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, 
                    message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, 
                            message.p2, 0, 127);
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, 
                    message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, 
                            message.p3, 0, 127);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, 
                    message.l);
            return true;
        }

        // Loops until the input yields field number 0, which ends the message. A field seen twice
        // keeps the last value read. The nested field passes its current value to mergeObject so
        // new data merges into it. Numbers outside 1 to 5 go to handleUnknownField.
        public void mergeFrom(Input input, P1111D message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input
                    .readFieldNumber(this))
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
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        // Writes fields in number order and throws on the first null one, so the output already
        // holds the earlier fields. For example, with p2 null, p0 and p1 are written before the
        // exception. Only nullness is checked here, not the 0 to 127 range.
        public void writeTo(Output output, P1111D message) throws IOException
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
            
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
        }

        // Returns null for any number outside 1 to 5.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_P2:
                    return "p2";
                case FN_P3:
                    return "p3";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // An unknown name yields 0, the same value mergeFrom treats as end of message;
        // getFieldNumber("x") returns 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled once by the instance initializer below when SCHEMA is built.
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
     * Copies one field to output under the same number without building a P1111D. The nested field
     * streams through the pipe with PD's pipe schema instead of being decoded. Unknown numbers go
     * to handleUnknownField with wrappedSchema.
     */
    public static void transferField(int number,
            Pipe pipe, 
            Input input,
            Output output,
            Schema<P1111D> wrappedSchema) throws IOException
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
                    output.writeObject(number, pipe, 
                            PD.getPipeSchema(), false);
                    break;

            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Must come after SCHEMA: static initializers run in textual order, so declared earlier it
     * would wrap a null schema.
     */
    static final Pipe.Schema<P1111D> PIPE_SCHEMA = 
            new Pipe.Schema<P1111D>(SCHEMA)
    {
        protected void transfer(Pipe pipe, 
                Input input, 
                Output output) throws IOException
        {
            // Stops at 0, the end marker, so transferField never sees it.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; 
                    number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };

    public static Schema<P1111D> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P1111D> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
