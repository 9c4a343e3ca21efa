package app.core2;

/** Field layout of a generated message: default instance, encoded info string and the objects it names. */
public class RawMessageInfoLite extends MessageInfo {
    public RawMessageInfoLite(Object defaultInstance, String info, Object[] objects) {
        // Adds nothing; all arguments go to MessageInfo unchanged.
        super(defaultInstance, info, objects);
    }
}
