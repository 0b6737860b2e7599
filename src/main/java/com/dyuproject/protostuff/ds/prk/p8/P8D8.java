/*
 * Defines a message holding two 64-bit integers and a nested P8, with a schema that reads, writes,
 * checks and names its fields, and a pipe schema that copies those fields from an input to an
 * output without building an object. Field numbers 1, 2 and 3 link every path: mergeFrom, writeTo
 * and transfer all switch on them, and a 0 read from the input ends the message. SCHEMA is one
 * shared static instance returned by both cachedSchema and getSchema, and PIPE_SCHEMA wraps it.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P8;

import java.io.IOException;

public final class P8D8 implements Message<P8D8>
{

    /**
     * Wire numbers for p0, p1 and l; mergeFrom, writeTo, transfer, getFieldName and fieldMap all
     * key on these, so changing one changes the encoded form.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public P8D8() {}

    /**
     * Stores the arguments as given; a null passed here is only caught later, when writeTo runs.
     */
    public P8D8(Long p0, Long p1, P8 l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P8D8> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8D8> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8D8> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Holds no per-message state, and fieldMap is filled once when this instance is built, so the
     * single instance is shared by every caller of getSchema and cachedSchema.
     */
    static final Schema<P8D8> SCHEMA = new Schema<P8D8>()
    {
        // schema methods

        public P8D8 newMessage()
        {
            return new P8D8();
        }

        public Class<P8D8> typeClass()
        {
            return P8D8.class;
        }

        public String messageName()
        {
            return P8D8.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8D8.class.getName();
        }

        public boolean isInitialized(P8D8 message)
        {

            // verifyMin runs only when verifyNotNull reports p0 present, so a null p0 never
            // reaches the check against 0L; the results of the p1 and l checks below do not affect
            // the returned true.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0,0L);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8D8 message) throws IOException
        {
            // Each pass handles one field; the loop ends only when the input reports field number
            // 0.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:

                        // A repeated p0 overwrites the earlier value, so the last one read wins.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:

                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:

                        // The current l is passed in and the result stored back, so a second field
                        // 3 is handed the value built from the first.
                        message.l = input.mergeObject(message.l, P8.getSchema());
                        break;
                    default:
                        // Any other number, such as 4, goes to the input's unknown-field handling
                        // together with this schema.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Fields are checked just before each is written, in order 1, 2, 3; if p1 is null the
        // exception comes after p0 is already on the output.
        public void writeTo(Output output, P8D8 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P8.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // A name not in fieldMap, such as "x", yields 0, the same number mergeFrom treats as the
        // end of a message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below when SCHEMA is constructed; getFieldName holds
        // the same three pairs in reverse and must stay in step with it.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Copies one field by number, with l streamed through P8's pipe schema; there is no case for
     * 0, so the caller must stop on the end marker itself, and wrappedSchema is used only for
     * unknown numbers.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8D8> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_P1:
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            case FN_L:
                output.writeObject(number, pipe, P8.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
      }
    }


    final static String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    final static String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
    final static String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    final static String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Static fields initialize in textual order, so this must stay below SCHEMA; placed above it,
     * the constructor would receive null.
     */
    static final Pipe.Schema<P8D8> PIPE_SCHEMA = new Pipe.Schema<P8D8>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
          // Numbers are read through wrappedSchema, the SCHEMA given to the constructor, and each
          // known field goes to output as it is read.
          for (int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
          {
              switch (number) {
                  case 0:
                      return;
                  case FN_P0:

                      output.writeFixed64(number, input.readFixed64(), false);
                      break;
                  case FN_P1:

                      output.writeFixed64(number, input.readFixed64(), false);
                      break;
                  case FN_L:
                      // The nested P8 is passed along by handing the pipe to P8's pipe schema
                      // rather than being read into an object.
                      output.writeObject(number, pipe, P8.getPipeSchema(), false);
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
     * Null until set by a constructor, mergeFrom or direct assignment; writeTo throws if it is
     * still null.
     */
    public Long p1;
    public P8 l;
}
