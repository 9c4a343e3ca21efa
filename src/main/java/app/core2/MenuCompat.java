package app.core2;

import android.view.Menu;

/** A menu of the support action-bar code. */
public interface MenuCompat extends Menu {
}
