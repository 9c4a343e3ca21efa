/*
 * Identity token for the window a view belonged to when the token was built: equality and hash
 * both follow that captured WindowId, so tokens from views in the same window match.
 */
package app.core2;

import android.view.View;
import android.view.WindowId;

public class WindowIdToken implements Tagged3 {
    private final WindowId windowId;

    public WindowIdToken(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowIdToken && ((WindowIdToken) o).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
