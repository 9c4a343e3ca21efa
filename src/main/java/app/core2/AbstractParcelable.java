package app.core2;

import android.os.Parcelable;

/**
 * A common base class for implementations of the {@link android.os.Parcelable}
 * interface.
 *
 * It overrides the {@code describeContents} with a method returning a constant {@code 0}.
 * The effect here is that non-abstract classes extending {@code AbstractParcelable}
 * do not have to override this method to satisfy the {@code Parcelable}
 * contract.
 */
public abstract class AbstractParcelable implements Parcelable {

    /**
     * Does not advertise any special object types.
     *
     * @return always 0
     * @see Parcelable#describeContents()
     */
    @Override
    public final int describeContents() {
        // This method is final, so a subclass that writes file descriptors cannot report
        // CONTENTS_FILE_DESCRIPTOR.
        return 0;
    }

}
