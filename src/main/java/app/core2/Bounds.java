/*
 * Immutable holder of four ints given at construction, plus span, precomputed as offset + size:
 * offset 10 and size 5 give span 15. The constructor takes top last.
 */
package app.core2;

public final class Bounds {

  private final int left;
  private final int offset;
  private final int size;
  private final int span;
  private final int top;

  public Bounds(int left, int offset, int size, int top) {
    this.left = left;
    this.top = top;
    this.offset = offset;
    this.size = size;
    this.span = offset + size;
  }

  public int getLeft() {
    return left;
  }

  public int getTop() {
    return top;
  }

  public int getSpan() {
    return span;
  }

  public int getSize() {
    return size;
  }

  public int getOffset() {
    return offset;
  }
}
