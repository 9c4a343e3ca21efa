package app.core2;

/** A key and a value attached to an analytics event (also used as a plain pair). */
public class EventParam<A, B> {
    private final A first;
    private final B second;

    public EventParam(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    /**
     * getKey, getFirst and component1 all return the same field.
     */
    public A getKey() {
        return first;
    }

    public B getValue() {
        return second;
    }

    /**
     * component1 and component2 allow Kotlin destructuring, as in val (a, b) = pair.
     */
    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    @Override
    public String toString() {
        // For example, the pair ("a", 1) prints as "(a, 1)".
        return "(" + first + ", " + second + ")";
    }
}
