package app.core;

/** Stands in for the protection library's callback: receives each security message it raises. */
public interface MessageHandler {
    void onMessage(ParamMessage message);
}
