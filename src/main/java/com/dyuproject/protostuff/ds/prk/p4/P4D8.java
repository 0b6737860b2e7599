/*
 * Defines a message of an unsigned 32-bit p0, a fixed 64-bit p1 and a nested P8 message l, along
 * with a static SCHEMA and PIPE_SCHEMA. SCHEMA reads fields by number into a P4D8 and writes them
 * back in number order, rejecting null fields. PIPE_SCHEMA wraps SCHEMA and streams each field
 * from Input to Output through transferField, passing l to P8's pipe schema. Every P4D8 returns
 * the same SCHEMA from cachedSchema.
 */
package com.dyuproject.protostuff.ds.prk.p4;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.IOException;

public final class P4D8 implements Message<P4D8>
{

public P4D8(){}

/**
 * Stores the arguments without validation; a null field is reported only when writeTo runs.
 */
public P4D8(
Integer p0,
Long p1,
com.dyuproject.protostuff.ds.P8 l)
{
    this.p0 = p0;
    this.p1 = p1;
    this.l = l;
}

// message method

public Schema<P4D8> cachedSchema()
{
    return SCHEMA;
}


// schema methods

public static Schema<P4D8> getSchema()
{
    return SCHEMA;
}

public static Pipe.Schema<P4D8> getPipeSchema()
{
    return PIPE_SCHEMA;
}

/**
 * Must stay above PIPE_SCHEMA, since that field is initialised with this instance and static
 * fields initialise in source order.
 */
static final Schema<P4D8> SCHEMA = new Schema<P4D8>()
{
    // schema methods

    public P4D8 newMessage()
    {
        return new P4D8();
    }

    public Class<P4D8> typeClass()
    {
        return P4D8.class;
    }

    public String messageName()
    {
        return P4D8.class.getSimpleName();
    }

    public String messageFullName()
    {
        return P4D8.class.getName();
    }

    public boolean isInitialized(P4D8 message)
    {
        // The && means verifyMin runs only when p0 passed verifyNotNull. p1 and l are checked for
        // null only, and true is returned whatever the checks report.
        if(
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0) && 
            RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0))
        {
            ;
        }

        if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
        {
            ;
        }

        if(RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l))
        {
            ;
        }

        return true;
    }

    public void mergeFrom(Input input, P4D8 message) throws IOException
    {
        // Field number 0 marks the end of input and returns immediately.
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case FN_P0:
                    message.p0 = input.readUInt32();
                    break;

                case FN_P1:
                    // Assignment replaces any earlier p1, so the last p1 read is kept.
                    message.p1 = input.readFixed64();
                    break;

                case FN_L:
                    // Passing the current l lets several l fields merge into one P8 message
                    // instead of discarding earlier ones.
                    message.l = input.mergeObject(message.l, 
                    com.dyuproject.protostuff.ds.P8.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    public void writeTo(Output output, P4D8 message) throws IOException
    {
        // The null checks precede writes that unbox p0 and p1, avoiding a NullPointerException.
        // When l is null, p0 and p1 have already been written before the throw.
        if(message.p0 == null)
            throw new UninitializedMessageException("p0", message);
        output.writeUInt32(FN_P0, message.p0, false);

        if(message.p1 == null)
            throw new UninitializedMessageException("p1", message);
        output.writeFixed64(FN_P1, message.p1, false);

        if(message.l == null)
            throw new UninitializedMessageException("l", message);
        output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.P8
        .getSchema(), false);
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
        // Unknown names give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }
    
    // Populated by the initializer block below as SCHEMA is created. The FN_ constants are
    // compile-time values, so they are valid here despite being declared later.
    final java.util.HashMap<String,Integer> fieldMap = 
        new java.util.HashMap<String,Integer>();
    
    {
        fieldMap.put("p0", FN_P0);
        fieldMap.put("p1", FN_P1);
        fieldMap.put("l", FN_L);
    }
};

final static Pipe.Schema<P4D8> PIPE_SCHEMA = 
        new Pipe.Schema<P4D8>(SCHEMA)
{
    protected void transfer(Pipe pipe, Input input, Output output) throws 
            IOException
    {
        // Passes fields through until number 0 without building a P4D8, so required fields are not
        // checked on this path.
        for(int number = input.readFieldNumber(wrappedSchema);; 
                number = input.readFieldNumber(wrappedSchema))
        {
            switch (number)
            {
                case 0:
                    return;
                default:
                    transferField(number, pipe, input, output, wrappedSchema);
                    break;
            }
        }
    }
};

/**
 * Each known number is read and written with matching calls under the same number, e.g. field 1
 * via readUInt32 and writeUInt32. Any other number goes to handleUnknownField.
 */
public static void transferField(int number, Pipe pipe, Input input, Output 
        output, Schema<P4D8> wrappedSchema) throws IOException
{
    switch(number)
    {
        case FN_P0:
            output.writeUInt32(number, input.readUInt32(), false);
            break;

        case FN_P1:
            output.writeFixed64(number, input.readFixed64(), false);
            break;

        case FN_L:
            // Streams l through P8's pipe schema on the same pipe rather than building a P8
            // object.
            output.writeObject(number, pipe, com.dyuproject.protostuff.ds.P8
            .getPipeSchema(), false);
            break;

        default:
            input.handleUnknownField(number, wrappedSchema);
    }
}

/**
 * Field tags on the wire. Renumbering would make existing encoded data map to different fields.
 */
public static final int FN_P0 = 1;
public static final int FN_P1 = 2;
public static final int FN_L = 3;

/**
 * Messages given to RpcValidation; only p0 has a minimum check and so a second message.
 */
static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

/**
 * A null here means unset, and writeTo throws for any of the three left null.
 */
public Integer p0;
public Long p1;
public com.dyuproject.protostuff.ds.P8 l;

}
