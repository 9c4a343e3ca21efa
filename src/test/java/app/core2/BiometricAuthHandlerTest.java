package app.core2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The biometric prompt that BiometricAuthManager builds to unlock a key, with device credentials allowed. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthHandlerTest {

    @Test
    public void promptAllowingDeviceCredentialsIsBuilt() {
        BiometricAuthHandler.Builder builder = new BiometricAuthHandler.Builder(null);
        builder.setTitle("Confirm");
        builder.setResultCallback(secret -> Unit.INSTANCE);
        BiometricAuthHandler.Builder.setDescription(builder, "Use your fingerprint", null, 2);
        builder.setDeviceCredentialAllowed(true);
        builder.setErrorCallback((code, text) -> Unit.INSTANCE);

        BiometricAuthHandler handler = builder.build();
        // Only the device credential flag of the built prompt info is checked. The other setters
        // just fill in the builder.
        assertTrue(handler.getPromptInfo().isDeviceCredentialAllowed());
    }
}
