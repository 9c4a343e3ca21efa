package app.core2;

/** Created once when the ASN.1 factory class loads; it holds no state. */
public class StaticInit {
    public StaticInit() {
    }
}
