// Stand-in for the Huawei update SDK's channel request bean (com.huawei network-services client, not served).
package app.core2;

/** A request on the app store's channel, which any non-zero answer code sends again after a refresh. */
public class ChannelCall extends ApiCall {
}
