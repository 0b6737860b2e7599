/*
 * Holds one message record with five public fields and supplies the protostuff Schema that reads,
 * validates and writes it. It also supplies a Pipe.Schema that copies the fields from an Input to
 * an Output with no object in between. The field numbers 1 to 5 tie together mergeFrom, writeTo,
 * getFieldName, fieldMap and transferField. The nested l field is handled by the P4 schemas in
 * every path. PIPE_SCHEMA wraps the single shared SCHEMA, so SCHEMA must be built first. Presence
 * and range are checked only after reading, by isInitialized and by writeTo.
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

public final class P1D114 implements Message<P1D114>{

    /**
     * All fields start null; newMessage uses this so that mergeFrom can fill them tag by tag.
     */
    public P1D114(){}
    /**
     * Wire tags. Renumbering one changes what is written and what mergeFrom expects, so previously
     * written data would no longer map to that field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    /**
     * Used only by isInitialized. Range messages exist just for p0, p2 and p3, the fields that get
     * a range check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Null means unset. writeTo unboxes these values, so it rejects nulls before each write.
     */
    public Integer p0;
    public Long p1;
    public Integer p2;
    public Integer p3;
    public P4 l;

    /**
     * Assigns the arguments unchanged; validation is left to isInitialized and writeTo.
     */
    public P1D114(
        Integer p0,
        Long p1,
        Integer p2,
        Integer p3,
        P4 l
    ){
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    public Schema<P1D114> cachedSchema(){
        return SCHEMA;
    }
    /**
     * One instance serves every message. fieldMap is its only state, filled at construction and
     * read-only afterwards.
     */
    static final Schema<P1D114> SCHEMA = new Schema<P1D114>(){

        @Override
        public P1D114 newMessage(){
            return new P1D114();
        }
        @Override
        public Class<P1D114> typeClass(){
            return P1D114.class;
        }
        @Override
        public String messageName(){
            return P1D114.class.getSimpleName();
        }
        @Override
        public String messageFullName(){
            return P1D114.class.getName();
        }
        // verifyRange runs on p0, p2 and p3 only when verifyNotNull returns true, so a null value
        // skips the range call. p1 and l get only the null check. For example, p2 = 128 is passed
        // to verifyRange with bounds 0 and 127. The only return is true, so any failure has to
        // surface from RpcValidation.
        @Override
        public boolean isInitialized(P1D114 message){
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);

            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
                RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);

            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
                RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            return true;
        }
        @Override
        public void mergeFrom(Input input, P1D114 message) throws IOException{
            // Loops until readFieldNumber returns 0, the end marker. A duplicate scalar tag
            // overwrites the earlier value.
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
                    case FN_L:{
                        // Passing the current l lets a repeated tag 5 be merged into the existing
                        // value; the result replaces the field.
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    }
                    default:{
                        // Tags other than 1 to 5 are handed to the Input with this schema rather
                        // than aborting the read.
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }
        // Emits tags 1 to 5 in order, checking each value for null before unboxing it. A null
        // later in the list throws only after earlier fields have been written to output. The
        // false flag marks each field as non-repeated.
        @Override
        public void writeTo(Output output, P1D114 message) throws IOException{
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            // p1 uses fixed64, eight bytes on the wire, and is read back with readFixed64 in both
            // mergeFrom and transferField.
            output.writeFixed64(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);

            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);

            output.writeInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }
        // Mirrors fieldMap in reverse: 5 gives "l", and an unlisted number gives null.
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
                case FN_L:{
                    return "l";
                }
                default:{
                   return null;
                }
            }
        }
        // An unknown name yields 0, which mergeFrom reads as end of input, so it cannot be
        // confused with a real field.
        @Override
        public int getFieldNumber(String name){
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        // Populated by the initializer block below, which runs after this assignment because of
        // textual order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        { 
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };

    public static Schema<P1D114> getSchema(){
        return SCHEMA;
    }
    /**
     * Copies a single field from input to output by tag, with no message object and no checks, so
     * values pass through unchanged. Tag 5 is streamed via the P4 pipe schema, and unknown tags go
     * to the Input with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D114> wrappedSchema) throws IOException{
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
            case FN_L:{
                output.writeObject(FN_L, pipe, P4.getPipeSchema(), false);
                break;
            }
            default:{
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    /**
     * Must follow SCHEMA, which its constructor receives; with static initialisation in textual
     * order, the reverse order would pass null.
     */
    static final Pipe.Schema<P1D114> PIPE_SCHEMA = new Pipe.Schema<P1D114>(SCHEMA){
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException{
            // The same loop as mergeFrom, ending at 0, but each tag is passed to transferField.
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
    public static Pipe.Schema<P1D114> getPipeSchema(){
        return PIPE_SCHEMA;
    }


}
