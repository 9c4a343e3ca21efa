package app.core2;

/** Creates a new, empty instance of a generated message from its default instance. */
final class NewInstances {
    private NewInstances() {
    }

    static Object newInstance(Object defaultInstance) {
        if (defaultInstance instanceof GeneratedMessage4) {
            // 4 is NEW_MUTABLE_INSTANCE's method number (ordinal 3 + 1), which the switch maps to
            // case 1, a new instance.
            return ((GeneratedMessage4<?, ?>) defaultInstance).dynamicMethod(4, null, null);
        }
        if (defaultInstance instanceof GeneratedMessage) {
            return ((GeneratedMessage<?, ?>) defaultInstance).newMutableInstance();
        }
        if (defaultInstance instanceof GeneratedMessage3) {
            return ((GeneratedMessage3<?, ?>) defaultInstance).newMutableInstance();
        }
        if (defaultInstance instanceof TaggedValue) {
            // The same method number, 4, for this type.
            return ((TaggedValue) defaultInstance).invoke(4, null, null);
        }
        // A null default instance also ends here, since instanceof is false for null.
        throw new IllegalArgumentException("Not a generated message: " + defaultInstance);
    }
}
