/*
 * Tells whether a string is in a fixed token list for a protocol, one list for SPDY_3 and one for
 * HTTP_2, compared after lower-casing. Both lists are built once at class load and cannot be
 * modified.
 */
package app.core2;

import static app.core.NativeBridge.getString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProtocolTokens {
  private static final List<String> SPDY3_TOKENS = Collections.unmodifiableList(
      Arrays.asList(new String[]{getString(15683), getString(15684), getString(15685), getString(15686), getString(15687)}.clone()));

  private static final List<String> HTTP2_TOKENS = Collections.unmodifiableList(
      Arrays.asList(new String[]{getString(15688), getString(15689), getString(15690), getString(15691), getString(15692), getString(15693), getString(15694), getString(15695)}.clone()));

  public static boolean isSupportedToken(HttpProtocol P, String str) {
    List<String> tokens;
    if (P == HttpProtocol.SPDY_3) {
      tokens = SPDY3_TOKENS;
    } else if (P == HttpProtocol.HTTP_2) {
      tokens = HTTP2_TOKENS;
    } else {
      // Any other protocol, including null, fails with AssertionError rather than returning false.
      throw new AssertionError(P);
    }
    // Locale.US keeps case mapping independent of the device locale (e.g. the Turkish dotted and
    // dotless i); a null str throws NullPointerException.
    return tokens.contains(str.toLowerCase(Locale.US));
  }
}
