package app.core2;

/** An enum whose values have wire numbers. */
public interface NumberedEnum {
    /**
     * The value's wire number; it need not match ordinal().
     */
    int getNumber();
}
