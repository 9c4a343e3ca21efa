package app.core2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/** Makes the text views of an {@link AnimatedTextSwitcher}, styled by its {@link TextViewStyler}. */
public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    private final AnimatedTextSwitcher owner;
    private final Context context;
    private final TextViewStyler styler;

    public SwitcherViewFactory(AnimatedTextSwitcher owner, Context context, TextViewStyler styler) {
        this.owner = owner;
        this.context = context;
        this.styler = styler;
    }

    @Override
    public View makeView() {
        // Every view the switcher asks for is styled the same way; a null styler leaves plain
        // TextView defaults.
        TextView textView = new TextView(context);
        if (styler != null) {
            styler.apply(textView);
        }
        return textView;
    }
}
