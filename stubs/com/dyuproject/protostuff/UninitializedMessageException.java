// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

/** Thrown when a message is written with a required field unset. */
public class UninitializedMessageException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public UninitializedMessageException(String field, Message<?> message)
    {
        super("Required field not set: " + field + " in " + message.getClass().getSimpleName());
    }
}
