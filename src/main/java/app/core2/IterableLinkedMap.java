/*
 * Keeps key/value entries in insertion order in a doubly linked list, finding keys by a linear
 * scan from the head with equals. Each iterator it returns is registered as a removal listener,
 * and remove notifies every live one before unlinking the node, so an iterator in progress can
 * step past the removed entry. Entries cannot change once added: putIfAbsent never replaces a
 * value, and Node.setValue throws.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
  /**
   * Only the keys matter here; weak keys let an iterator that is no longer referenced drop out
   * after garbage collection instead of being notified forever.
   */
  private WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners;
  private int size;
  public Node<K, V> head;
  private Node<K, V> tail;

  public IterableLinkedMap() {
    listeners = new WeakHashMap<>();
    size = 0;
  }

  public V remove(final K key) {
    final Node<K, V> node = findNode(key);
    if (node == null) return null;

    size--;

    // Listeners run while the node's prev and next links are still intact, which the iterators
    // rely on to step away from it.
    if (!listeners.isEmpty()) {
      for (NodeRemovalListener<K, V> listener : listeners.keySet()) {
        listener.onNodeRemoved(node);
      }
    }

    final Node<K, V> previous = node.prev;
    if (previous != null) {
      previous.next = node.next;
    } else {
      head = node.next;
    }

    final Node<K, V> next = node.next;
    if (next != null) {
      next.prev = node.prev;
    } else {
      tail = node.prev;
    }

    // The unlinked node keeps no references back into the list.
    node.next = null;
    node.prev = null;

    return node.value;
  }

  /**
   * Returns the existing value and leaves it in place when the key is present, or appends and
   * returns null otherwise.
   */
  public V putIfAbsent(final K key, final V value) {
    final Node<K, V> node = findNode(key);
    if (node != null) {
      return node.value;
    } else {
      addLast(key, value);
      return null;
    }
  }

  /**
   * Appends without checking for an existing key, so duplicates are possible here and findNode
   * would then find the oldest one.
   */
  public Node<K, V> addLast(final K key, final V value) {
    final Node<K, V> node = new Node<K, V>(key, value);
    size++;

    final Node<K, V> last = tail;
    if (last == null) {
      head = node;
    } else {
      last.next = node;
      node.prev = last;
    }

    tail = node;

    return node;
  }

  public Node<K, V> findNode(final K key) {
    Node<K, V> node = head;
    // Runs in time linear in the size; a null lookup key matches nothing, while a node with a null
    // key throws NullPointerException.
    while (node != null && !node.key.equals(key)) {
      node = node.next;
    }
    return node;
  }

  public Map.Entry<K, V> oldest() {
    return head;
  }

  public Map.Entry<K, V> newest() {
    return tail;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // Summing entry hashes gives the same result in any order; each call also registers a new
    // iterator in the weak listener map.
    final Iterator<Map.Entry<K, V>> iterator = iterator();
    while (iterator.hasNext()) {
      hash += iterator.next().hashCode();
    }
    return hash;
  }

  /**
   * Compares entries pairwise in iteration order, so two maps with the same entries in a different
   * order are not equal.
   */
  @Override
  public boolean equals(final Object object) {
    if (object == this) return true;
    if (!(object instanceof IterableLinkedMap)) return false;

    IterableLinkedMap other = (IterableLinkedMap) object;
    // A size mismatch rules out equality before any iteration.
    if (size != other.size) return false;

    Iterator<Map.Entry<K, V>> iterator1 = iterator();
    Iterator iterator2 = other.iterator();

    while (iterator1.hasNext() && iterator2.hasNext()) {
      final Map.Entry entry1 = iterator1.next();
      final Object entry2 = iterator2.next();

      if (entry1 == null && entry2 != null || entry1 != null && !entry1.equals(entry2)) {
        return false;
      }
    }

    return !iterator1.hasNext() && !iterator2.hasNext();
  }

  public int size() {
    return size;
  }

  /**
   * Reads head and next links live instead of fixing an end node, so it also reaches entries
   * appended after it was created.
   */
  public ForwardIterator forwardIterator() {
    final ForwardIterator iterator = new ForwardIterator();
    listeners.put(iterator, false);
    return iterator;
  }

  @Override
  public Iterator<Map.Entry<K, V>> iterator() {
    // Bounded by the head and tail at creation time, so entries appended later are not visited; an
    // empty map yields an iterator whose hasNext is false at once.
    final AscendingIterator<K, V> ascendingIterator = new AscendingIterator<K, V>(head, tail);
    listeners.put(ascendingIterator, false);
    return ascendingIterator;
  }

  public Iterator<Map.Entry<K, V>> descendingIterator() {
    final DescendingIterator<K, V> descendingIterator = new DescendingIterator<K, V>(tail, head);
    listeners.put(descendingIterator, false);
    return descendingIterator;
  }

  @Override
  public String toString() {
    final StringBuilder sb = StringBuilderFactory.newBuilder(NativeBridge.___78(23277));
    final Iterator<Map.Entry<K, V>> iterator = iterator();
    while (iterator.hasNext()) {
      sb.append(iterator.next().toString());
      if (iterator.hasNext()) {
        sb.append(NativeBridge.___78(23278));
      }
    }
    return sb.append(NativeBridge.___78(23279)).toString();
  }


  /**
   * Immutable entry whose equals and hashCode need non-null key and value; the hash uses the
   * Map.Entry formula of key hash XOR value hash.
   */
  static class Node<K, V> implements Map.Entry<K, V> {
    public final K key;
    public final V value;
    public Node<K, V> prev;
    public Node<K, V> next;

    public Node(final K key, final V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public V setValue(final V value) {
      throw new UnsupportedOperationException(NativeBridge.___78(19026));
    }

    @Override
    public String toString() {
      return key + NativeBridge.___78(19027) + value;
    }

    @Override
    public boolean equals(final Object other) {
      if (other == this) return true;
      if (!(other instanceof Node)) return false;

      Node node = (Node) other;
      // Only another Node can compare equal here, not an arbitrary Map.Entry.
      final boolean valuesEqual = key.equals(node.key) && value.equals(node.value);
      return valuesEqual;
    }

    @Override
    public int hashCode() {
      return key.hashCode() ^ value.hashCode();
    }

  }


  interface NodeRemovalListener<K, V> {
    void onNodeRemoved(final Node<K, V> node);
  }

  /**
   * Walks from current toward end inclusive, with subclasses choosing the direction: stepCurrent
   * moves forward and stepEnd moves the end back toward the start.
   */
  private static abstract class LinkedIterator<K, V> implements Iterator, NodeRemovalListener<K, V> {
    public Node<K, V> end;
    public Node<K, V> current;

    public LinkedIterator(final Node<K, V> start, final Node<K, V> end) {
      this.end = end;
      this.current = start;
    }

    public abstract Node<K, V> stepEnd(final Node<K, V> node);

    public abstract Node<K, V> stepCurrent(final Node<K, V> node);

    @Override
    public boolean hasNext() {
      return current != null;
    }

    @Override
    public Object next() {
      final Node<K, V> result = current;

      // Returning the end node leaves current null, and a null end means the range has been
      // emptied by removals.
      current = current == end || end == null ? null : stepCurrent(current);

      return result;
    }

    /**
     * Example in ascending order over A, B, C with current B and end C: removing C moves end back
     * to B, so B is still returned next, while removing B advances current to C.
     */
    @Override
    public void onNodeRemoved(final Node<K, V> node) {
      // When the last remaining node in the range goes, both become null and iteration stops.
      if (end == node && node == current) {
        current = null;
        end = null;
      }

      if (end == node) {
        end = stepEnd(end);
      }

      if (current == node) {
        current = current == end || end == null ? null : stepCurrent(current);
      }
    }

  }

  /**
   * Moves from head toward tail through next, and pulls a removed end back through prev.
   */
  static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

    public AscendingIterator(final Node<K, V> current, final Node<K, V> end) {
      super(current, end);
    }

    @Override
    public Node<K, V> stepEnd(final Node<K, V> node) {
      return node.prev;
    }

    @Override
    public Node<K, V> stepCurrent(final Node<K, V> node) {
      return node.next;
    }
  }

  /**
   * Mirror of the ascending walk, going from tail toward head through prev.
   */
  private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

    public DescendingIterator(final Node<K, V> current, final Node<K, V> end) {
      super(current, end);
    }

    @Override
    public Node<K, V> stepEnd(final Node<K, V> node) {
      return node.next;
    }

    @Override
    public Node<K, V> stepCurrent(final Node<K, V> node) {
      return node.prev;
    }
  }


  /**
   * An inner class, so it reads the map's current head; current is the node returned most
   * recently.
   */
  private class ForwardIterator implements Iterator, NodeRemovalListener<K, V> {
    private Node<K, V> current;
    /**
     * True until the first next call, and again when removal leaves no node before the position.
     */
    private boolean atStart = true;

    @Override
    public boolean hasNext() {
      if (atStart) {
        return head != null;
      } else {
        return current != null && current.next != null;
      }
    }

    @Override
    public Object next() {
      final Node<K, V> result;

      if (atStart) {
        atStart = false;
        result = head;
      } else {
        result = current != null ? current.next : null;
      }

      current = result;

      return result;
    }

    @Override
    public void onNodeRemoved(final Node<K, V> node) {
      // Falls back to the predecessor so the next call returns the node after it; with A and B
      // returned, removing B makes next return whatever follows A once the list is relinked.
      if (node == current) {
        current = current.prev;
        atStart = current == null;
      }
    }

  }

}
