package app.core2;

/** MessageSchemaInfo. */
public class MessageSchemaInfo {
    public MessageSchemaInfo() {
    }
}
