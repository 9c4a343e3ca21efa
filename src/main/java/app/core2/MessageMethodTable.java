package app.core2;

/** MessageMethodTable. */
public class MessageMethodTable {
    public static final int[] methodIds = {6, 7, 3, 1, 2, 4, 5};

    public MessageMethodTable() {
    }
}
