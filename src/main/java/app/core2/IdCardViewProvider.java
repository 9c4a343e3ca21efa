package app.core2;

/** A provider of the user's own ID card view, the first page of the card swiper. */
public abstract class IdCardViewProvider extends ViewProvider {

    @Override
    public void reset() {
        // Only the cached view is dropped; nothing else is reset.
        cachedView = null;
    }
}
