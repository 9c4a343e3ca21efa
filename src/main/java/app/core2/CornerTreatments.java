package app.core2;

/** Corner treatments by corner family: 0 rounded, 1 cut. */
public final class CornerTreatments {
    public static final int ROUNDED = 0;
    public static final int CUT = 1;

    private CornerTreatments() {
    }

    public static Transformer2 forCornerFamily(int cornerFamily) {
        // Any family other than CUT, including unknown values, gets rounded corners.
        return cornerFamily == CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }
}
