package com.dyuproject.protostuff;

/**
 * The rules that every isInitialized calls. Each returns true when its rule holds and otherwise
 * throws an IllegalArgumentException whose message is exactly the one it was given.
 */
public final class RpcValidation
{

    /**
     * Only static rules; no instances.
     */
    private RpcValidation() {}

    public static boolean verifyNotNull(String message, Object value)
    {
        return invalidIf(value == null, message);
    }

    /**
     * Both bounds are inclusive.
     */
    public static boolean verifyRange(String message, int value, int min, int max)
    {
        // With min 0 and max 127, both 0 and 127 pass, while -1 and 128 throw.
        return invalidIf(value < min || value > max, message);
    }

    public static boolean verifyMin(String message, int value, int min)
    {
        return invalidIf(value < min, message);
    }

    public static boolean verifyMin(String message, long value, long min)
    {
        return invalidIf(value < min, message);
    }

    /**
     * A key is a non-empty byte array. A null key is left to verifyNotNull.
     */
    public static boolean verifyKey(String message, byte[] key)
    {
        // An empty array throws but null passes, so a caller that needs a key checks null first,
        // as PK does.
        return invalidIf(key != null && key.length == 0, message);
    }

    /**
     * null counts as empty.
     */
    public static boolean verifyNotEmpty(String message, String value)
    {
        return invalidIf(value == null || value.isEmpty(), message);
    }

    /**
     * Fails with the message when the condition holds.
     */
    public static boolean invalidIf(boolean condition, String message)
    {
        // Returning true lets a caller put one rule in an if and run a second only when the first
        // held.
        if(condition)
            throw new IllegalArgumentException(message);

        return true;
    }

}
