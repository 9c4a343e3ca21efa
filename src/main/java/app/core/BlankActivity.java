/*
 * Empty activity that adds no behaviour beyond the platform Activity.
 */
package app.core;

import android.app.Activity;

public final class BlankActivity extends Activity {

}
