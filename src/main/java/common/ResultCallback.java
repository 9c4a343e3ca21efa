package common;

/** The same download callback as {@link shared.ResultCallback}, as the shared-control screens name it. */
public interface ResultCallback<T> extends shared.ResultCallback<T> {
}
