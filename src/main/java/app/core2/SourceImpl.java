package app.core2;

/** The plain {@link ImageInfo}: metadata, a time stamp and a rotation (kept as the version number). */
final class SourceImpl extends AbstractSource {
    private final Metadata metadata;
    private final long timestamp;
    private final int version;

    SourceImpl(Metadata metadata, long timestamp, int version) {
        // Metadata must be non-null; the time stamp and version are taken as given.
        if (metadata == null) {
            throw new NullPointerException();
        }
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public Metadata getKey() {
        return metadata;
    }

    @Override
    public long getExpiresAt() {
        return timestamp;
    }

    /**
     * Per the class description, this number holds the rotation.
     */
    @Override
    public int getVersion() {
        return version;
    }
}
