/*
 * Defines a two-field message, an unsigned 32-bit p0 and a nested PD message l, with a static
 * SCHEMA and PIPE_SCHEMA. SCHEMA reads fields by number into a P4D and writes them back in number
 * order, throwing when either field is null. PIPE_SCHEMA wraps SCHEMA and copies fields directly
 * from Input to Output through transferField. It streams l through PD's pipe schema.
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

public final class P4D implements Message<P4D>
{

public P4D(){}

/**
 * Keeps the given references unchecked; a null is only caught later, when writeTo runs.
 */
public P4D(
Integer p0,
com.dyuproject.protostuff.ds.PD l)
{
    this.p0 = p0;
    this.l = l;
}

// message method

public Schema<P4D> cachedSchema()
{
    return SCHEMA;
}


// schema methods

public static Schema<P4D> getSchema()
{
    return SCHEMA;
}

public static Pipe.Schema<P4D> getPipeSchema()
{
    return PIPE_SCHEMA;
}

/**
 * Declared ahead of PIPE_SCHEMA on purpose, since static initialisers run top to bottom and
 * PIPE_SCHEMA needs this instance to be non-null.
 */
static final Schema<P4D> SCHEMA = new Schema<P4D>()
{
    // schema methods

    public P4D newMessage()
    {
        return new P4D();
    }

    public Class<P4D> typeClass()
    {
        return P4D.class;
    }

    public String messageName()
    {
        return P4D.class.getSimpleName();
    }

    public String messageFullName()
    {
        return P4D.class.getName();
    }

    public boolean isInitialized(P4D message)
    {
        // The minimum check runs only after the not-null check returned true. Neither outcome
        // changes the result, which is true in every case.
        if(
            RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0) && 
            RpcValidation.verifyMin(P0_MIN_ERR_MESSAGE, message.p0, 0))
        {
            ;
        }

        if(RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l))
        {
            ;
        }

        return true;
    }

    public void mergeFrom(Input input, P4D message) throws IOException
    {
        // Reads until field number 0, the end marker; any number other than 1 or 2 is passed to
        // handleUnknownField with this schema.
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

                case FN_L:
                    // The existing l is passed in, so repeated l fields are merged into one PD
                    // instead of the last one replacing the others.
                    message.l = input.mergeObject(message.l, 
                    com.dyuproject.protostuff.ds.PD.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    public void writeTo(Output output, P4D message) throws IOException
    {
        // Checked before writeUInt32 because unboxing a null p0 would otherwise fail with
        // NullPointerException. If l is null, p0 has already reached the output when the exception
        // is thrown.
        if(message.p0 == null)
            throw new UninitializedMessageException("p0", message);
        output.writeUInt32(FN_P0, message.p0, false);

        if(message.l == null)
            throw new UninitializedMessageException("l", message);
        output.writeObject(FN_L, message.l, com.dyuproject.protostuff.ds.PD
        .getSchema(), false);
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

    public int getFieldNumber(String name)
    {
        Integer number = fieldMap.get(name);
        // Returns 0 for a name not in fieldMap; 0 is not a field number here and acts as the end
        // marker when reading.
        return number == null ? 0 : number.intValue();
    }
    
    // Populated by the instance initializer right after it, while SCHEMA is being built. This
    // works because FN_P0 and FN_L are compile-time constants.
    final java.util.HashMap<String,Integer> fieldMap = 
        new java.util.HashMap<String,Integer>();
    
    {
        fieldMap.put("p0", FN_P0);
        fieldMap.put("l", FN_L);
    }
};

final static Pipe.Schema<P4D> PIPE_SCHEMA = 
        new Pipe.Schema<P4D>(SCHEMA)
{
    protected void transfer(Pipe pipe, Input input, Output output) throws 
            IOException
    {
        // Relays the message field by field until number 0, without creating a P4D, so required
        // fields are not enforced on this path.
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
 * Each known field is read and rewritten under the same number and wire type, e.g. field 1 via
 * readUInt32 and writeUInt32. Unknown numbers go to handleUnknownField.
 */
public static void transferField(int number, Pipe pipe, Input input, Output 
        output, Schema<P4D> wrappedSchema) throws IOException
{
    switch(number)
    {
        case FN_P0:
            output.writeUInt32(number, input.readUInt32(), false);
            break;

        case FN_L:
            output.writeObject(number, pipe, com.dyuproject.protostuff.ds.PD
            .getPipeSchema(), false);
            break;

        default:
            input.handleUnknownField(number, wrappedSchema);
    }
}

/**
 * Wire tags for the two fields, also used by fieldMap and getFieldName. Changing them makes
 * earlier encoded data map to different fields.
 */
public static final int FN_P0 = 1;
public static final int FN_L = 2;

static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
static final String P0_MIN_ERR_MESSAGE = "P0 is invalid.";
static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

/**
 * Both stay null until set; writeTo treats a null here as uninitialised and throws.
 */
public Integer p0;
public com.dyuproject.protostuff.ds.PD l;

}
