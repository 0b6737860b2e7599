// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

/** A message that knows its own schema. */
public interface Message<T>
{
    Schema<T> cachedSchema();
}
