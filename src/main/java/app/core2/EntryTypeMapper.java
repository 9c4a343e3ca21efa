package app.core2;

/** EntryTypeMapper. */
public class EntryTypeMapper {
    public EntryTypeMapper() {
    }
}
