package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image cache budgets, each sized by its own multiplier of the screen. */
@RunWith(RobolectricTestRunner.class)
public class MemorySizeCalculatorTest {

    @Test
    public void memoryCacheAndBitmapPoolGetTheirOwnBudgets() {
        Context app = RuntimeEnvironment.getApplication();
        // The service name is a hidden string here, so every lookup answers with the activity manager.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return app.getSystemService(Context.ACTIVITY_SERVICE);
            }
        };
        MemorySizeCalculator.Builder builder = new MemorySizeCalculator.Builder(context);
        builder.memoryCacheMultiplier = 2f;
        builder.bitmapPoolMultiplier = 1f;
        MemorySizeCalculator sizes = builder.build();
        assertTrue(sizes.getBitmapPoolSize() > 0);
        assertEquals(2 * sizes.getBitmapPoolSize(), sizes.getMemoryCacheSize(), 2);
    }
}
