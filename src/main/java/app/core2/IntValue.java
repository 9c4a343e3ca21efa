package app.core2;

/** IntValue. */
public interface IntValue {

}
