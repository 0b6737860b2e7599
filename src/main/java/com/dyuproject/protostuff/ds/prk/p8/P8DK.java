/*
 * Models a message made of two fixed 64-bit numbers and a nested PK, providing a schema to fill,
 * write, check and name its fields and a pipe schema that relays fields from an input to an output
 * without creating a P8DK. All three paths dispatch on field numbers 1, 2 and 3, and a 0 from the
 * input ends a message. One static SCHEMA serves cachedSchema and getSchema, and PIPE_SCHEMA is
 * built around it.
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

public final class P8DK implements Message<P8DK>
{

    /**
     * Field numbers as written on the wire; keep mergeFrom, writeTo, transfer, getFieldName and
     * fieldMap consistent with them.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;
    public P8DK() {}

    /**
     * Copies the arguments into the public fields; nothing here checks for null.
     */
    public P8DK(Long p0, Long p1, PK l)
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P8DK> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P8DK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P8DK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    /**
     * Shared by every P8DK through cachedSchema and getSchema; fieldMap, filled during
     * construction, is its only state.
     */
    static final Schema<P8DK> SCHEMA = new Schema<P8DK>()
    {
        // schema methods

        public P8DK newMessage()
        {
            return new P8DK();
        }

        public Class<P8DK> typeClass()
        {
            return P8DK.class;
        }

        public String messageName()
        {
            return P8DK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P8DK.class.getName();
        }

        public boolean isInitialized(P8DK message)
        {

            // verifyMin compares p0 with 0L only after verifyNotNull returned true for it; the
            // checks on p1 and l are called but their results are dropped before returning true.
            if (RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0,0L);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);

            return true;
        }

        public void mergeFrom(Input input, P8DK message) throws IOException
        {
            // Loops over fields until readFieldNumber gives 0, the end of the message.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:

                        // Each p0 read replaces any earlier one, so the last occurrence is kept.
                        message.p0 = input.readFixed64();
                        break;
                    case FN_P1:

                        message.p1 = input.readFixed64();
                        break;
                    case FN_L:

                        // Giving mergeObject the current l lets later occurrences of field 3
                        // continue from the PK built so far.
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    default:
                        // Unrecognised numbers such as 7 are passed with this schema to the
                        // input's unknown-field handling.
                        input.handleUnknownField(number, this);
                }
            }
        }


        // Writes fields 1, 2 and 3 in order with a null check before each; a failure part way
        // leaves the earlier fields already on output.
        public void writeTo(Output output, P8DK message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeFixed64(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeFixed64(FN_P1, message.p1, false);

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
                case FN_P1:
                    return "p1";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Unknown names such as "q" give 0, the same value mergeFrom uses as the end of a message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Populated by the initializer block below as SCHEMA is created; it is the reverse of
        // getFieldName's switch.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    /**
     * Relays one field given its number, passing l through PK's pipe schema; 0 is not treated as
     * an end marker here, so callers must check for it first.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P8DK> wrappedSchema) throws IOException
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
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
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
     * Must follow SCHEMA, since static fields initialize in order and an earlier position would
     * pass a null SCHEMA to this constructor.
     */
    static final Pipe.Schema<P8DK> PIPE_SCHEMA = new Pipe.Schema<P8DK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
          // Field numbers come from wrappedSchema, which is SCHEMA, and each known field is
          // written as soon as it is read.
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
                      // The nested PK travels through the pipe via PK's pipe schema instead of
                      // being materialised.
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
     * Null until set; writeTo throws UninitializedMessageException while it stays null.
     */
    public Long p1;
    public PK l;
}
