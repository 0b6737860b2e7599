// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import java.io.IOException;

/** Builds, validates, reads and writes messages of one type, and maps field names to numbers. */
public interface Schema<T>
{
    T newMessage();

    Class<T> typeClass();

    String messageName();

    String messageFullName();

    boolean isInitialized(T message);

    void mergeFrom(Input input, T message) throws IOException;

    void writeTo(Output output, T message) throws IOException;

    String getFieldName(int number);

    int getFieldNumber(String name);
}
