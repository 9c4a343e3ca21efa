package app.core2;

/** IntList. */
public interface IntList {

}
