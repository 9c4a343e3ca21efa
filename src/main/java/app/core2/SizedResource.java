package app.core2;

public interface SizedResource<Z> {
    void recycle();
    Class<Z> getResourceClass();
    Z get();
    int getSize();
}
