/*
 * Carries an Integer p0, a Long p1 and a nested PK l, all required, and reads and writes them as
 * protostuff fields 1, 2 and 3. The anonymous SCHEMA fills the public fields in mergeFrom, writes
 * them in writeTo and checks them in isInitialized through RpcValidation. PIPE_SCHEMA reuses
 * SCHEMA's field numbers and, for each tag read, calls transferField to copy the value straight
 * from Input to Output, passing the nested message to PK's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.PK;

import java.io.IOException;
import java.util.HashMap;

public final class P4DK implements Message<P4DK>
{

    /**
     * These numbers are the wire tags and the switch cases in mergeFrom, getFieldName and
     * transferField; renumbering changes the encoded format, and 0 is unusable because
     * readFieldNumber returns 0 at the end of a message.
     */
    public static final int FN_P0 = 1;
    public static final int FN_P1 = 2;
    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";

    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";



    public Integer p0;
    public Long p1;
    public PK l;

    public P4DK()
    {
        
    }

    public P4DK(
        Integer p0,
        Long p1,
        PK l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    // message method

    public Schema<P4DK> cachedSchema()
    {
        return SCHEMA;
    }

    // schema method

    public static Schema<P4DK> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P4DK> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P4DK> SCHEMA = new Schema<P4DK>()
    {
        // schema methods

        public P4DK newMessage()
        {
            return new P4DK();
        }

        public Class<P4DK> typeClass()
        {
            return P4DK.class;
        }

        public String messageName()
        {
            return P4DK.class.getSimpleName();
        }

        public String messageFullName()
        {
            return P4DK.class.getName();
        }

        public boolean isInitialized(P4DK message)
        {
            // verifyMin with 0 runs only when verifyNotNull returns true; p1 and l get a presence
            // check only, and true comes back whenever no verify call throws.
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
                RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0);
            RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1);
            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        public void mergeFrom(Input input, P4DK message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    // readFieldNumber returns 0 once the message's fields are exhausted, which is
                    // the only way out of this otherwise endless loop.
                    case 0:
                        return;
                    case FN_P0:
                    {
                        message.p0 = input.readUInt32();
                        break;
                    }
                    case FN_P1:
                    {
                        message.p1 = input.readFixed64();
                        break;
                    }
                    case FN_L:
                    {
                        message.l = input.mergeObject(message.l, PK.getSchema());
                        break;
                    }
                    default:
                    {
                        // Unknown numbers go back to the Input with this schema so the field is
                        // consumed; no break is needed as this is the last case.
                        input.handleUnknownField(number, this);
                    }
                }
            }
        }

        // Writes p0, p1, l in that order; a null field raises UninitializedMessageException only
        // after the fields before it have reached the output.
        public void writeTo(Output output, P4DK message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeUInt32(FN_P0, message.p0, false);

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
                case FN_P0: return "p0";
                case FN_P1: return "p1";
                case FN_L: return "l";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldMap.get(name);
            // An unknown name yields 0, the same value readFieldNumber uses for no field.
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below as SCHEMA is constructed, so it is complete
        // before getFieldNumber can be called.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };

    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P4DK> wrappedSchema) throws IOException
    {
        switch(number)
        {
            case FN_P0:
            {
                output.writeUInt32(number, input.readUInt32(), false);
                break;
            }
            case FN_P1:
            {
                output.writeFixed64(number, input.readFixed64(), false);
                break;
            }
            case FN_L:
            {
                // The nested PK is streamed through its pipe schema with the shared pipe instead
                // of being read into an object.
                output.writeObject(number, pipe, PK.getPipeSchema(), false);
                break;
            }
            default:
            {
                input.handleUnknownField(number, wrappedSchema);
            }
        }
    }

    static final Pipe.Schema<P4DK> PIPE_SCHEMA = new Pipe.Schema<P4DK>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Runs until tag 0 and hands each other tag, including unknown ones, to transferField.
            for(int number = input.readFieldNumber(wrappedSchema); number != 0; number = input.readFieldNumber(wrappedSchema))
            {
                P4DK.transferField(number, pipe, input, output, wrappedSchema);
            }
        }
    };
}
