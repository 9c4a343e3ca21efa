package app.core2;

/** The unknown fields of a GeneratedMessage3 message, as the unknown-field set that holds them. */
public class UnknownFieldData {
    /**
     * One shared holder of the set's default instance; getDefaultInstance always returns this same
     * object.
     */
    private static final UnknownFieldData DEFAULT = new UnknownFieldData(UnknownFieldSet2.getDefaultInstance());
    private final UnknownFieldSet2 fields;

    public UnknownFieldData(UnknownFieldSet2 fields) {
        this.fields = fields;
    }

    public static UnknownFieldData getDefaultInstance() {
        return DEFAULT;
    }

    public UnknownFieldSet2 getFields() {
        return fields;
    }

    /** Appends the fields' text form, indented by level. */
    public void appendTo(StringBuilder buffer, int level) {
        fields.printTo(buffer, level);
    }
}
