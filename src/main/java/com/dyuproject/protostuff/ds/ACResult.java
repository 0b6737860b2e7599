/*
 * Defines a message holding a byte array value, an optional int id and a string name, plus a
 * nested PList message that carries a list of them. Each SCHEMA's mergeFrom reads fields by number
 * until the input returns 0. Its writeTo emits them in field-number order and throws
 * UninitializedMessageException when value or name is missing. PIPE_SCHEMA and transferField copy
 * the same fields straight from an Input to an Output without building an object, and PList pipes
 * each element through ACResult's pipe schema. The schemas are static singletons returned by
 * cachedSchema, getSchema and getPipeSchema.
 */
package com.dyuproject.protostuff.ds;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ACResult implements Message<ACResult>
{

    /**
     * Wire field numbers; none is 0, because readFieldNumber returning 0 is what ends the read
     * loops below.
     */
    public static final int FN_VALUE = 1;
    public static final int FN_ID = 2;
    public static final int FN_NAME = 3;

    
    static final String VALUE_REQUIRED_ERR_MESSAGE = "Value is required.";
    static final String NAME_REQUIRED_ERR_MESSAGE = "Name is required.";

    /**
     * value and name are required by both isInitialized and writeTo, while id is optional.
     */
    public byte[] value;
    /**
     * An id of 0 counts as unset: writeTo leaves it out, and reading such a message back leaves id
     * at its default of 0.
     */
    public int id;
    public String name;
    
    public ACResult() {}

    /**
     * Sets only the two required fields; id stays 0, so it will not be written.
     */
    public ACResult(byte[] value, String name)
    {
        this.value = value;
        this.name = name;
    }

    // message interface

    public Schema<ACResult> cachedSchema()
    {
        // Every instance returns the same static SCHEMA, so the schema holds no per-message state.
        return SCHEMA;
    }

    // schema interface

    static final Schema<ACResult> SCHEMA = new Schema<ACResult>()
    {
        public ACResult newMessage()
        {
            return new ACResult();
        }

        public Class<ACResult> typeClass()
        {
            return ACResult.class;
        }

        // message method

        public String messageName() 
        {
            return ACResult.class.getSimpleName();
        }

        public String messageFullName() 
        {
            return ACResult.class.getName();
        }

        // Passes value and name to RpcValidation.verifyNotNull; this method returns true whenever
        // it reaches its end, and what a null triggers is left to RpcValidation.
        public boolean isInitialized(ACResult message)
        {
            RpcValidation.verifyNotNull(VALUE_REQUIRED_ERR_MESSAGE, message.value);
            RpcValidation.verifyNotNull(NAME_REQUIRED_ERR_MESSAGE, message.name);
            
            return true;
        }

        public void mergeFrom(Input input, ACResult message) throws IOException
        {
            // Reads one field per pass until the input reports field number 0, which returns out
            // of the loop.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    // A field that appears more than once overwrites the earlier read, so the last
                    // occurrence wins.
                    case FN_VALUE:
                        message.value = input.readByteArray();
                        break;
                    case FN_ID:
                        message.id = input.readFixed32();
                        break;
                    case FN_NAME:
                        message.name = input.readString();
                        break;
                    // Any number other than 1, 2 or 3 goes to the input's unknown-field handling
                    // with this schema.
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes fields in number order; the checks interleave with the writes, so a failure can
        // come after earlier fields are already on the output.
        public void writeTo(Output output, ACResult message) throws IOException
        {
            if(message.value == null)
                throw new UninitializedMessageException("value", message);
            output.writeByteArray(FN_VALUE, message.value, false);

            // Skipping id when it is 0 matches mergeFrom, which leaves id at 0 when the field is
            // absent.
            if(message.id != 0)
                output.writeFixed32(FN_ID, message.id, false);

            // When name is null, value and any nonzero id have already been written to output
            // before this throws.
            if(message.name == null)
                throw new UninitializedMessageException("name", message);
            output.writeString(FN_NAME, message.name, false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case FN_VALUE: return "value";
                case FN_ID: return "id";
                case FN_NAME: return "name";
                default: return null;
            }
        }

        // Unknown names map to 0, the same number the read loops treat as end of message.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The instance initializer block below fills the map once, when the anonymous SCHEMA
        // object is constructed.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("value", FN_VALUE);
            fieldMap.put("id", FN_ID);
            fieldMap.put("name", FN_NAME);
        }
    };

    /** Transfers a single field from the input to the output. */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<ACResult> wrappedSchema)
    throws IOException
    {
        switch (number)
        {
            // Both byte fields are copied as raw byte ranges; the second argument is false here
            // for the byte array and true for the string name.
            case FN_VALUE:
                // byte[]
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_ID:
                // The id is read as a 4-byte fixed32 and rewritten with the same field number, so
                // its value passes through unchanged.
                output.writeFixed32(number, input.readFixed32(), false);
                break;
            case FN_NAME:
                input.transferByteRangeTo(output, true, number, false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Wraps SCHEMA so a message can be converted between formats field by field, without building
     * an ACResult in between.
     */
    static final Pipe.Schema<ACResult> PIPE_SCHEMA = new Pipe.Schema<ACResult>(SCHEMA)
    {
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Uses the same loop shape as mergeFrom: field 0 ends the transfer and unknown numbers
            // go to wrappedSchema's handling.
            for(int number = input.readFieldNumber(wrappedSchema); ; number = input.readFieldNumber(wrappedSchema))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case FN_VALUE:
                        // byte[]
                        input.transferByteRangeTo(output, false, number, false);
                        break;
                    case FN_ID:
                        output.writeFixed32(number, input.readFixed32(), false);
                        break;
                    case FN_NAME:
                        input.transferByteRangeTo(output, true, number, false);
                        break;
                    default:
                        input.handleUnknownField(number, wrappedSchema);
                }
            }
        }
    };
    
    // ds

    public static Schema<ACResult> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<ACResult> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    // PList!
    
    public static final class PList implements Message<PList>
    {

        /**
         * The only field of PList; each list element is written under this number.
         */
        public static final int FN_P = 1;

        /**
         * Stays null until addP or mergeFrom adds the first element.
         */
        public List<ACResult> p;
        
        public PList() {}

        /**
         * Creates the list on first use, so a PList that never receives an element keeps p null.
         */
        public void addP(ACResult p)
        {
            if(this.p==null)
                this.p = new ArrayList<ACResult>();

            this.p.add(p);
        }
        
        // message interface

        public Schema<PList> cachedSchema()
        {
            return SCHEMA;
        }

        // schema interface

        static final Schema<PList> SCHEMA = new Schema<PList>()
        {
            public PList newMessage()
            {
                return new PList();
            }

            public Class<PList> typeClass()
            {
                return PList.class;
            }

            // message method

            public String messageName() 
            {
                return PList.class.getSimpleName();
            }

            public String messageFullName() 
            {
                return PList.class.getName();
            }

            public boolean isInitialized(PList message)
            {
                // Performs no checks, so elements are not validated here; each element's required
                // fields are only enforced when ACResult's writeTo runs.
                return true;
            }

            public void mergeFrom(Input input, PList message) throws IOException
            {
                for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                {
                    switch (number)
                    {
                        case 0:
                            return;

                        case FN_P:
                            if(message.p==null)
                                message.p = new ArrayList<ACResult>();

                            // Each occurrence of field 1 appends the object returned by
                            // mergeObject, so elements accumulate in wire order rather than
                            // replacing one another.
                            message.p.add(input.mergeObject(null, ACResult.getSchema()));
                            break;

                        default:
                            input.handleUnknownField(number, this);
                    }   
                }
            }


            // A null or empty list writes nothing, and null elements are skipped; each remaining
            // element is written under field 1 with the repeated flag set to true.
            public void writeTo(Output output, PList message) throws IOException
            {
                if(message.p!=null)
                {
                    for(ACResult p : message.p)
                    {
                        if(p!=null)
                            output.writeObject(FN_P, p, ACResult.getSchema(), true);
                    }
                }
            }

            public String getFieldName(int number)
            {
                switch (number)
                {
                    case FN_P: return "p";
                    default: return null;
                }
            }

            public int getFieldNumber(String name)
            {
                // Compares the single character directly instead of using a map: "p" gives 1, and
                // any other name gives 0.
                return 1 == name.length()
                    && 'p' == name.charAt(0) ? FN_P : 0;
            }
        };

        /** Transfers a single field from the input to the output. */
        public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<PList> wrappedSchema)
        throws IOException
        {
            switch (number)
            {
                case FN_P:
                    // Nested elements are piped through ACResult's pipe schema, so their fields
                    // are transferred one by one rather than decoded into objects.
                    output.writeObject(number, pipe, ACResult.getPipeSchema(), true);
                    break;
                default:
                    input.handleUnknownField(number, wrappedSchema);
            }   
        }

        static final Pipe.Schema<PList> PIPE_SCHEMA = new Pipe.Schema<PList>(SCHEMA)
        {
            protected void transfer(Pipe pipe, Input input, Output output) throws IOException
            {
                for(int number = input.readFieldNumber(wrappedSchema); ; number = input.readFieldNumber(wrappedSchema))
                {
                    switch (number)
                    {
                        case 0:
                            return;
                        case FN_P:
                            output.writeObject(number, pipe, ACResult.getPipeSchema(), true);
                            break;
                        default:
                            input.handleUnknownField(number, wrappedSchema);
                    }   
                }
            }
        };
        
        // ds

        public static Schema<PList> getSchema()
        {
            return SCHEMA;
        }

        public static Pipe.Schema<PList> getPipeSchema()
        {
            return PIPE_SCHEMA;
        }
    }

}
