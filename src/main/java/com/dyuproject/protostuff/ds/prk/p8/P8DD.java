/*
 * Describes a message of two fixed 64-bit integers plus a nested PD, and gives it a schema for
 * reading, writing, validating and naming fields as well as a pipe schema that moves encoded
 * fields from an input to an output with no P8DD in between. The numbers 1, 2 and 3 are shared by
 * mergeFrom, writeTo and transfer, and field number 0 from the input marks the end of a message.
 * cachedSchema and getSchema return the same static SCHEMA, which PIPE_SCHEMA wraps.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PD;

import java.io.IOException;

public final class P8DD implements Message<P8DD>
{

    /**
     * These numbers are the encoded identity of each field; mergeFrom, writeTo, transfer,
     * getFieldName and fieldMap must all agree on them.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public P8DD() {}

    /**
     * Assigns the three values without checks; null values are rejected only once writeTo is
     * called.
     */
    public P8DD(Long p0, Long p1, PD l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P8DD> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8DD> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8DD> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Its only state is fieldMap, built once at construction, so all P8DD messages share this one
     * instance.
     */
    static final Schema<P8DD> SCHEMA = new Schema<P8DD>()
    {
        // schema methods

        public P8DD newMessage()
        {
            return new P8DD();
        }

        public Class<P8DD> typeClass()
        {
            return P8DD.class;
        }

        public String messageName()
        {
            return P8DD.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8DD.class.getName();
        }

        public boolean isInitialized(P8DD message)
        {

            // The lower-bound check on p0 against 0L is reached only if p0 passed the not-null
            // check; the p1 and l results are not used, and the method ends in true.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0,0L);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8DD message) throws IOException
        {
            // Reading continues field by field until readFieldNumber returns 0.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:

                        // If p0 appears more than once, each read replaces the previous value.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:

                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:

                        // mergeObject receives the existing l, so a repeated field 3 builds on the
                        // PD already held rather than on a fresh one.
                        message.l = input.mergeObject(message.l, PD.getSchema());
                        break;
                    default:
                        // Numbers outside 1 to 3 are handed to the input with this schema instead
                        // of being assigned to a field.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Order is p0, p1, l, each null-checked right before its write; a null l therefore throws
        // after p0 and p1 have both been written.
        public void writeTo(Output output, P8DD message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PD.getSchema(), false);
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

        // Returns 0 for any name missing from fieldMap, e.g. "z"; 0 is also what mergeFrom reads
        // as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below puts the three names in when SCHEMA is created; it
        // mirrors getFieldName and must be edited with it.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Handles a single field number, sending l through PD's pipe schema; since 0 has no case and
     * would go to handleUnknownField, callers must handle the end marker first.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8DD> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, PD.getPipeSchema(), false);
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
     * Textual order of static initializers matters: SCHEMA must already be set when this
     * constructor runs, so this field stays after it.
     */
    static final Pipe.Schema<P8DD> PIPE_SCHEMA = new Pipe.Schema<P8DD>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
          // Reads numbers via wrappedSchema, which is SCHEMA, and writes each known field straight
          // to output.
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
                      // Hands the pipe to PD's pipe schema so the nested message is copied without
                      // being built.
                      output.writeObject(number, pipe, PD.getPipeSchema(), false);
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
     * Public and null until assigned; writeTo refuses to write while it is null.
     */
    public Long p1;
    public PD l;
}
