package app.core2;

/** Options that come with a result handed to a {@link ResultConsumer}. */
public class ResultOptions {
}
