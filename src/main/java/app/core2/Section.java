package app.core2;

/** Section. */
public class Section {
    public static final Section CREATOR = new Section();

    public Section() {
    }
}
