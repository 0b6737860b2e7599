// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import java.io.IOException;

/** Entry points for callers: write, read and pipe messages as protobuf bytes. */
public final class WireIO
{
    private WireIO() {}

    public static <T> byte[] toByteArray(T message, Schema<T> schema) throws IOException
    {
        final WireOutput output = new WireOutput();
        schema.writeTo(output, message);
        return output.toByteArray();
    }

    /** Merges data into message; validation is left to schema.isInitialized. */
    public static <T> T mergeFrom(byte[] data, T message, Schema<T> schema) throws IOException
    {
        schema.mergeFrom(new WireInput(data), message);
        return message;
    }

    /** Streams data through pipeSchema, without building the message, into new bytes. */
    public static byte[] pipe(byte[] data, Pipe.Schema<?> pipeSchema) throws IOException
    {
        final WireOutput output = new WireOutput();
        pipeSchema.writeTo(output, new WireInput(data).pipe());
        return output.toByteArray();
    }
}
