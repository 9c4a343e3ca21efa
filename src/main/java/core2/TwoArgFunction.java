package core2;

/** A two-argument function; the type parameters name what the arguments and result are. */
public interface TwoArgFunction<A, B, R> {
    /**
     * The arguments are untyped, so callers cast them to the types the parameters name.
     */
    Object invoke(Object first, Object second);
}
