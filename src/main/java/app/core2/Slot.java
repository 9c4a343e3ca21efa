/*
 * Plain mutable holder pairing an object value with a count and a timestamp.
 */
package app.core2;

public final class Slot
{
    public Object value;

    public int count;

    public long timestamp;
}
