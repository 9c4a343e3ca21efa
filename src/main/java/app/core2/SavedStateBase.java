package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Base of view saved states that keep their parent's state (androidx's AbsSavedState). */
public abstract class SavedStateBase extends AbsSavedState {
    protected SavedStateBase(Parcelable superState) {
        super(superState);
    }

    /**
     * The loader is used to read the parent's state from the parcel.
     */
    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
