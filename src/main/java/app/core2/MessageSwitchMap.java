package app.core2;

/** MessageSwitchMap. */
public class MessageSwitchMap {
    public static final int[] ORDINALS = {6, 7, 3, 1, 2, 4, 5};

    public MessageSwitchMap() {
    }
}
