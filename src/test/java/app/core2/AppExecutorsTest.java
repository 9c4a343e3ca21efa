package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AppExecutorsTest {

    @Test
    public void serialExecutorRunsTasksInOrderPastAFailingOne() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            Executor serial = AppExecutors.newSerialExecutor(pool);
            List<Integer> seen = Collections.synchronizedList(new ArrayList<>());
            CountDownLatch done = new CountDownLatch(1);
            for (int i = 0; i < 50; i++) {
                final int n = i;
                serial.execute(() -> {
                    if (n == 10) {
                        throw new RuntimeException("task fails");
                    }
                    seen.add(n);
                });
            }
            serial.execute(done::countDown);

            assertTrue(done.await(5, TimeUnit.SECONDS));
            List<Integer> expected = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                if (i != 10) {
                    expected.add(i);
                }
            }
            assertEquals(expected, seen);
        } finally {
            pool.shutdownNow();
        }
    }
}
