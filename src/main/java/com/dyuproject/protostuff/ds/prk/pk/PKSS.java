/*
 * Represents a message of a byte array, a string and a nested PS value, and supplies a protostuff
 * schema to read, write and check it plus a pipe schema to copy it between formats directly.
 * PIPE_SCHEMA wraps SCHEMA, which it uses for field numbers and unknown fields. Reading goes field
 * by field until number 0. Writing outputs fields 1, 2 and 3 in that order and throws on the first
 * null. The nested PS value goes through PS's schema when reading or writing and through its pipe
 * schema when piping.
 */
package com.dyuproject.protostuff.ds.prk.pk;

import com.dyuproject.protostuff.ds.PS;

public final class PKSS implements com.dyuproject.protostuff.Message<PKSS>
{


    /**
     * Tags 1 to 3 identify the fields on the wire; 0 ends a message in both read loops, so it
     * cannot be assigned.
     */
    public static final int FN_P0 = 1;

    public static final int FN_P1 = 2;

    public static final int FN_L = 3;


    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required." ;

    static final String P0_KEY_ERR_MESSAGE = "P0 is invalid." ;

    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required." ;

    static final String L_REQUIRED_ERR_MESSAGE = "L is required." ;


    /**
     * Nothing stops a caller from leaving these null; writeTo is where a null field is rejected.
     */
    public byte[] p0;
    public String p1;
    public PS l;

    public PKSS()
    {
        
    }

    /**
     * Assigns the arguments directly, including nulls.
     */
    public PKSS(
        byte[] p0,
        String p1,
        PS l
    )
    {
        this.p0 = p0;
        this.p1 = p1;
        this.l = l;
    }

    @Override
    public com.dyuproject.protostuff.Schema<PKSS> cachedSchema()
    {
        return SCHEMA;
    }

    static final com.dyuproject.protostuff.Schema<PKSS> SCHEMA = new com.dyuproject.protostuff.Schema<PKSS>()
    {
        public PKSS newMessage()
        {
            return new PKSS();
        }

        public Class<PKSS> typeClass()
        {
            return PKSS.class;
        }

        public String messageName()
        {
            return PKSS.class.getSimpleName();
        }

        public String messageFullName()
        {
            return PKSS.class.getName();
        }

        public boolean isInitialized(PKSS message)
        {
            // verifyKey is reached only after verifyNotNull reports p0 as present.
            if ( com.dyuproject.protostuff.RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
                com.dyuproject.protostuff.RpcValidation.verifyKey(P0_KEY_ERR_MESSAGE, message.p0);
            }
            com.dyuproject.protostuff.RpcValidation.verifyNotNull( P1_REQUIRED_ERR_MESSAGE, message.p1);
            com.dyuproject.protostuff.RpcValidation.verifyNotNull( L_REQUIRED_ERR_MESSAGE, message.l);
            // true is returned even if verifyNotNull reports p1 or l missing.
            return true;
        }

        public void mergeFrom(com.dyuproject.protostuff.Input input, PKSS message) throws java.io.IOException
        {
            // Ends on field number 0. A repeated tag is processed again, so the final p0 or p1
            // value read is kept.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readByteArray();
                        break;
                    case FN_P1:
                        message.p1 = input.readString();
                        break;
                    case FN_L:
                        // Supplies the current l to mergeObject as the target for the nested read.
                        message.l = input.mergeObject(message.l, PS.getSchema());
                        break;
                    default:
                        // An unrecognised number, such as 4, is passed to unknown-field handling
                        // and the loop keeps reading.
                        input.handleUnknownField(number, this);
                        break;
                }
            }
        }

        // Because each check sits next to its write, a null p1 throws after field 1 has been
        // written, leaving partial output.
        public void writeTo(com.dyuproject.protostuff.Output output, PKSS message) throws java.io.IOException
        {
            if(message.p0 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p0", message);
            output.writeByteArray(FN_P0, message.p0, false);

            if(message.p1 == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("p1", message);
            output.writeString(FN_P1, message.p1, false);

            if(message.l == null)
                throw new com.dyuproject.protostuff.UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, PS.getSchema(), false);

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
            final Integer number = fieldMap.get(name);
            // Yields 0 when the name is not one of the three mapped names.
            return number == null ? 0 : number.intValue();
        }

        // The initializer block right after fills this once, when SCHEMA is instantiated.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("l", FN_L);
        }
    };


    /**
     * Moves one field straight from input to output. The byte array and string are copied as byte
     * ranges, the nested value is piped through PS's pipe schema, and unknown numbers go to
     * unknown-field handling.
     */
    public static void transferField(int number, com.dyuproject.protostuff.Pipe pipe,
            com.dyuproject.protostuff.Input input,
            com.dyuproject.protostuff.Output output, com.dyuproject.protostuff.Schema<PKSS> wrappedSchema )
            throws java.io.IOException
    {
        switch (number)
        {
            case FN_P0:
                input.transferByteRangeTo(output, false, number, false);
                break;
            case FN_P1:
                // Passing true treats the copied range as a UTF-8 string, whereas field 1 passes
                // false for raw bytes.
                input.transferByteRangeTo(output, true, number, false);
                break;
            case FN_L:
                output.writeObject(number, pipe, PS.getPipeSchema(), false);
                break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }
    }

    /**
     * Declared after SCHEMA so that SCHEMA is not null when passed to this constructor during
     * static initialization.
     */
    static final com.dyuproject.protostuff.Pipe.Schema<PKSS> PIPE_SCHEMA = new com.dyuproject.protostuff.Pipe.Schema<PKSS>(SCHEMA)
    {
        protected void transfer(com.dyuproject.protostuff.Pipe pipe, com.dyuproject.protostuff.Input input, com.dyuproject.protostuff.Output output) throws java.io.IOException
        {
            // Copies fields as they arrive and does not check the required fields that writeTo
            // enforces.
            for (int number = input.readFieldNumber(wrappedSchema); number != 0;
                number = input.readFieldNumber(wrappedSchema))
            {
                transferField(number, pipe, input, output, wrappedSchema  );
            }
        }
    };

    public static com.dyuproject.protostuff.Schema<PKSS> getSchema()
    {
        return SCHEMA;
    }

    public static com.dyuproject.protostuff.Pipe.Schema<PKSS> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

}
