package app.core2;

/** JsonWriter2. */
public class JsonWriter2 {
    public JsonWriter2() {
    }
}
