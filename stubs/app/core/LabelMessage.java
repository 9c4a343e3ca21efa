package app.core;

/**
 * Stands in for the protection library's screen reader message: whether an untrusted screen reader
 * is present, with its app label (body), package (title), signer (footer) and version (subtitle).
 */
public class LabelMessage extends ParamMessage {
    private final boolean flagged;
    private final String body;
    private final String title;
    private final String footer;
    private final String subtitle;

    public LabelMessage(boolean flagged, String body, String title, String footer, String subtitle) {
        super(MessageType.SCREEN_READER);
        this.flagged = flagged;
        this.body = body;
        this.title = title;
        this.footer = footer;
        this.subtitle = subtitle;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
