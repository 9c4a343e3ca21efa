package app.core2;

/** A popup that reports a finished step; built like an {@link InfoPopup}. */
public class SuccessPopup extends InfoPopup {

    /**
     * Accepts any InfoPopup builder and adds nothing to InfoPopup.
     */
    public SuccessPopup(InfoPopup.Builder builder) {
        super(builder);
    }

    /** Builder of a success popup. */
    public static class Builder extends InfoPopup.Builder {
        public Builder(PopupType type) {
            super(type);
        }
    }
}
