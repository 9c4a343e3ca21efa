/*
 * Registration-steps info screen whose content is the verified-in-person info layout.
 */
package com.ralvivia.frejaeid.activities.general;

import android.view.View;

import com.ralvivia.mobile.frejaeid.R;

import java.util.HashMap;

public final class UserRegistrationStepsVerticalVerifiedInPersonInfoActivity extends LayoutToolbarActivity {
    private HashMap viewCache4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_registration_steps_vertical_verified_in_person_info;
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }
        View view = (View) this.viewCache4.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache4.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
