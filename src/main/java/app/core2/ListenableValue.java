package app.core2;

import java.util.concurrent.Executor;

public interface  ListenableValue {

    /**
     * Boxed Integer, so the priority may be null.
     */
    Integer getPriority();


    String getName();
    String getIdentifier();



    int resolveInt(int defaultValue);
    void addListener(Executor executor, EventListener listener);
    void removeListener(EventListener listener);
}
