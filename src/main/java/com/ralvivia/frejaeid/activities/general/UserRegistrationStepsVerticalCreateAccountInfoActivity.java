/*
 * Registration-steps info screen whose content is the create-account info layout.
 */
package com.ralvivia.frejaeid.activities.general;

import android.view.View;

import com.ralvivia.mobile.frejaeid.R;

import java.util.HashMap;

public final class UserRegistrationStepsVerticalCreateAccountInfoActivity extends LayoutToolbarActivity {
    private HashMap viewCache3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_registration_steps_vertical_create_account_info;
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache3.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
