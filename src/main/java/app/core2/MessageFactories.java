package app.core2;

/** MessageFactories. */
public class MessageFactories {
    public MessageFactories() {
    }
}
