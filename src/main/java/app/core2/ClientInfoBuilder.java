package app.core2;

/** ClientInfoBuilder. */
public class ClientInfoBuilder {
    public ClientInfoBuilder() {
    }
}
