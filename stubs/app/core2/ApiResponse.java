// Stand-in for the Huawei update SDK's store response bean (com.huawei network-services client, not served).
package app.core2;

/** The server's answer to an ApiCall: its code and sub-code (0 for success) and its handling status. */
public class ApiResponse {
    /** The code of an answer that never reached the server. */
    public static final int NOT_SENT = -1;
    /** The status that asks for the call to be sent again. */
    public static final int STATUS_RESEND = 1;

    private int code;
    private int subCode;
    private int status;

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubCode() {
        return this.subCode;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
