/*
 * Combines MenuCompat with Android's SubMenu as one type, adding nothing.
 */
package app.core2;

import android.view.SubMenu;

public interface SubMenuCompat extends MenuCompat, SubMenu {
}
