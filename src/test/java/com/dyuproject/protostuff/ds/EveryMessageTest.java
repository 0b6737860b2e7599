/*
 * Checks every message class found on disk under the ds package with one reflective routine, so a
 * new message type is covered without a test of its own. messageClasses walks the compiled class
 * directory, and check builds a fully populated instance of each class with fill. check then
 * compares a schema write and read, WireIO.pipe and a manual transferField loop against the same
 * bytes, and checks the FN_ constants against the wire and the name maps. Failures are gathered
 * per class and reported together in one assertion.
 */
package com.dyuproject.protostuff.ds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.WireIO;
import com.dyuproject.protostuff.WireInput;
import com.dyuproject.protostuff.WireOutput;
import com.google.protobuf.UnknownFieldSet;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Walks every message class under ds/ and ds/prk/, fills each field with distinct valid values,
 * and checks the round trip, both pipe paths, the wire numbers and the field name maps.
 */
public class EveryMessageTest
{

    @Test
    public void everyMessageRoundTripsPipesAndMapsItsFields() throws Exception
    {
        final List<Class<?>> classes = messageClasses();
        // The class count must match exactly, so adding or removing a message class under ds
        // requires changing this number.
        assertEquals(390, classes.size());
        final List<String> faults = new ArrayList<String>();
        for(Class<?> type : classes)
        {
            try
            {
                // Any Throwable, assertion errors included, is caught per class, so one run lists
                // every failing class instead of stopping at the first.
                check(type);
            }
            catch(Throwable e)
            {
                faults.add(type.getName() + ": " + e);
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void check(Class<?> type) throws Exception
    {
        final Schema schema = (Schema)type.getMethod("getSchema").invoke(null);
        final Pipe.Schema pipeSchema = (Pipe.Schema)type.getMethod("getPipeSchema").invoke(null);
        // The one-element array is a mutable counter shared through the whole recursive fill, so
        // nested messages and list elements all get distinct values starting at 1.
        final Object message = fill(type, new int[]{1});
        assertTrue(schema.isInitialized(message));

        final byte[] bytes = WireIO.toByteArray(message, schema);
        // Compared through deepString so that byte arrays and nested messages are matched by
        // content, field by field.
        assertEquals(deepString(message), deepString(WireIO.mergeFrom(bytes, schema.newMessage(), schema)));
        // The pipe schema and the reflective transferField loop must both reproduce the written
        // bytes exactly.
        assertArrayEquals("pipe", bytes, WireIO.pipe(bytes, pipeSchema));
        assertArrayEquals("transferField", bytes, transferFieldLoop(type, bytes, schema));

        final Map<Integer,String> numbers = fieldNumbers(type);
        // Because fill sets every field, every FN_ number must appear on the wire and no other
        // number may. UnknownFieldSet parses the bytes independently of this library.
        assertEquals(numbers.keySet(), new TreeSet<Integer>(UnknownFieldSet.parseFrom(bytes).asMap().keySet()));
        for(Map.Entry<Integer,String> e : numbers.entrySet())
        {
            // For example, FN_PGSTART yields the name 'pgstart', which getFieldName must return
            // and getFieldNumber must map back.
            assertEquals(e.getValue(), schema.getFieldName(e.getKey()));
            assertEquals(e.getKey().intValue(), schema.getFieldNumber(e.getValue()));
        }
        assertEquals(0, schema.getFieldNumber("nosuchfield"));

        if(type != ACResult.PList.class)
        {
            try
            {
                // Every class other than ACResult.PList must refuse to write a freshly created,
                // empty instance.
                WireIO.toByteArray(schema.newMessage(), schema);
                fail("an empty message was written");
            }
            catch(UninitializedMessageException e)
            {
                // numbers is sorted by field number, so its first value is the lowest-numbered FN_
                // field. The exception text must contain that name between ': ' and a space, which
                // holds when writeTo checks required fields in number order, as PK's does with
                // value first.
                assertTrue(e.getMessage(), e.getMessage().contains(": " + numbers.values().iterator().next() + " "));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static byte[] transferFieldLoop(Class<?> type, byte[] bytes, Schema schema) throws Exception
    {
        // transferField is looked up by its exact five-parameter signature, so a class that
        // declares it differently fails with NoSuchMethodException.
        final Method transferField = type.getMethod("transferField", 
                int.class, Pipe.class, Input.class, Output.class, Schema.class);
        final WireInput input = new WireInput(bytes);
        // One pipe taken from the input serves every call in the loop.
        final Pipe pipe = input.pipe();
        final WireOutput output = new WireOutput();
        // Reads top-level field numbers until 0 and lets transferField consume each field's value
        // from input and write it to output.
        for(int number = input.readFieldNumber(schema); number != 0; number = input.readFieldNumber(schema))
            transferField.invoke(null, number, pipe, input, output, schema);
        return output.toByteArray();
    }

    /** FN_ constants by number, each with the field name it stands for. */
    static Map<Integer,String> fieldNumbers(Class<?> type) throws Exception
    {
        final Map<Integer,String> numbers = new TreeMap<Integer,String>();
        for(Field f : type.getDeclaredFields())
        {
            // Only static fields named FN_ count. The rest of the name is lower-cased, so FN_L
            // maps to 'l'.
            if(Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("FN_"))
                numbers.put(f.getInt(null), f.getName().substring(3).toLowerCase());
        }
        return numbers;
    }

    /** A message of the type with every field set, values counting up from counter[0]. */
    static Object fill(Class<?> type, int[] counter) throws Exception
    {
        // Needs a public no-argument constructor. getFields covers only public fields, including
        // inherited ones.
        final Object message = type.getConstructor().newInstance();
        for(Field f : type.getFields())
        {
            if(Modifier.isStatic(f.getModifiers()))
                continue;
            final Class<?> t = f.getType();
            // The counter advances for every non-static field, Boolean ones included even though
            // they always get TRUE. A field that takes n = 5 gets 5, 5L, 's005' or the array {5,
            // 7}.
            final int n = counter[0]++;
            if(t == Integer.class || t == int.class)
                f.set(message, n);
            else if(t == Long.class || t == long.class)
                f.set(message, (long)n);
            else if(t == Boolean.class)
                f.set(message, Boolean.TRUE);
            else if(t == String.class)
                f.set(message, String.format("s%03d", n));
            else if(t == byte[].class)
                f.set(message, new byte[]{(byte)n, 7});
            else if(t == List.class)
            {
                // The element type comes from the field's generic signature. Each list gets two
                // elements, each filled recursively from the shared counter.
                final Class<?> element = (Class<?>)((ParameterizedType)f.getGenericType()).getActualTypeArguments()[0];
                f.set(message, new ArrayList<Object>(Arrays.asList(fill(element, counter), fill(element, counter))));
            }
            else if(Message.class.isAssignableFrom(t))
                f.set(message, fill(t, counter));
            else
                throw new AssertionError("no value for " + f);
        }
        return message;
    }

    /** The public fields, nested messages and lists included, as text. */
    static String deepString(Object value) throws Exception
    {
        // Byte arrays render by content. List elements recurse so that messages inside them are
        // expanded too; two elements render as '[a,b,]' with a trailing comma.
        if(value instanceof byte[])
            return Arrays.toString((byte[])value);
        if(value instanceof List)
        {
            final StringBuilder sb = new StringBuilder("[");
            for(Object element : (List<?>)value)
                sb.append(deepString(element)).append(',');
            return sb.append(']').toString();
        }
        if(!(value instanceof Message))
            return String.valueOf(value);
        // Messages render as SimpleName{field=value ...} over their non-static public fields,
        // recursing into each value. Two messages compare equal here when every such field renders
        // the same.
        final StringBuilder sb = new StringBuilder(value.getClass().getSimpleName()).append('{');
        for(Field f : value.getClass().getFields())
        {
            if(!Modifier.isStatic(f.getModifiers()))
                sb.append(f.getName()).append('=').append(deepString(f.get(value))).append(' ');
        }
        return sb.append('}').toString();
    }

    static List<Class<?>> messageClasses() throws Exception
    {
        // Starts from the location P1 was loaded from, which must be a directory of class files
        // for the listFiles walk below.
        final File root = new File(P1.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        final List<Class<?>> classes = new ArrayList<Class<?>>();
        collect(new File(root, "com/dyuproject/protostuff/ds"), "com.dyuproject.protostuff.ds", classes);
        return classes;
    }

    static void collect(File dir, String pkg, List<Class<?>> classes) throws Exception
    {
        final File[] files = dir.listFiles();
        // Sorted so that classes are visited, and faults reported, in a stable order.
        Arrays.sort(files);
        for(File f : files)
        {
            final String name = f.getName();
            if(f.isDirectory())
                collect(f, pkg + "." + name, classes);
            else if(name.endsWith(".class") && !name.matches(".*\\$\\d+\\.class"))
            {
                // Removing the six characters of '.class' gives the binary class name.
                final Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if(Message.class.isAssignableFrom(type))
                    classes.add(type);
            }
        }
    }
}
