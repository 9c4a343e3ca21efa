package app.core2;

import com.bumptech.glide.request.target.Target;

/** Checks target dimensions: each positive or {@link Target#SIZE_ORIGINAL}. */
public final class SizeValidator {
    private SizeValidator() {
    }

    public static boolean isValid(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int size) {
        // Zero and negatives other than SIZE_ORIGINAL fail, and both sides must pass.
        return size > 0 || size == Target.SIZE_ORIGINAL;
    }
}
