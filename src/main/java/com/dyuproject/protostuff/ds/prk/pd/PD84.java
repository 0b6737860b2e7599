/*
 * Holds two boxed 64-bit numbers, p0 and p1, plus a nested P4 value l, with schemas to decode,
 * encode, validate and relay them. SCHEMA reads a PD84 from an Input in mergeFrom and writes it to
 * an Output in writeTo; getSchema and cachedSchema share that single instance. PIPE_SCHEMA wraps
 * SCHEMA to copy an encoded PD84 from Input to Output field by field without creating one, and
 * transferField copies just one given field.
 */
package com.dyuproject.protostuff.ds.prk.pd;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class PD84 implements Message<PD84>{

    public static final int FN_P0=1, FN_P1=2, FN_L=3;

    public static Schema<PD84> getSchema(){return SCHEMA;}
    public static Pipe.Schema<PD84> getPipeSchema(){return PIPE_SCHEMA;}

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
        P1_REQUIRED_ERR_MESSAGE = "P1 is required.", P1_MIN_ERR_MESSAGE = "P1 is invalid.", 
        L_REQUIRED_ERR_MESSAGE = "L is required." ; 


    /**
     * Null means unset. Each Long must be non-null before writeTo runs, or it throws
     * UninitializedMessageException.
     */
    public Long p0;
    public Long p1;
    public com.dyuproject.protostuff.ds.P4 l;


    //constructors

    public PD84(){
    }

    public PD84(Long p0, Long p1, com.dyuproject.protostuff.ds.P4 l){
       this.p0=p0;
       this.p1=p1;
       this.l=l;
    }


    // message method

    public Schema<PD84> cachedSchema(){
       return SCHEMA;
    }


    // schema methods

    static final Schema<PD84> SCHEMA = new Schema<PD84>(){

        public PD84 newMessage()
        {
            return new PD84();
        }

        public Class<PD84> typeClass()
        {
            return PD84.class;
        }

        public String messageName()
        {
            return PD84.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PD84.class.getName();
        }

        // Always returns true if it returns at all. The minimum check on p1 is guarded by
        // verifyNotNull's result, so it sees only a present value; a p1 of 7, for instance, is
        // compared against 0L.
        public boolean isInitialized(PD84 message)
        {
          RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
          if ( RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1) )
            RpcValidation.verifyMin(P1_MIN_ERR_MESSAGE, message.p1, 0L);

          RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PD84 message) throws IOException
        {
          // Reads until field number 0 marks the end. A second p0 or p1 overwrites the first, and
          // a second l is merged into the current l, because message.l is passed to mergeObject.
          for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
          {
            switch(number)
            {
                case 0:
                    return;
                case FN_P0:
                    message.p0 = input.readFixed64(); 
                    break;
                case FN_P1:
                    message.p1 = input.readFixed64(); 
                    break;
                case FN_L:
                    message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.P4.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
          }
        }


        // Fields go out in the order 1, 2, 3, each checked just before its write, so a null l
        // throws only after p0 and p1 have been written. The final false flags each field as not
        // repeated.
        public void writeTo(Output output, PD84 message) throws IOException
        {
            if(message.p0 == null){
                throw new UninitializedMessageException("p0", message);
            }
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null){
                throw new UninitializedMessageException("p1", message);
            }
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null){
                throw new UninitializedMessageException("l", message);
            }
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P4.getSchema(), false);
        }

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

        // Unknown names, such as "q", find no map entry and return 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Declared before the initializer block below, so the map exists when that block runs as
        // SCHEMA is constructed.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
          fieldMap.put("p0", FN_P0);
          fieldMap.put("p1", FN_P1);
          fieldMap.put("l", FN_L);
        }
    };


    // pipe methods

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
      Schema<PD84> wrappedSchema) throws IOException{
        // Handles one field number without reading the next. There is no case for 0, so the caller
        // must detect the end marker before calling.
        switch(number){
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * SCHEMA is declared earlier and so is already initialized here; moving it below this line
     * would pass null.
     */
    static final Pipe.Schema<PD84> PIPE_SCHEMA = new Pipe.Schema<PD84>(PD84.SCHEMA){

        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            
            // Copies p0 and p1 as fixed64 values, unchanged, and streams l through P4's pipe
            // schema over the same pipe, so no PD84 or P4 object is built; returns on 0.
            for(int number = input.readFieldNumber(wrappedSchema); ; number = input.readFieldNumber(wrappedSchema)){

                switch (number){
                    case 0:
                        return;
                    
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_P1:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P4.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
}
