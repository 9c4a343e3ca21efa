package app.core2;

/** Response: data to sign, as bytes. */
public class EncodedDataEvent {
    private byte[] data;

    public EncodedDataEvent() {
    }

    public EncodedDataEvent(byte[] data) {
        // The array is kept as given; it is not copied.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
