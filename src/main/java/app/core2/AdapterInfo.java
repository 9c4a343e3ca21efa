package app.core2;

/** AdapterInfo. */
public class AdapterInfo {
    public AdapterInfo() {
    }
}
