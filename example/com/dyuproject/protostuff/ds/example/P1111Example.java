package com.dyuproject.protostuff.ds.example;

import com.dyuproject.protostuff.WireIO;
import com.dyuproject.protostuff.ds.P1;
import com.dyuproject.protostuff.ds.prk.p1.P1111;

import java.io.IOException;
import java.util.Arrays;

/**
 * Writes a P1111 built from the command line (p0 p1 p2 and the nested P1's value), reads it back,
 * validates it and pipes it, printing each result.
 */
public final class P1111Example
{

    public static void main(String[] args) throws IOException
    {
        // Exactly four arguments are needed: the three top-level fields and the nested P1's value.
        // Any other count prints the usage line and stops.
        if(args.length != 4)
        {
            System.out.println("usage: P1111Example p0 p1 p2 value");
            return;
        }
        // A non-numeric argument throws NumberFormatException here, and nothing below catches it.
        final P1111 message = new P1111(Integer.valueOf(args[0]), Integer.valueOf(args[1]), 
                Integer.valueOf(args[2]), P1.create(Integer.parseInt(args[3])));

        final byte[] bytes = WireIO.toByteArray(message, P1111.getSchema());
        System.out.println("written:   " + Arrays.toString(bytes));

        try
        {
            // reading runs the nested P1's own rules
            final P1111 read = WireIO.mergeFrom(bytes, new P1111(), P1111.getSchema());
            System.out.println("read back: p0=" + read.p0 + " p1=" + read.p1 + " p2=" + read.p2 
                    + " l.value=" + read.l.value);
            // isInitialized either returns true or throws IllegalArgumentException, so reaching
            // the next line means the message is valid.
            P1111.getSchema().isInitialized(read);
            System.out.println("valid");
        }
        catch(IllegalArgumentException e)
        {
            System.out.println("invalid:   " + e.getMessage());
        }

        // Runs whether or not the read above succeeded, because it sits outside the try.
        final byte[] piped = WireIO.pipe(bytes, P1111.getPipeSchema());
        System.out.println("piped:     " + Arrays.toString(piped) 
                + (Arrays.equals(bytes, piped) ? " (identical)" : " (differs)"));
    }

}
