package app.core2;

/** MessageSchemaInfo4. */
public class MessageSchemaInfo4 {
    public MessageSchemaInfo4() {
    }
}
