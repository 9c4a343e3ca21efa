package app.core2;

import java.net.URL;
import java.util.Objects;

/** A highlight on the explore screen: image, title, link and its id. */
public final class NewsItem {
    private final URL imageUrl;
    private final String title;
    private final URL url;
    private final String newsId;

    public NewsItem(URL imageUrl, String title, URL url, String newsId) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.url = url;
        this.newsId = newsId;
    }

    public URL getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public URL getUrl() {
        return this.url;
    }

    public String getNewsId() {
        return this.newsId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so equals stays symmetric.
        if (!(o instanceof NewsItem)) {
            return false;
        }
        NewsItem that = (NewsItem) o;
        // Any field may be null; Objects.equals counts two nulls as equal.
        return Objects.equals(this.imageUrl, that.imageUrl) && Objects.equals(this.title, that.title)
                && Objects.equals(this.url, that.url) && Objects.equals(this.newsId, that.newsId);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash equally; change both
        // together.
        return Objects.hash(this.imageUrl, this.title, this.url, this.newsId);
    }
}
