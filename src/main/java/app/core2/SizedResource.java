/*
 * Redeclares Glide's Resource members for a resource that reports its size.
 */
package app.core2;

public interface SizedResource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
    void recycle();
    Class<Z> getResourceClass();
    Z get();
    int getSize();
}
