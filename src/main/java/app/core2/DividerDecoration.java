package app.core2;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A vertical list divider, as drawn between countries in the country list. */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        // VERTICAL draws each divider as a horizontal line between stacked rows.
        super(context, VERTICAL);
    }
}
