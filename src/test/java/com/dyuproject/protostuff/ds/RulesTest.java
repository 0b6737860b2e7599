/*
 * Pins the validation rules and wire behaviour the ds messages rely on, each check asserting the
 * exact message of the first rule that fails. It covers inclusive ranges and minimums, non-empty
 * keys, bounds that must not fall below value, unset bounds kept off the wire, and the error paths
 * of reading and writing. The checks use helpers shared with JobsTest.
 */
package com.dyuproject.protostuff.ds;

import static com.dyuproject.protostuff.ds.EveryMessageTest.deepString;
import static com.dyuproject.protostuff.ds.JobsTest.assertFails;
import static com.dyuproject.protostuff.ds.JobsTest.isInitialized;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.WireIO;
import com.dyuproject.protostuff.ds.prk.p1.P1111;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The rules the jobs rest on: RpcValidation through the messages that call it, the end and pgstart
 * rules of the range parameters, and the error paths of writing and reading.
 */
public class RulesTest
{

    @Test
    public void requiredValuesAndRangesWithInclusiveBounds()
    {
        // 0 and 127 are accepted while -1 and 128 are refused, so both ends of P1's value range
        // are inclusive.
        assertTrue(isInitialized(P1.create(0)));
        assertTrue(isInitialized(P1.create(127)));
        assertFails("Value is invalid.", P1.create(-1));
        assertFails("Value is invalid.", P1.create(128));
        final P1 p1 = P1.create(3);
        p1.end = -5;
        // A negative end fails with 'End is invalid.', the range message, not 'Invalid end.', the
        // message for a bound below value.
        assertFails("End is invalid.", p1);
        assertFails("Prk is required.", new P1(3, null));
        assertFails("Desc is required.", new ParamRangeKey());
    }

    @Test
    public void minimumsAcceptTheMinimumAndRefuseBelowIt()
    {
        assertTrue(isInitialized(P4.create(0)));
        assertFails("Value is invalid.", P4.create(-1));
        // The float form of -1 is refused like the int form.
        assertFails("Value is invalid.", P4.create(-1.0f));
        final P4 p4 = P4.create(0);
        p4.pgstart = -2;
        assertFails("Pgstart is invalid.", p4);
        assertTrue(isInitialized(P8.create(0L)));
        assertFails("Value is invalid.", P8.create(-1L));
        // Negative zero is refused as a double, just as -1L is.
        assertFails("Value is invalid.", P8.create(-0.0));
    }

    @Test
    public void keysMustNotBeEmpty()
    {
        final PK pk = new PK(new byte[]{1}, new ParamRangeKey(false));
        assertTrue(isInitialized(pk));
        pk.pgstart = new byte[0];
        // Only pgstart is empty here. Once end is also empty, the end message wins because PK
        // checks end before pgstart.
        assertFails("Pgstart is invalid.", pk);
        pk.end = new byte[0];
        assertFails("End is invalid.", pk);
        assertFails("Value is invalid.", new PK(new byte[0], new ParamRangeKey(false)));
        // An empty value and a null one give different messages, because verifyKey rejects only a
        // present empty array.
        assertFails("Value is required.", new PK(null, new ParamRangeKey(false)));
    }

    @Test
    public void aSetBoundBelowValueFails()
    {
        final P1 p1 = P1.create(10);
        p1.end = 10;
        // An end equal to value passes and one lower fails, so this bound is inclusive.
        assertTrue(isInitialized(p1));
        p1.end = 9;
        assertFails("Invalid end.", p1);
        // end goes back to its default so that the next failure can come only from pgstart.
        p1.end = P1.DEFAULT_END;
        p1.pgstart = 9;
        assertFails("Invalid pgstart.", p1);

        final P4 p4 = P4.create(10);
        p4.end = 9;
        assertFails("Invalid end.", p4);
        final P8 p8 = P8.create(10L);
        p8.pgstart = 9;
        assertFails("Invalid pgstart.", p8);

        // PD accepts a first argument of -10 with a second of 0, and refuses a second argument
        // below the first.
        assertTrue(isInitialized(PD.create(-10, 0)));
        assertFails("Invalid end.", PD.create(10, 9));

        // For a prefix, a pgstart extending the prefix passes, while one sorting before it fails.
        assertTrue(isInitialized(PS.createPrefix("ab", "abz")));
        assertFails("Pgstart is invalid.", PS.createPrefix("ab", "aa"));
        final PS ps = PS.create("b");
        ps.end = "a";
        assertFails("End is invalid.", ps);
    }

    @Test
    public void psTellsTheDefaultEmptyEndFromASetOne() throws Exception
    {
        final PS ps = PS.create("b");
        ps.end = "";
        // A literal '' passes, while new String('') with the same content fails and null fails as
        // well, so the outcome depends on which instance is set.
        assertTrue(isInitialized(ps));
        ps.end = new String("");
        assertFails("End is invalid.", ps);
        ps.end = null;
        assertFails("End is invalid.", ps);
    }

    @Test
    public void unsetBoundsStayOffTheWire() throws Exception
    {
        for(Message<?> m : Arrays.<Message<?>>asList(P1.create(10), P4.create(10), P8.create(10L), 
                PD.create(10L), PS.create("v"), new PK(new byte[]{1}, new ParamRangeKey(false))))
        {
            @SuppressWarnings({"unchecked", "rawtypes"})
            final byte[] bytes = WireIO.toByteArray(m, (com.dyuproject.protostuff.Schema)m.cachedSchema());
            // For each type, only field numbers 1 and 4 may appear on the wire when the bounds are
            // unset.
            assertEquals(new TreeSet<Integer>(Arrays.asList(1, 4)), UnknownFieldSet.parseFrom(bytes).asMap().keySet());
        }
    }

    @Test
    public void writeToNamesTheFirstMissingRequiredField() throws Exception
    {
        try
        {
            // p1 and p2 are both null, yet only p1, the first missing in write order, is expected
            // in the message.
            WireIO.toByteArray(new P1111(1, null, null, P1.create(2)), P1111.getSchema());
            fail("written without p1");
        }
        catch(UninitializedMessageException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains(": p1 "));
        }
    }

    @Test
    public void unknownFieldsAreSkippedWhenReading() throws Exception
    {
        final P1 p1 = P1.create(5);
        p1.end = 6;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Fields 9 to 12 cover four wire types: varint, length-delimited, fixed64 and fixed32.
        // They come before the P1 bytes and must all be skipped on reading.
        out.writeUInt64(9, 300);
        out.writeBytes(10, ByteString.copyFromUtf8("unknown"));
        out.writeFixed64(11, 1L);
        out.writeFixed32(12, 1);
        out.flush();
        bytes.write(WireIO.toByteArray(p1, P1.getSchema()));
        // Reading must give the same fields as the P1 bytes alone would.
        assertEquals(deepString(p1), deepString(WireIO.mergeFrom(bytes.toByteArray(), new P1(), P1.getSchema())));
    }

    @Test
    public void readingANestedMessageRunsItsOwnRules() throws Exception
    {
        // Writing does not refuse the nested P1 of 200; reading is expected to throw with the
        // nested rule's message.
        final byte[] bytes = WireIO.toByteArray(new P1111(1, 2, 3, P1.create(200)), P1111.getSchema());
        try
        {
            WireIO.mergeFrom(bytes, new P1111(), P1111.getSchema());
            fail("read a nested P1 of 200");
        }
        catch(IllegalArgumentException e)
        {
            assertEquals("Value is invalid.", e.getMessage());
        }
    }
}
