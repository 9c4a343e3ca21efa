/*
 * Declares a callback that receives a boolean and a ZXing decoding Result.
 */
package app.core2;

import com.google.zxing.Result;

public interface Callbacks {

    public interface ResultCallback {
        public void onResult(boolean code, Result result);
    }
}
