package app.core2;

import com.huawei.hms.framework.common.Logger;

import app.core.NativeBridge;

/**
 * 此类用于检查保存的信息是否过期。
 * This class is used to check whether the saved information has expired.
 */
public class ExpiryChecker {
    /**
     * 检查给定的过期时间是否已过。
     * Checks whether the given expiration time has passed.
     * @param encodedExpiryTime 过期时间（毫秒），为null时视为已过期
     *                          expiration time in milliseconds; null counts as expired
     * @return 如果已过期，则为true；否则为false。
     *         true if expired; otherwise, false.
     */
    public static boolean isExpired(Long encodedExpiryTime) {
        // The tag and the messages are looked up by numeric id.
        String TAG = NativeBridge.getString(10924);
        if (encodedExpiryTime == null) {
            Logger.v(TAG, NativeBridge.getString(10925));
            return true;
        }
        try {
            long current = System.currentTimeMillis();
            // A difference of zero counts as not expired. For example, an expiry of 5000 at a
            // current time of 5000 returns false.
            long divisor = encodedExpiryTime - current;
            if (divisor >= 0) {
                Logger.v(TAG, NativeBridge.getString(10926));
                return false;
            } else {
                Logger.v(TAG, NativeBridge.getString(10927));
            }
        } catch (NumberFormatException e) {
            Logger.v(TAG, NativeBridge.getString(10928));
        }

        // Every path that did not return false ends here, including a negative difference.
        return true;
    }

    /**
     * 检查在当前时间加上延迟后，给定的过期时间是否已过。
     * Checks whether the given expiration time has passed after adding a delay to the current time.
     * @param delay 加到当前时间上的延迟（毫秒）
     *              delay in milliseconds added to the current time
     * @return 如果未过期，则为false。
     *         false if not expired.
     */
    public static boolean isExpiredAfterDelay(Long encodedExpiryTime, long delay) {
        String TAG = NativeBridge.getString(10929);
        if (encodedExpiryTime == null) {
            Logger.v(TAG, NativeBridge.getString(10930));
            return true;
        }
        try {
            // The delay moves the current time forward. For example, an expiry of 10000 at a
            // current time of 8000 with a delay of 3000 gives -1000, which counts as expired.
            long divisor = encodedExpiryTime - (System.currentTimeMillis() + delay);
            if (divisor >= 0) {
                Logger.v(TAG, NativeBridge.getString(10931));
                return false;
            }
        } catch (NumberFormatException e) {
            Logger.v(TAG, NativeBridge.getString(10932));
        }
        return true;
    }
}
