package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

/** Opens a screen from a popup action on behalf of the activity that showed it. */
public class ActionController {
    private final BaseActivity activity;

    public ActionController(BaseActivity activity) {
        this.activity = activity;
    }

    public void navigate(ScreenRoute route, boolean finishCurrent) {
        activity.startNewActivity(route, finishCurrent);
    }

    public void navigate(ScreenRoute route) {
        // The current screen stays open.
        navigate(route, false);
    }
}
