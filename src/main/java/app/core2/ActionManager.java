package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

/**
 * The popup shown when an action needs a higher account level than the user has: it offers the
 * next registration step (add a document, or get Plus).
 */
public class ActionManager extends InfoPopup {
    private final BaseActivity activity;

    public ActionManager(BaseActivity activity, AccountStatus current, AccountStatus required) {
        this(activity, current, required, null);
    }

    public ActionManager(BaseActivity activity, AccountStatus current, AccountStatus required, InfoPopup.CancelListener cancelListener) {
        this.activity = activity;
        Builder builder = new Builder(PopupType.INFO);
        // A null status counts as below EXTENDED. NONE, BASIC and APPLIED_FOR_EXTENDED get the
        // document step; the others get the Plus step.
        boolean needsDocument = current == null || current.getLevel() < AccountStatus.EXTENDED.getLevel();
        builder.setTitle(R.string.popup_serviceNotAvailable_title);
        builder.setDescription(needsDocument ? R.string.popup_serviceNotAvailable_description_extended
                : R.string.popup_serviceNotAvailable_description_plus);
        // 0 selects the document step and 1 the Plus step; the action receives this popup.
        builder.setConfirmListener(new ActionRunnable(needsDocument ? 0 : 1, this));
        if (cancelListener != null) {
            builder.setCancelListener(cancelListener);
        }
        // The builder is applied last, once all its settings are in place.
        applyBuilder(builder);
    }

    /** The activity that opens the next step's screen. */
    public static ActionController getController(ActionManager manager) {
        return new ActionController(manager.activity);
    }
}
