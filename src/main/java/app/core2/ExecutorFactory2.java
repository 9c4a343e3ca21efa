/*
 * Interface for creating an ExecutorService from a ThreadFactory and an int size argument.
 */
package app.core2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory2 {
    ExecutorService newExecutor(ThreadFactory factory, int totalWindow);
}
