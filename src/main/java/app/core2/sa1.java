package app.core2;

/** Base of the generated lite-runtime messages. */
public abstract class sa1 extends m91 {
    /** Builder of a generated message: its default instance (j), merging another message (c), building (f). */
    public abstract static class a extends l91 {
        public abstract sa1 j();

        public abstract a c(sa1 other);

        public abstract sa1 f();
    }
}
