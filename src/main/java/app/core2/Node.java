package app.core2;

/** Node. */
public class Node {
    public Node() {
    }
}
