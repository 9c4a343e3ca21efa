package app.core2;

/** Response: a single text value. */
public class TextEvent {
    private String text;

    /**
     * Leaves text null until it is set.
     */
    public TextEvent() {
    }

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
