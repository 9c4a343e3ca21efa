/*
 * A ChildItem holding children in a four-slot array with a used count. Its apply does nothing.
 */
package app.core2;

public class ChildList extends ChildItem implements Applicable {
    public ChildItem[] children = new ChildItem[4];
    public int childCount = 0;

    @Override
    public void apply(ApplyTarget applyTarget) {

    }
}
