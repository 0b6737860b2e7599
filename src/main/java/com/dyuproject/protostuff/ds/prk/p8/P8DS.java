/*
 * Carries two fixed 64-bit values and a nested PS, supplying a schema that merges, writes,
 * validates and names these fields and a pipe schema that streams them from an input to an output
 * without an intermediate P8DS. Numbers 1, 2 and 3 drive the switch in mergeFrom, writeTo and
 * transfer alike, and reading 0 ends a message. The static SCHEMA is returned by both cachedSchema
 * and getSchema and is wrapped by PIPE_SCHEMA.
 */
package com.dyuproject.protostuff.ds.prk.p8;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PS;

import java.io.IOException;

public final class P8DS implements Message<P8DS>
{

    /**
     * Encoded field numbers; each method that switches on fields, and fieldMap, relies on these
     * exact values.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public P8DS() {}

    /**
     * Sets the fields directly; null checks happen only later in writeTo.
     */
    public P8DS(Long p0, Long p1, PS l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P8DS> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8DS> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8DS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * A single static instance; fieldMap is filled once when it is built and is read-only
     * afterwards in the shown code.
     */
    static final Schema<P8DS> SCHEMA = new Schema<P8DS>()
    {
        // schema methods

        public P8DS newMessage()
        {
            return new P8DS();
        }

        public Class<P8DS> typeClass()
        {
            return P8DS.class;
        }

        public String messageName()
        {
            return P8DS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8DS.class.getName();
        }

        public boolean isInitialized(P8DS message)
        {

            // p0 is checked against the minimum 0L only if the not-null check returned true; the
            // p1 and l checks do not change the result, which is always true.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0,0L);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8DS message) throws IOException
        {
            // Reads and handles fields one at a time until field number 0 is returned.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:

                        // Later occurrences of p0 replace earlier ones.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:

                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:

                        // The PS already held is passed to mergeObject, so repeated field 3 data
                        // is merged onto it.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // Any number other than 0 to 3 is passed with this schema to the input's
                        // unknown-field handling.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Checks and writes p0, then p1, then l; when a later field is null, the earlier ones have
        // already been written before the exception.
        public void writeTo(Output output, P8DS message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);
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

        // Missing names, for example "w", map to 0, which mergeFrom reads as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer below fills this when SCHEMA is created; it must stay the
        // inverse of getFieldName.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Moves one field from input to output, sending l through PS's pipe schema; there is no 0
     * case, so the caller must stop at the end marker.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8DS> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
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
     * Kept after SCHEMA because static initializers run top to bottom; earlier, SCHEMA would still
     * be null here.
     */
    static final Pipe.Schema<P8DS> PIPE_SCHEMA = new Pipe.Schema<P8DS>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
          // Uses wrappedSchema, the SCHEMA handed to the constructor, to read numbers, writing
          // each known field to output immediately.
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
                      // Copies the nested PS by streaming the pipe through PS's pipe schema.
                      output.writeObject(number, pipe, PS.getPipeSchema(), false);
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
     * Remains null until assigned; writeTo throws rather than skipping it.
     */
    public Long p1;
    public PS l;
}
