package app.core2;

/** The default message that a message info describes. */
public interface ConfigSettings {
}
