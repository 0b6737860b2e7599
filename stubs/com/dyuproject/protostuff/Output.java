// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import java.io.IOException;

/** Writes the fields of a message. */
public interface Output
{
    void writeInt32(int fieldNumber, int value, boolean repeated) throws IOException;

    void writeUInt32(int fieldNumber, int value, boolean repeated) throws IOException;

    void writeFixed32(int fieldNumber, int value, boolean repeated) throws IOException;

    void writeFixed64(int fieldNumber, long value, boolean repeated) throws IOException;

    void writeBool(int fieldNumber, boolean value, boolean repeated) throws IOException;

    void writeString(int fieldNumber, String value, boolean repeated) throws IOException;

    void writeByteArray(int fieldNumber, byte[] value, boolean repeated) throws IOException;

    /** Writes value as a nested, length-delimited message. */
    <T> void writeObject(int fieldNumber, T value, Schema<T> schema, boolean repeated) throws IOException;
}
