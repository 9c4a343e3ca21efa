/*
 * First information screen of the shared-control flow. It supplies a content layout and a button
 * label to InfoActivity, and its button starts the second info screen through ScreenRoute.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Checks;
import app.core2.ScreenRoute;

public final class SharedControlInfo1Activity extends InfoActivity {

    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_shared_control_info1;
    }

    @Override
    public void onNextPressed() {
        this.startNewActivity(ScreenRoute.SHARED_CONTROL_INFO2_ACTIVITY, false);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // The toolbar carries the shared-control title and closes on back; it is stored in the
        // inherited toolbar field before the not-null check and the return.
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_sharedControl));
        builder.setCloseOnBack();
        ToolbarDropdownFragment fragment = builder.build();
        this.toolbar = fragment;

        Checks.checkNotNullWithMessage(fragment,
                NativeBridge.getString(8826));

        return fragment;
    }
}
