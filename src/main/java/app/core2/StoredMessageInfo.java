package app.core2;

/** Field layout of a generated message: default instance, encoded info string and the objects it names. */
public class StoredMessageInfo extends MessageInfo {
    public StoredMessageInfo(Object defaultInstance, String info, Object[] objects) {
        // The three values pass to MessageInfo unchanged and in the same order.
        super(defaultInstance, info, objects);
    }
}
