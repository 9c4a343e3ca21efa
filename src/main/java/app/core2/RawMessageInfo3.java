package app.core2;

/** RawMessageInfo3. */
public class RawMessageInfo3 {
    public RawMessageInfo3() {
    }
}
