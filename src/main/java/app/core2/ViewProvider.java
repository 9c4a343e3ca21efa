/*
 * Abstract supplier of an IdCardView: getView returns cachedView when set and otherwise calls
 * createView with argument, without storing the result in cachedView.
 */
package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;

public abstract class ViewProvider {
    public BaseActivity argument;
    public IdCardView cachedView;

    public abstract IdCardView createView(BaseActivity baseActivity);

    public abstract String getName();

    public abstract void reset();

    public IdCardView getView() {
        IdCardView idCardView = this.cachedView;
        return idCardView == null ? createView(this.argument) : idCardView;
    }
}
