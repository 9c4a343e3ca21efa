/*
 * Contract for self-comparable values that merge two copyable values, report scale, format,
 * layout, validity and emptiness, and scale bounds.
 */
package app.core2;

public interface Measurable<T extends Measurable<T>> extends Comparable<T> {
    CopyableInterface merge(CopyableInterface self,
                                          CopyableInterface other);

    int getScale();

    Format getFormat();

    Layout getLayout();

    boolean isValid();

    boolean isEmpty();

    ScaleValue scale(ScaleValue bounds, ScaleFactor scaleMode);
}
