// Stand-in for the Huawei update SDK's start-up response bean (com.huawei network-services client, not served).
package app.core2;

/** The answer to the start-up (app info) call, which renews the device's session with the store. */
public class AuthorityContent extends ApiResponse {
}
