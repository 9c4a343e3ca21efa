/*
 * Result of a scan: a count, a payload and a validity flag.
 */
package app.core2;

public interface ScanResult extends TypeHandler {

    int getCount();

    ScanPayload getResult();

    boolean isValid();

}
