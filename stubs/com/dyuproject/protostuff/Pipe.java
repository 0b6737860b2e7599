// Stand-in for the serialization runtime that these messages are written against (not in this repo);
// written from its callers here, with the protobuf wire encoding handed on to protobuf-java.
package com.dyuproject.protostuff;

import java.io.IOException;

/**
 * Streams a message from an input to an output field by field, without building it. The input
 * side decides where the streamed message starts and ends.
 */
public abstract class Pipe
{
    /** Runs schema.transfer over the message that this pipe's input holds next. */
    protected abstract void transfer(Pipe.Schema<?> schema, Output output) throws IOException;

    /** The schema of a pipe: writing a pipe streams the message of the wrapped schema. */
    public static abstract class Schema<T> implements com.dyuproject.protostuff.Schema<Pipe>
    {
        public final com.dyuproject.protostuff.Schema<T> wrappedSchema;

        protected Schema(com.dyuproject.protostuff.Schema<T> wrappedSchema)
        {
            this.wrappedSchema = wrappedSchema;
        }

        protected abstract void transfer(Pipe pipe, Input input, Output output) throws IOException;

        public void writeTo(Output output, Pipe pipe) throws IOException
        {
            pipe.transfer(this, output);
        }

        public Pipe newMessage()
        {
            throw new UnsupportedOperationException("a pipe is not built");
        }

        public Class<Pipe> typeClass()
        {
            return Pipe.class;
        }

        public String messageName()
        {
            return wrappedSchema.messageName();
        }

        public String messageFullName()
        {
            return wrappedSchema.messageFullName();
        }

        public boolean isInitialized(Pipe pipe)
        {
            return true;
        }

        public void mergeFrom(Input input, Pipe pipe) throws IOException
        {
            throw new UnsupportedOperationException("a pipe is not read into");
        }

        public String getFieldName(int number)
        {
            return wrappedSchema.getFieldName(number);
        }

        public int getFieldNumber(String name)
        {
            return wrappedSchema.getFieldNumber(name);
        }
    }
}
