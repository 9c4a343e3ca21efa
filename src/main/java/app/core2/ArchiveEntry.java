package app.core2;

/** One name and value pair of a compressed header block. */
public final class ArchiveEntry {
    /**
     * Both parts are final, so an entry never changes once made.
     */
    public final PackedBytes name;
    public final PackedBytes value;

    public ArchiveEntry(PackedBytes name, PackedBytes value) {
        this.name = name;
        this.value = value;
    }
}
