package app.core2;

/** NumberedEnum. */
public interface NumberedEnum {

}
