// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import java.io.IOException;

/** Reads the fields of a message, one after another. */
public interface Input
{
    /** The number of the next field, or 0 at the end of the message. */
    <T> int readFieldNumber(Schema<T> schema) throws IOException;

    /** Skips the field whose number readFieldNumber just returned. */
    <T> void handleUnknownField(int fieldNumber, Schema<T> schema) throws IOException;

    int readInt32() throws IOException;

    int readUInt32() throws IOException;

    int readFixed32() throws IOException;

    long readFixed64() throws IOException;

    boolean readBool() throws IOException;

    String readString() throws IOException;

    byte[] readByteArray() throws IOException;

    /**
     * Reads a nested message into value, or into a new one from schema.newMessage() when value is
     * null, then runs schema.isInitialized on it.
     */
    <T> T mergeObject(T value, Schema<T> schema) throws IOException;

    /** Copies the current length-delimited field to output: as a string when utf8String, else as bytes. */
    void transferByteRangeTo(Output output, boolean utf8String, int fieldNumber, boolean repeated)
    throws IOException;
}
