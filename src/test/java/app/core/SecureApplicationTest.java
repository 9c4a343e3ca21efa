package app.core;

import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The application starts from the manifest and serves as the composition root. */
@RunWith(RobolectricTestRunner.class)
public class SecureApplicationTest {

    @Test
    public void applicationStartsFromManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SecureApplication);
        // getInstance must hand back the application that Robolectric started from the manifest,
        // not a second one.
        FeidApplication application = FeidApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), application);
        // One object serves as both dispatcher and connection manager.
        assertSame(application.getDispatcher(), application.getConnectionManager());
    }
}
