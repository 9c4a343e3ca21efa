package app.core2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names addressing part of an animation, for example "layer", "group", "fill".
 * "*" matches any one name and "**" any number of names.
 */
public class KeyPath {
    private static final String WILDCARD = "*";
    private static final String GLOBSTAR = "**";
    private static final String CONTAINER = "__container";

    private final List<String> keys;
    private KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list. addKey only adds to copies, whose list is an
        // ArrayList.
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    /** A copy with key added at the end. */
    public KeyPath addKey(String key) {
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    /** A copy that remembers the element it resolved to. */
    public KeyPath resolve(KeyPathElement element) {
        KeyPath copy = new KeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    public KeyPathElement getResolvedElement() {
        return resolvedElement;
    }

    public boolean matches(String key, int depth) {
        // A "__container" name matches at any depth and never moves the depth forward.
        if (CONTAINER.equals(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        // A "*" or "**" at this depth matches any name.
        return keyAtDepth.equals(key) || keyAtDepth.equals(GLOBSTAR) || keyAtDepth.equals(WILDCARD);
    }

    /** How far to move in this path after matching key at depth. */
    public int incrementDepthBy(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return 0;
        }
        // A plain name or "*" consumes exactly one depth.
        if (!keys.get(depth).equals(GLOBSTAR)) {
            return 1;
        }
        // A trailing "**" absorbs every remaining name, so the depth stays where it is.
        if (depth == keys.size() - 1) {
            return 0;
        }
        // When the name after "**" matches, both entries are consumed. For example, ["**", "fill"]
        // at depth 0 with key "fill" gives 2.
        return keys.get(depth + 1).equals(key) ? 2 : 0;
    }

    /** True when key at depth is the end of this path. */
    public boolean fullyResolvesTo(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyAtDepth = keys.get(depth);
        if (!keyAtDepth.equals(GLOBSTAR)) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals(WILDCARD);
            // A plain name ends the path only at the last depth, or just before a trailing "**".
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        // The name after "**" matched here, so the path ends if that name is last, or is followed
        // only by "**".
        if (!isLastDepth && keys.get(depth + 1).equals(key)) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        if (isLastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    /** True when the children of key at depth may still match. */
    public boolean propagateToChildren(String key, int depth) {
        if (CONTAINER.equals(key)) {
            return true;
        }
        // Children may still match while names remain, or while the current entry is "**".
        return depth < keys.size() - 1 || keys.get(depth).equals(GLOBSTAR);
    }

    private boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals(GLOBSTAR);
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + ", resolved=" + (resolvedElement != null) + '}';
    }
}
