/*
 * Maps keys to stacks of values, kept in a circular doubly linked list around a sentinel node so
 * values can be evicted by key order. get moves a key's node to the front and pops its newest
 * value; put appends a new key at the back without moving an existing one. removeOldest walks from
 * the back, returns the first value it finds and unlinks empty nodes on the way. A key passed in
 * is released when an equal key is already stored, and a stored key is released when its node is
 * dropped.
 */
package app.core2;

import static app.core.NativeBridge.getString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiValueLruCache<K extends CacheKey, V> {
  /**
   * sentinel.next is the most recently requested node and sentinel.prev the oldest; the sentinel's
   * null key is never stored in the map.
   */
  private final Node<K, V> sentinel = new Node<>(null);
  private final Map<K, Node<K, V>> nodesByKey = new HashMap<>();

  public V get(K key) {
    Node<K, V> node = nodesByKey.get(key);
    // A miss still creates and maps an empty node, so the key is kept and poll below returns null.
    if (node == null) {
      node = new Node<>(key);
      nodesByKey.put(key, node);
    } else {
      key.release();
    }

    // Unlinks and then relinks just after the sentinel; for a new node that points to itself the
    // unlink steps change nothing.
    node.prev.next = node.next;
    node.next.prev = node.prev;

    node.next = sentinel.next;

    node.prev = sentinel;
    node.next.prev = node;
    node.prev.next = node;
    // Returns the value added last for this key (last in, first out), or null when the node holds
    // none.
    return node.poll();
  }

  public void put(K key, V val) {
    Node<K, V> node = nodesByKey.get(key);

    // A new key goes to the tail, just before the sentinel, so removeOldest reaches it first until
    // a get moves it forward.
    if (node == null) {
      node = new Node<>(key);
      node.prev.next = node.next;
      node.next.prev = node.prev;
      node.prev = sentinel.prev;
      node.next = sentinel;
      node.prev.next = node;
      node.next.prev = node;
      nodesByKey.put(key, node);
    } else {
      key.release();
    }
    node.add(val);
  }

  public V removeOldest() {
    Node<K, V> walker = sentinel;
    while (true) {
      walker = walker.prev;
      // Getting back to the sentinel means a full lap found no value; an empty cache returns null
      // at once.
      if (walker.equals(sentinel)) {
        return null;
      }

      V item = walker.poll();
      if (item != null) {
        return item;
      }

      // An empty node is dropped as the walk passes it, so a later get or put for that key starts
      // a fresh node.
      walker.prev.next = walker.next;
      walker.next.prev = walker.prev;

      nodesByKey.remove(walker.key);

      walker.key.release();
    }
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder(getString(24280));
    boolean first = true;
    Node<K, V> entry = sentinel.next;
    while (!entry.equals(sentinel)) {
      first = false;
      buf.append('{')
          .append(entry.key)
          .append(':')
          .append(entry.size())
          .append(getString(24281));
      entry = entry.next;
    }
    // The last two characters are deleted only when at least one entry was appended, so an empty
    // cache prints just the fixed prefix and suffix.
    if (!first) {
      buf.delete(buf.length() - 2, buf.length());
    }
    buf.append(getString(24282));
    return buf.toString();
  }

  private static class Node<K, V> {
    public final K key;
    public Node<K, V> prev;
    public Node<K, V> next;

    /**
     * Created on the first add; poll and size treat a null list as empty.
     */
    private List<V> values;

    public Node() {
      this(null);
    }

    public Node(K s) {
      prev = this;
      next = this;

      key = s;
    }

    public void add(V val) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(val);
    }

    public V poll() {
      int size = values != null ? values.size() : 0;
      return size > 0 ? values.remove(size - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
