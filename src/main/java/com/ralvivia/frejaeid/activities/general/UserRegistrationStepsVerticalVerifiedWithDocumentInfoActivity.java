/*
 * Registration-steps info screen whose content is the verified-with-document info layout.
 */
package com.ralvivia.frejaeid.activities.general;

import android.view.View;

import com.ralvivia.mobile.frejaeid.R;

import java.util.HashMap;

public final class UserRegistrationStepsVerticalVerifiedWithDocumentInfoActivity extends LayoutToolbarActivity {
    private HashMap viewCache5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_registration_steps_vertical_verified_with_document_info;
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }
        View view = (View) this.viewCache5.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache5.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
