package app.core2;

/** Entry. */
public class Entry {
    public static final Entry CREATOR = new Entry();

    public Entry() {
    }
}
