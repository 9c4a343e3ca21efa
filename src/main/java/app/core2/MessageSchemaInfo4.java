package app.core2;

/** Field layout of a generated message: default instance, encoded info string and the objects it names. */
public class MessageSchemaInfo4 extends MessageInfo {
    /**
     * Adds nothing to MessageInfo; all three arguments pass to it unchanged.
     */
    public MessageSchemaInfo4(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
