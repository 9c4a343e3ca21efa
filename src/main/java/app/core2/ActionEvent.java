package app.core2;

/** Reply to UPDATE_TOKEN_DETAILS, naming the update type the server applied. */
public class ActionEvent {
    private String action;

    public String getAction() {
        return this.action;
    }
}
