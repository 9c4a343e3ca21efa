package app.core2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

/** One page of the explore highlights: the news item's image and title. */
public final class HighlightItemView extends FrameLayout {
    private final NewsItem item;

    public HighlightItemView(Context context, NewsItem item) {
        super(context);
        this.item = item;
        // Attaching to this view is what lets the findViewById calls below find the layout's
        // children.
        LayoutInflater.from(context).inflate(R.layout.explore_highlight_item, this, true);
        TextView title = findViewById(R.id.explore_highlight_item_title);
        title.setText(item.getTitle());
        ImageView image = findViewById(R.id.explore_highlight_item_image);
        // With no image URL nothing is loaded, and the image view keeps whatever the layout gives
        // it.
        if (item.getImageUrl() != null) {
            FeidApplication.getInstance().getImageLoader().loadImage(image, item.getImageUrl().toString(), R.drawable.explore_rp_logo_placeholder);
        }
    }

    public NewsItem getItem() {
        return item;
    }
}
