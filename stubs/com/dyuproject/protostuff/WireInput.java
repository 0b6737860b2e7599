// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/** Reads a message in the protobuf wire format. */
public final class WireInput implements Input
{
    final CodedInputStream in;
    int lastTag;
    int lastTagEnd = -1;

    public WireInput(byte[] data)
    {
        in = CodedInputStream.newInstance(data);
    }

    public <T> int readFieldNumber(Schema<T> schema) throws IOException
    {
        lastTag = in.readTag();
        lastTagEnd = in.getTotalBytesRead();
        return WireFormat.getTagFieldNumber(lastTag);
    }

    public <T> void handleUnknownField(int fieldNumber, Schema<T> schema) throws IOException
    {
        in.skipField(lastTag);
    }

    public int readInt32() throws IOException
    {
        return in.readInt32();
    }

    public int readUInt32() throws IOException
    {
        return in.readUInt32();
    }

    public int readFixed32() throws IOException
    {
        return in.readFixed32();
    }

    public long readFixed64() throws IOException
    {
        return in.readFixed64();
    }

    public boolean readBool() throws IOException
    {
        return in.readBool();
    }

    public String readString() throws IOException
    {
        return in.readString();
    }

    public byte[] readByteArray() throws IOException
    {
        return in.readByteArray();
    }

    public <T> T mergeObject(T value, Schema<T> schema) throws IOException
    {
        final int oldLimit = in.pushLimit(in.readRawVarint32());
        if(value == null)
            value = schema.newMessage();
        schema.mergeFrom(this, value);
        in.popLimit(oldLimit);
        // The result is dropped, so an uninitialized nested message is returned as is;
        // protostuff's own inputs throw UninitializedMessageException here.
        schema.isInitialized(value);
        return value;
    }

    public void transferByteRangeTo(Output output, boolean utf8String, int fieldNumber, boolean repeated)
    throws IOException
    {
        if(utf8String)
            output.writeString(fieldNumber, in.readString(), repeated);
        else
            output.writeByteArray(fieldNumber, in.readByteArray(), repeated);
    }

    /**
     * A pipe over this input. Right after the tag of a length-delimited field, it streams the
     * nested message of that field; anywhere else, the rest of the input.
     */
    public Pipe pipe()
    {
        return new Pipe()
        {
            protected void transfer(Pipe.Schema<?> schema, Output output) throws IOException
            {
                if(WireFormat.getTagWireType(lastTag) != WireFormat.WIRETYPE_LENGTH_DELIMITED
                        || in.getTotalBytesRead() != lastTagEnd)
                {
                    schema.transfer(this, WireInput.this, output);
                    return;
                }
                final int oldLimit = in.pushLimit(in.readRawVarint32());
                schema.transfer(this, WireInput.this, output);
                in.popLimit(oldLimit);
            }
        };
    }
}
