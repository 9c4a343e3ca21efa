package com.ralvivia.frejaeid.activities.idCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

/** The My ID menu lists its items; the first opens the SSN ID card. */
@RunWith(RobolectricTestRunner.class)
public class MyIdMenuActivityTest {

    @Test
    public void listsItemsAndFirstOpensSsnCard() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        MyIdMenuActivity activity = Robolectric.buildActivity(MyIdMenuActivity.class).setup().get();
        // Only the items layout is searched, so titles elsewhere on the screen do not count.
        String items = ScreenText.of(activity.<LinearLayout>findViewById(R.id.my_id_menu_items_layout));
        assertTrue(items, items.contains(activity.getString(R.string.myId_menu_item_1_title)));
        assertTrue(items, items.contains(activity.getString(R.string.myId_menu_item_2_title)));

        // The click goes to this view id, not to a view found by its title.
        activity.findViewById(R.id.personalEidMenu_identifyYourself).performClick();
        // Only the next started activity is checked; there must be one, or this throws.
        assertEquals(MyIdSsnActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
