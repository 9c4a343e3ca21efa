package app.core2;

/** GrowableStringList. */
public class GrowableStringList {
    public GrowableStringList() {
    }
}
