package app.core2;

import androidx.annotation.Nullable;

/**
 * Sign-in options as {@link SignInClient} reads them. The library's own options object does not
 * expose its values, so options taken from client settings read as the defaults.
 */
public final class SignInOptions {

    /**
     * One shared instance: every non-null library object maps to it, so all of them read alike.
     */
    private static final SignInOptions DEFAULT = new SignInOptions();

    private SignInOptions() {
    }

    /** The options for the library's options object: null for null, else the defaults. */
    @Nullable
    public static SignInOptions from(@Nullable com.google.android.gms.signin.SignInOptions options) {
        return options == null ? null : DEFAULT;
    }

    /**
     * Every accessor returns a fixed default: false for flags, null for texts and numbers.
     */
    public boolean firstFlag() {
        return false;
    }

    public boolean secondFlag() {
        return false;
    }

    public boolean thirdFlag() {
        return false;
    }

    public boolean fourthFlag() {
        return false;
    }

    @Nullable
    public String firstText() {
        return null;
    }

    @Nullable
    public String secondText() {
        return null;
    }

    @Nullable
    public Long firstNumber() {
        return null;
    }

    @Nullable
    public Long secondNumber() {
        return null;
    }
}
