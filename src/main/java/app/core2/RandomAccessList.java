package app.core2;

/** RandomAccessList. */
public interface RandomAccessList {

}
