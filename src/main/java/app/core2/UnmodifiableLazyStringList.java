package app.core2;

/** UnmodifiableLazyStringList. */
public class UnmodifiableLazyStringList {
    public UnmodifiableLazyStringList() {
    }
}
