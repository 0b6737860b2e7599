/*
 * Exercises the ds messages the way calling code would: writing and reading through WireIO,
 * validating through the cached schema, and piping encoded bytes. roundTrip, assertFails and
 * isInitialized are shared helpers that RulesTest also imports. assertFails requires the exact
 * text of the first rule that fails.
 */
package com.dyuproject.protostuff.ds;

import static com.dyuproject.protostuff.ds.EveryMessageTest.deepString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.WireIO;
import com.dyuproject.protostuff.WireInput;
import com.dyuproject.protostuff.WireOutput;
import com.dyuproject.protostuff.ds.prk.p1.P1111;
import com.dyuproject.protostuff.ds.prk.pk.PK1K;
import com.google.protobuf.UnknownFieldSet;

import java.util.Arrays;

import org.junit.Test;

/**
 * One short test a job, as a caller of the library does it.
 */
public class JobsTest
{

    /**
     * Writes with the message's cached schema and reads into a fresh newMessage, so any field the
     * schema fails to write or read shows up as a difference.
     */
    static <T extends Message<T>> T roundTrip(T message) throws Exception
    {
        final Schema<T> schema = message.cachedSchema();
        return WireIO.mergeFrom(WireIO.toByteArray(message, schema), schema.newMessage(), schema);
    }

    /**
     * fail throws AssertionError, which the IllegalArgumentException catch does not catch, so a
     * message that passes validation still fails the test.
     */
    static void assertFails(String expected, Message<?> message)
    {
        try
        {
            isInitialized(message);
            fail("passed, expected " + expected);
        }
        catch(IllegalArgumentException e)
        {
            assertEquals(expected, e.getMessage());
        }
    }

    /**
     * Raw types let a Message<?> be passed to a schema typed for its own class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static boolean isInitialized(Message message)
    {
        return message.cachedSchema().isInitialized(message);
    }

    @Test
    public void rangeParametersRoundTrip() throws Exception
    {
        final PK pk = new PK(new byte[]{1, 2}, new ParamRangeKey(true));
        pk.end = new byte[]{3};
        for(Message<?> m : Arrays.<Message<?>>asList(P1.create(true), P4.create(1.5f), P8.create(2.5), 
                PD.create(3, 9), PS.createPrefix("ab", "ac"), pk))
            assertEquals(deepString(m), deepString(roundTrip((Message)m)));

        final P1 p1 = roundTrip(P1.create(5));
        assertEquals(Integer.valueOf(5), p1.value);
        // A P1 created with only a value is expected to read back with DEFAULT_END,
        // DEFAULT_PGSTART and a prk whose desc is false.
        assertEquals(P1.DEFAULT_END, p1.end);
        assertEquals(P1.DEFAULT_PGSTART, p1.pgstart);
        assertEquals(Boolean.FALSE, p1.prk.desc);
        // P4 is expected to hold the raw int bits of the float, so 1.5f reads back as
        // floatToRawIntBits(1.5f).
        assertEquals(Float.floatToRawIntBits(1.5f), roundTrip(P4.create(1.5f)).value.intValue());
    }

    @Test
    public void validationPassesOrFailsWithTheRulesMessage()
    {
        assertTrue(P1.getSchema().isInitialized(P1.create(5)));
        assertFails("Value is required.", new P1());
        // 128 lies outside P1's value range. 'Invalid end.' is the message for an end below value,
        // here 3 under 5.
        assertFails("Value is invalid.", P1.create(128));
        final P1 p1 = P1.create(5);
        p1.end = 3;
        assertFails("Invalid end.", p1);
        // A nested P1 out of range is expected to be reported with the outer message's own text,
        // not the nested rule's text.
        assertFails("P1 is invalid.", new P1111(1, 128, 3, P1.create(4)));
    }

    @Test
    public void compositeKeyRoundTripsWithItsNestedParameter() throws Exception
    {
        final byte[] key = "user:42".getBytes("UTF-8");
        // The same key array serves as the composite's p0 and as the nested PK value, and both
        // must read back equal in content.
        final PK1K message = new PK1K(key, 7, new PK(key, new ParamRangeKey(true)));
        final PK1K read = roundTrip(message);
        assertArrayEquals(key, read.p0);
        assertEquals(Integer.valueOf(7), read.p1);
        assertArrayEquals(key, read.l.value);
        assertEquals(Boolean.TRUE, read.l.prk.desc);
        assertTrue(PK1K.getSchema().isInitialized(read));
    }

    @Test
    public void pipingCopiesTheBytesWithoutBuildingTheMessage() throws Exception
    {
        final P1 l = P1.create(4);
        l.end = 9;
        final byte[] bytes = WireIO.toByteArray(new P1111(1, 2, 3, l), P1111.getSchema());
        // The pipe schema must reproduce the written bytes, including the nested P1 with end set.
        assertArrayEquals(bytes, WireIO.pipe(bytes, P1111.getPipeSchema()));

        final WireInput input = new WireInput(bytes);
        final WireOutput output = new WireOutput();
        // Here a fresh pipe is taken from the input for each field, and the output must still
        // match byte for byte.
        for(int n = input.readFieldNumber(P1111.getSchema()); n != 0; n = input.readFieldNumber(P1111.getSchema()))
            P1111.transferField(n, input.pipe(), input, output, P1111.getSchema());
        assertArrayEquals(bytes, output.toByteArray());
    }

    @Test
    public void autocompleteResultsRoundTrip() throws Exception
    {
        final ACResult.PList list = new ACResult.PList();
        final ACResult first = new ACResult(new byte[]{9, 8}, "first");
        first.id = 12;
        list.addP(first);
        list.addP(new ACResult(new byte[]{7}, "second"));
        final ACResult.PList read = roundTrip(list);
        assertEquals(deepString(list), deepString(read));
        // An id left at 0 reads back as 0, and the assertion below shows it is not written at all.
        assertEquals(12, read.p.get(0).id);
        assertEquals(0, read.p.get(1).id);
        assertFalse(UnknownFieldSet.parseFrom(WireIO.toByteArray(list.p.get(1), ACResult.getSchema()))
                .hasField(ACResult.FN_ID));
    }

    @Test
    public void paramIdRoundTripsAndRefusesIdsBelowOne() throws Exception
    {
        assertEquals(Integer.valueOf(123456), roundTrip(new ParamId(123456)).id);
        assertTrue(ParamId.getSchema().isInitialized(new ParamId(1)));
        // 1 is the smallest accepted id. 0 fails the range and null fails presence, each with its
        // own message.
        assertFails("Id is invalid.", new ParamId(0));
        assertFails("Id is required.", new ParamId());
    }

    @Test
    public void fieldNamesAndNumbersMapBothWays()
    {
        assertEquals("pgstart", PS.getSchema().getFieldName(PS.FN_PGSTART));
        assertEquals(PS.FN_PGSTART, PS.getSchema().getFieldNumber("pgstart"));
        assertEquals("l", P1111.getSchema().getFieldName(P1111.FN_L));
        assertEquals(P1111.FN_L, P1111.getSchema().getFieldNumber("l"));
        assertEquals(0, P1111.getSchema().getFieldNumber("nosuchfield"));
        // Unknown numbers give null and unknown names give 0.
        assertEquals(null, P1111.getSchema().getFieldName(9));
    }
}
