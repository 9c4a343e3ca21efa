/*
 * Opens the transactions screen of the given activity when an info popup reports its action, so
 * the popup never references the activity directly.
 */
package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

public final class ActivityActionListener implements InfoPopup.ActionCallback {
  public final BaseActivity activity;

  public ActivityActionListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAction() {
    activity.openTransactions();
  }
}
