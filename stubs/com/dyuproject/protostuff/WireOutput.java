// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Writes a message in the protobuf wire format. */
public final class WireOutput implements Output
{
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    public void writeInt32(int fieldNumber, int value, boolean repeated) throws IOException
    {
        out.writeInt32(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value, boolean repeated) throws IOException
    {
        out.writeUInt32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value, boolean repeated) throws IOException
    {
        out.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value, boolean repeated) throws IOException
    {
        out.writeFixed64(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value, boolean repeated) throws IOException
    {
        out.writeBool(fieldNumber, value);
    }

    public void writeString(int fieldNumber, String value, boolean repeated) throws IOException
    {
        out.writeString(fieldNumber, value);
    }

    public void writeByteArray(int fieldNumber, byte[] value, boolean repeated) throws IOException
    {
        out.writeByteArray(fieldNumber, value);
    }

    public <T> void writeObject(int fieldNumber, T value, Schema<T> schema, boolean repeated) throws IOException
    {
        final WireOutput nested = new WireOutput();
        schema.writeTo(nested, value);
        out.writeByteArray(fieldNumber, nested.toByteArray());
    }

    /** The bytes written so far. */
    public byte[] toByteArray() throws IOException
    {
        out.flush();
        return bytes.toByteArray();
    }
}
