/*
 * Marks message types that are Cloneable and can return a deep copy of themselves.
 */
package app.core2;

public interface DeepCopyable extends Cloneable, MessageOrBuilder
{
    DeepCopyable copy();
}
