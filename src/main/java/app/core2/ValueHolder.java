package app.core2;

public class ValueHolder<T, B>
{
    /** The shared empty holder. */
    public static final ValueHolder INSTANCE = new ValueHolder();

    /** One name/value pair in a chain, as ToStringHelper keeps them. */
    public String name;
    public Object value;
    public ValueHolder next;

    public ValueHolder() {
    }

    public ValueHolder(Object unused) {
    }
}
