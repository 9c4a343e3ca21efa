package app.core2;

/** QrParameter. */
public class QrParameter {
    public static final QrParameter ADD_DEVICE_DEVICE_MODEL = new QrParameter();

    public static final QrParameter ADD_DEVICE_PROCESS_ID = new QrParameter();

    public static final QrParameter SHARED_CONTROL_CODE = new QrParameter();

    public QrParameter() {
    }
}
