package shared;

import com.ralvivia.frejaeid.general.FeidApplication;

/** The SSN ID card's data: the personal number shown, and telling the server the card was opened. */
public class FlowController {

    /** The document shown on the card: the user's personal number. */
    public Document getDocument() {
        // Read from the config on each call; nothing is cached here.
        return new Document(FeidApplication.getInstance().getConfigManager().getConfig().getPersonalNumber());
    }

    public void onDocumentOpened() {
        // Call this when the card is opened. Every call reaches the session.
        FeidApplication.getInstance().getMyIdSession().openMyId();
    }

    /** A document's value as stored. */
    public static class Document {
        private final String value;

        public Document(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
