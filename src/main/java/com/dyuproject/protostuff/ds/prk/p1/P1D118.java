/*
 * Holds one message record with five public fields and supplies the protostuff Schema that reads,
 * validates and writes it. It also supplies a Pipe.Schema that relays the fields from an Input to
 * an Output without materialising an object. The field numbers 1 to 5 are shared by mergeFrom,
 * writeTo, getFieldName, fieldMap and transferField. The nested l field always goes through the P8
 * schemas. The single SCHEMA instance is wrapped by PIPE_SCHEMA, so it has to be created first.
 * Reading accepts fields in any state; isInitialized and writeTo enforce presence afterwards.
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

public final class P1D118 implements Message<P1D118>{

    /**
     * Creates an instance with every field null; newMessage calls it before mergeFrom populates
     * the fields.
     */
    public P1D118(){}
    /**
     * Wire tags. Changing one alters the tag written and read, so data written under the old
     * number would not reach this field.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_P2 = 3;
    public static final int FN_P3 = 4;
    public static final int FN_L = 5;
    /**
     * Read only by isInitialized. A range message exists only for the fields that get a range
     * check: p0, p2 and p3.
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
     * Boxed so that null marks an absent value. writeTo unboxes them and therefore tests each one
     * for null first.
     */
    public Integer p0;
    public Long p1;
    public Integer p2;
    public Integer p3;
    public P8 l;

    /**
     * Copies the arguments in without checks; validation happens later, in isInitialized and
     * writeTo.
     */
    public P1D118(
        Integer p0,
        Long p1,
        Integer p2,
        Integer p3,
        P8 l
    ){
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.l = l;
    }

    public Schema<P1D118> cachedSchema(){
        return SCHEMA;
    }
    /**
     * Shared across all messages. fieldMap is its only state, set once when the schema is
     * constructed.
     */
    static final Schema<P1D118> SCHEMA = new Schema<P1D118>(){

        @Override
        public P1D118 newMessage(){
            return new P1D118();
        }
        @Override
        public Class<P1D118> typeClass(){
            return P1D118.class;
        }
        @Override
        public String messageName(){
            return P1D118.class.getSimpleName();
        }
        @Override
        public String messageFullName(){
            return P1D118.class.getName();
        }
        // A range call with bounds 0 and 127 happens for p0, p2 and p3 only after verifyNotNull
        // returns true; for p3 = null it is skipped entirely. p1 and l receive only the null
        // check. The method's single return is true, so any rejection depends on RpcValidation.
        @Override
        public boolean isInitialized(P1D118 message){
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
        public void mergeFrom(Input input, P1D118 message) throws IOException{
            // Stops when readFieldNumber returns 0, the end marker. When a scalar tag repeats, the
            // last value read wins.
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
                        // The existing l goes into mergeObject so that a second tag 5 is merged
                        // with it; the returned value is stored.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    }
                    default:{
                        // Any tag outside 1 to 5 is given to the Input with this schema instead of
                        // failing the read.
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }
        // Writes tags 1 to 5 in sequence, checking each for null before unboxing it. A null found
        // later throws after earlier fields are already in output. Passing false marks each field
        // as non-repeated.
        @Override
        public void writeTo(Output output, P1D118 message) throws IOException{
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);

            output.writeInt32(FN_P0, message.p0, false);
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);

            // p1 is fixed64 and always takes eight bytes; readFixed64 in mergeFrom and
            // transferField matches this encoding.
            output.writeFixed64(FN_P1, message.p1, false);
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);

            output.writeInt32(FN_P2, message.p2, false);
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);

            output.writeInt32(FN_P3, message.p3, false);
            if(message.l == null)
                throw new UninitializedMessageException("l", message);

            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }
        // The reverse of fieldMap: 5 gives "l", and any other number gives null.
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
        // Names not in fieldMap return 0, which mergeFrom treats as end of input, so 0 never
        // stands for a real field.
        @Override
        public int getFieldNumber(String name){
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        // Filled by the initializer block that follows, which runs after this assignment because
        // of textual order.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        { 
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("l", FN_L);
        }
    };

    public static Schema<P1D118> getSchema(){
        return SCHEMA;
    }
    /**
     * Transfers one field by tag straight from input to output, without building a message and
     * without checks. Tag 5 is relayed through the pipe with the P8 pipe schema, and unknown tags
     * go to the Input with the wrapped schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P1D118> wrappedSchema) throws IOException{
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
                output.writeObject(FN_L, pipe, P8.getPipeSchema(), false);
                break;
            }
            default:{
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    /**
     * Placed after SCHEMA, which its constructor takes; static fields initialise in textual order,
     * so moving this line earlier would pass null.
     */
    static final Pipe.Schema<P1D118> PIPE_SCHEMA = new Pipe.Schema<P1D118>(SCHEMA){
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException{
            // The same 0-terminated loop as mergeFrom, delegating each tag to transferField.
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
    public static Pipe.Schema<P1D118> getPipeSchema(){
        return PIPE_SCHEMA;
    }


}
