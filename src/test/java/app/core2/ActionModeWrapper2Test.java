package app.core2;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionBarContextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The action mode's calls into its callback. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeWrapper2Test {

    @Test
    public void invalidatePreparesTheMenuAgain() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        StringBuilder calls = new StringBuilder();
        ActionModeWrapper2 mode = new ActionModeWrapper2(context, new ActionBarContextView(context),
                new ActionModeWrapper.ActionModeCallback() {
                    @Override
                    public boolean onCreate(ActionModeWrapper mode, Menu menu) {
                        calls.append("create ");
                        return true;
                    }

                    @Override
                    public boolean onPrepare(ActionModeWrapper mode, Menu menu) {
                        calls.append("prepare ");
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionModeWrapper mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroy(ActionModeWrapper mode) {
                    }
                }, false);
        mode.invalidate();
        assertEquals("prepare ", calls.toString());
    }
}
