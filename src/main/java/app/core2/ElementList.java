/*
 * Ordered, growable list of JSON elements that iterates, compares and hashes by its children; it
 * reads as a string only when it holds exactly one element.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElementList extends JsonElement implements Iterable<JsonElement> {
    private final List<JsonElement> children = new ArrayList();

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof ElementList) && ((ElementList) obj).children.equals(this.children));
    }

    public String getAsString() {
        // An empty list, or one with two or more elements, throws IllegalStateException.
        if (this.children.size() == 1) {
            return this.children.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    public void add(JsonElement element) {
        // Null is stored as DefaultSentinel.INSTANCE, so the list never contains null.
        if (element == null) {
            element = DefaultSentinel.INSTANCE;
        }
        this.children.add(element);
    }

    public int hashCode() {
        return this.children.hashCode();
    }

    public Iterator<JsonElement> iterator() {
        return this.children.iterator();
    }
}
