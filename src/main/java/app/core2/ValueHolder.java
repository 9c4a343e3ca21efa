package app.core2;

public abstract class ValueHolder<T, B>
{
}
