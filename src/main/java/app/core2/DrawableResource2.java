/*
 * Adapts a ResourceWrapper to a sized, recyclable resource: its size is the wrapper's byte count,
 * recycling stops and then clears it, and preparing to draw readies the wrapper's first frame.
 */
package app.core2;

public class DrawableResource2 extends BaseResource<ResourceWrapper> implements Recyclable {
    public DrawableResource2(ResourceWrapper resource) {
        super(resource);
    }

    @Override
    public Class<ResourceWrapper> getResourceClass() {
        return ResourceWrapper.class;
    }

    @Override
    public int getSize() {
        return ((ResourceWrapper)this.resource).getSizeInBytes();
    }

    /**
     * Stops the wrapper before clearing it, in that order.
     */
    @Override
    public void recycle() {
        ((ResourceWrapper)this.resource).stop();
        ((ResourceWrapper) this.resource).clear();
    }

    @Override
    public void prepareForDraw() {
        ((ResourceWrapper)this.resource).getFrameLoader().getFirstFrame().prepareToDraw();
    }
}
