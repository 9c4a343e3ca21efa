package app.core2;

/** What a request loads: its model and the class it is turned into. */
public class RequestData {
    public final Object model;
    public final Class<?> transcodeClass;

    public RequestData(Object model, Class<?> transcodeClass) {
        this.model = model;
        this.transcodeClass = transcodeClass;
    }
}
