package app.core2;

import java.util.List;

/** Content that a {@link KeyPath} can address, and that takes value callbacks. */
public interface KeyPathElement {
    /**
     * depth indexes keyPath's names, as in KeyPath.matches.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, ValueCallback<T> callback);
}
