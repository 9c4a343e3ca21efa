package app.core2;

public interface ScanResult {

    int getCount();

    ScanPayload getResult();

    boolean isValid();

}
