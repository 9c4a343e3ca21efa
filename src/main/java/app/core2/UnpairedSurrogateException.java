package app.core2;

/** UnpairedSurrogateException. */
public class UnpairedSurrogateException {
    public UnpairedSurrogateException() {
    }
}
