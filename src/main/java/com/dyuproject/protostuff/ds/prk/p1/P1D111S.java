/*
 * Holds one message record with five public fields and supplies the protostuff Schema that reads,
 * validates and writes it. It also supplies a Pipe.Schema that copies the same fields from an
 * Input to an Output without building an object. The field numbers 1 to 6 connect mergeFrom,
 * writeTo, getFieldName, fieldMap and transferField. At every step, the nested l field is
 * delegated to the PS schemas. SCHEMA is one shared instance returned by both cachedSchema and
 * getSchema, and PIPE_SCHEMA wraps it. Reading fills fields as tags arrive; presence and range are
 * checked afterwards, by isInitialized and by writeTo.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;
import java.util.HashMap;

public final class P1D111S implements Message<P1D111S>{

    /**
     * Leaves every field null; newMessage relies on it so that mergeFrom can fill fields as their
     * tags arrive.
     */
    public P1D111S(){}
    /**
     * Wire tags for each field. Changing a value changes the tag written and expected on the wire,
     * so data written under the old number would no longer land in this field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_P4 = 5;
    public static final int FN_L = 6;
    /**
     * Passed to RpcValidation only by isInitialized. Only p0, p2, p3 and p4 have a range message,
     * matching the fields that get a range check.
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
     * Boxed types let null mean unset; writeTo unboxes each one for the write call, which is why
     * it tests for null first.
     */
    public Integer p0;
    public Long p1;
    public Integer p2;
    public Integer p3;
    public Integer p4;
    public PS l;

    /**
     * Stores the arguments exactly as given. No null or range check happens here; those happen
     * only in isInitialized and writeTo.
     */
    public P1D111S(
        Integer p0,
        Long p1,
        Integer p2,
        Integer p3,
        Integer p4,
        PS l
    ){
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    public Schema<P1D111S> cachedSchema(){
        return SCHEMA;
    }
    /**
     * Shared by all instances. Its only state is fieldMap, which is filled once at construction
     * and only read after that.
     */
    static final Schema<P1D111S> SCHEMA = new Schema<P1D111S>(){

        @Override
        public P1D111S newMessage(){
            return new P1D111S();
        }
        @Override
        public Class<P1D111S> typeClass(){
            return P1D111S.class;
        }
        @Override
        public String messageName(){
            return P1D111S.class.getSimpleName();
        }
        @Override
        public String messageFullName(){
            return P1D111S.class.getName();
        }
        // Calls verifyRange on p0, p2, p3 and p4 only when verifyNotNull returns true, so a null
        // never reaches a range check. p1 and l get the null check alone. For p0 = 200,
        // verifyRange receives the value with bounds 0 and 127; for p0 = null it is skipped. The
        // single return is true, so any rejection must come from RpcValidation itself.
        @Override
        public boolean isInitialized(P1D111S message){
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);

            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);

            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
                RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        @Override
        public void mergeFrom(Input input, P1D111S message) throws IOException{
            // Reads tags until readFieldNumber yields 0, the end marker. A scalar tag seen twice
            // keeps its last value, because each case simply assigns.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)){
                switch(number){
                    case 0:
                        return;
                    case FN_P0:{
                        message.p0 = input.readInt32();
                        break;
                    }
                    case FN_P1:{
                        message.p1 = input.readFixed64();
                        break;
                    }
                    case FN_P2:{
                        message.p2 = input.readInt32();
                        break;
                    }
                    case FN_P3:{
                        message.p3 = input.readInt32();
                        break;
                    }
                    case FN_P4:{
                        message.p4 = input.readInt32();
                        break;
                    }
                    case FN_L:{
                        // The current l is handed to mergeObject so that a repeated tag 6 builds
                        // on what was already read; the returned object is stored back.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    }
                    default:{
                        // Numbers outside 1 to 6 go to the Input together with this schema instead
                        // of ending the read.
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }
        // Writes the fields in tag order, 1 to 6. Each null test comes before its write because
        // the boxed value is unboxed for the call. If a later field is null, the exception is
        // thrown after the earlier fields are already in output. The false argument marks each
        // field as non-repeated.
        @Override
        public void writeTo(Output output, P1D111S message) throws IOException{
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            // p1 is written as fixed64, which always takes eight bytes, unlike the varint int32
            // fields. mergeFrom and transferField read it back with readFixed64 to match.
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

            output.writeObject(FN_L, message.l, PS.getSchema(), false);
        }
        // The inverse of fieldMap: 6 gives "l", and any unlisted number, such as 7, gives null.
        @Override
        public String getFieldName(int number){
            switch(number){
                case FN_P0:{
                    return "p0";
                }
                case FN_P1:{
                    return "p1";
                }
                case FN_P2:{
                    return "p2";
                }
                case FN_P3:{
                    return "p3";
                }
                case FN_P4:{
                    return "p4";
                }
                case FN_L:{
                    return "l";
                }
                default:{
                   return null;
                }
            }
        }
        // Unknown names map to 0, the same value mergeFrom treats as end of input, so 0 never
        // names a real field here.
        @Override
        public int getFieldNumber(String name){
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        // Filled by the instance initializer just below. Because initializers run in textual
        // order, that block runs after this field is assigned, once per schema instance.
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

    public static Schema<P1D111S> getSchema(){
        return SCHEMA;
    }
    /**
     * Copies one field from input to output by tag, without a message object and without null or
     * range checks, so values pass through exactly as read. Tag 6 is streamed through the pipe
     * using the PS pipe schema. Unknown tags go to the Input with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D111S> wrappedSchema) throws IOException{
        switch(number){
            case FN_P0:{
                output.writeInt32(FN_P0, input.readInt32(), false);
                break;
            }
            case FN_P1:{
                output.writeFixed64(FN_P1, input.readFixed64(), false);
                break;
            }
            case FN_P2:{
                output.writeInt32(FN_P2, input.readInt32(), false);
                break;
            }
            case FN_P3:{
                output.writeInt32(FN_P3, input.readInt32(), false);
                break;
            }
            case FN_P4:{
                output.writeInt32(FN_P4, input.readInt32(), false);
                break;
            }
            case FN_L:{
                output.writeObject(FN_L, pipe, PS.getPipeSchema(), false);
                break;
            }
            default:{
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    /**
     * Declared after SCHEMA because its constructor takes SCHEMA. Static fields initialise in
     * textual order, so declaring this one first would pass null.
     */
    static final Pipe.Schema<P1D111S> PIPE_SCHEMA = new Pipe.Schema<P1D111S>(SCHEMA){
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException{
            // Uses the same end-at-0 loop as mergeFrom, but each tag is forwarded to transferField
            // instead of being stored.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema)){
                switch(number){
                    case 0:
                        return;
                    default:{
                        transferField(number, pipe, input, output, wrappedSchema);
                    }
                }
            }
        }
    };
    public static Pipe.Schema<P1D111S> getPipeSchema(){
        return PIPE_SCHEMA;
    }


}
