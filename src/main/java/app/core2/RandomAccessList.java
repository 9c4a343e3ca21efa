package app.core2;

/** Marks a repeated-field list with constant-time access by index. */
public interface RandomAccessList {
}
