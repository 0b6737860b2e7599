/*
 * Holds one fixed 64-bit integer and a nested PK, with a schema that reads, writes, checks and
 * names the two fields and a pipe schema that copies them from an input to an output without a P8K
 * object. Field numbers 1 and 2 are shared by mergeFrom, writeTo and transfer, and 0 from the
 * input ends a message. cachedSchema and getSchema return the same static SCHEMA, which
 * PIPE_SCHEMA wraps.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;

public final class P8K implements Message<P8K>
{

    /**
     * Field 2 here is l, not a second integer; mergeFrom, writeTo, transfer, getFieldName and
     * fieldMap all use these two numbers.
     */
    public static final int FN_P0 = 1;
    public static final int FN_L = 2;
    public P8K() {}

    /**
     * Stores both values unchecked; writeTo rejects either one if null.
     */
    public P8K(Long p0, PK l)
    {
        this.p0 = p0;
        this.l = l;
    }

    // message method

    public Schema<P8K> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8K> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8K> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * fieldMap, built once at construction, is its only state, so one instance is shared by all
     * callers.
     */
    static final Schema<P8K> SCHEMA = new Schema<P8K>()
    {
        // schema methods

        public P8K newMessage()
        {
            return new P8K();
        }

        public Class<P8K> typeClass()
        {
            return P8K.class;
        }

        public String messageName()
        {
            return P8K.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8K.class.getName();
        }

        public boolean isInitialized(P8K message)
        {

            // p0 is compared with 0L only if it is non-null; the l check result is not used, and
            // true is returned.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0,0L);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8K message) throws IOException
        {
            // Continues until readFieldNumber returns 0.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:

                        // A repeated p0 replaces the earlier value.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_L:

                        // The existing l is passed in so repeated field 2 data is merged onto it.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Numbers other than 0, 1 and 2, such as 3, go to the input's
                        // unknown-field handling with this schema.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // A null l throws only after p0 has already been written.
        public void writeTo(Output output, P8K message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PK.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Unknown names give 0, the same number mergeFrom treats as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field, streaming l through PK's pipe schema; 0 has no case, so callers must stop
     * on it first.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8K> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
      }
    }


    final static String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    final static String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    final static String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Must stay after SCHEMA because static fields initialize in textual order.
     */
    static final Pipe.Schema<P8K> PIPE_SCHEMA = new Pipe.Schema<P8K>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
          // Reads numbers through wrappedSchema, which is SCHEMA, writing each known field as it
          // is read.
          for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
          {
              switch (number) {
                  case 0:
                      return;
                  case FN_P0:

                      output.writeFixed64(number, input.readFixed64(), false);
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

    // fields

    public Long p0;
    /**
     * Null until set; writeTo throws UninitializedMessageException while it is null.
     */
    public PK l;
}
