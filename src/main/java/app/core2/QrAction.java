package app.core2;

/** QrAction. */
public class QrAction {
    public static final QrAction ADD_DEVICE = new QrAction();

    public static final QrAction SHARED_CONTROL = new QrAction();

    public QrAction() {
    }
}
