package app.core2;

/** A parsed shape item of a shape layer (group, path, fill, stroke, transform, ...). */
public interface ChainNode extends ChainElement {
  String getName();

  /**
   * Only reports the flag; nothing here skips hidden items.
   */
  boolean isHidden();
}
