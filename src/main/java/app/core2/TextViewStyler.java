/*
 * Callback applied to a given TextView to change it in place.
 */
package app.core2;

import android.widget.TextView;

public interface TextViewStyler {
    void apply(TextView textView);
}
