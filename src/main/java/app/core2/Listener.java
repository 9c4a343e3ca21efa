/*
 * An EventSource with three nested listener interfaces, each declaring a single onEvent(String)
 * callback.
 */
package app.core2;

public interface Listener extends EventSource {

    public interface FirstListener {

        void onEvent(String event);

    }

    public interface SecondListener {

        void onEvent(String event);

    }

    public interface ThirdListener {

        void onEvent(String event);

    }
}
