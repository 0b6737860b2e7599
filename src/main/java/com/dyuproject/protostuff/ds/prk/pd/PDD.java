/*
 * Holds a boxed 64-bit number, p0, and a nested PD value, l, with schemas that decode, encode,
 * validate and relay them. SCHEMA fills a PDD from an Input in mergeFrom and writes one to an
 * Output in writeTo, and getSchema and cachedSchema both return that one instance. PIPE_SCHEMA
 * wraps SCHEMA to copy an encoded PDD from Input to Output field by field without building one;
 * transferField does this for a single field number.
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

public final class PDD implements Message<PDD>{

    /**
     * Field numbers shared by every read, write and pipe path here; l is field 2 in this type.
     */
    public static final int FN_P0=1, FN_L=2;

    public static Schema<PDD> getSchema(){return SCHEMA;}
    public static Pipe.Schema<PDD> getPipeSchema(){return PIPE_SCHEMA;}

    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.", 
        L_REQUIRED_ERR_MESSAGE = "L is required." ; 


    /**
     * Null means unset; writeTo throws UninitializedMessageException on either field being null.
     */
    public Long p0;
    public com.dyuproject.protostuff.ds.PD l;


    //constructors

    public PDD(){
    }

    public PDD(Long p0, com.dyuproject.protostuff.ds.PD l){
       this.p0=p0;
       this.l=l;
    }


    // message method

    public Schema<PDD> cachedSchema(){
       return SCHEMA;
    }


    // schema methods

    static final Schema<PDD> SCHEMA = new Schema<PDD>(){

        public PDD newMessage()
        {
            return new PDD();
        }

        public Class<PDD> typeClass()
        {
            return PDD.class;
        }

        public String messageName()
        {
            return PDD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PDD.class.getName();
        }

        // Returns true whenever it returns. Only the presence of p0 and l is checked, and p0 has
        // no range check.
        public boolean isInitialized(PDD message)
        {
          RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0);
          RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, PDD message) throws IOException
        {
          // Loops until field number 0 ends the message. A repeated p0 keeps the last value, and a
          // repeated l is merged into the existing one, because message.l is passed to
          // mergeObject.
          for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
          {
            switch(number)
            {
                case 0:
                    return;
                case FN_P0:
                    message.p0 = input.readFixed64(); 
                    break;
                case FN_L:
                    message.l = input.mergeObject(message.l, com.dyuproject.protostuff.ds.PD.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
          }
        }


        // Writes field 1 and then field 2, checking each just before its write, so a null l throws
        // after p0 has already been written. false marks each field as not repeated.
        public void writeTo(Output output, PDD message) throws IOException
        {
            if(message.p0 == null){
                throw new UninitializedMessageException("p0", message);
            }
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null){
                throw new UninitializedMessageException("l", message);
            }
            output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PD.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0: return "p0";
                case FN_L: return "l";
                default: return null;
            }
        }

        // Any name other than p0 or l, such as "p1", misses the map and returns 0.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Declared above the initializer block that fills it, so the map exists when the puts run
        // during SCHEMA's construction.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
          fieldMap.put("p0", FN_P0);
          fieldMap.put("l", FN_L);
        }
    };


    // pipe methods

    public static void transferField(int number, Pipe pipe, Input input, Output output, 
      Schema<PDD> wrappedSchema) throws IOException{
        // Has no case for 0, so callers must stop at the end marker themselves; a 0 would reach
        // handleUnknownField.
        switch(number){
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PD.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * SCHEMA must stay declared above this line, since static fields initialize in source order
     * and a later SCHEMA would still be null here.
     */
    static final Pipe.Schema<PDD> PIPE_SCHEMA = new Pipe.Schema<PDD>(PDD.SCHEMA){

        protected void transfer(Pipe pipe, Input input, Output output) throws IOException {
            
            // Relays p0 as a fixed64 value and streams l through PD's pipe schema over the same
            // pipe, so nothing is built; returns on 0.
            for(int number = input.readFieldNumber(wrappedSchema); ; number = input.readFieldNumber(wrappedSchema)){

                switch (number){
                    case 0:
                        return;
                    
                    case FN_P0:
                        output.writeFixed64(number, input.readFixed64(), false);
                        break;
                    case FN_L:
                        output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PD.getPipeSchema(), false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };

    
}
