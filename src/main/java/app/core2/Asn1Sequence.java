package app.core2;

/** A SEQUENCE built from an {@link Asn1VectorLike}. */
public abstract class Asn1Sequence extends SequenceBase {
    /**
     * Elements are left to SequenceBase's no-argument constructor.
     */
    public Asn1Sequence() {
    }

    public Asn1Sequence(Asn1VectorLike vector) {
        super(vector);
    }
}
