/*
 * Looks up a group of charsets once, when the class loads, and keeps only the first one as the
 * public UTF_8 constant.
 */
package app.core2;

import app.core.NativeBridge;

import java.nio.charset.Charset;

public final class Charsets {
   public static final Charset UTF_8;

   static {
      Charset charset = Charset.forName(NativeBridge.___78(14306));
      NullChecks.checkNotNull(charset, NativeBridge.___78(14307));
      UTF_8 = charset;
      // The remaining lookups are not stored. Charset.forName throws for an unsupported name, so a
      // bad name makes class initialization fail instead of leaving a null.
      NullChecks.checkNotNull(Charset.forName(NativeBridge.___78(14308)), NativeBridge.___78(14309));
      NullChecks.checkNotNull(Charset.forName(NativeBridge.___78(14310)), NativeBridge.___78(14311));
      NullChecks.checkNotNull(Charset.forName(NativeBridge.___78(14312)), NativeBridge.___78(14313));
      NullChecks.checkNotNull(Charset.forName(NativeBridge.___78(14314)), NativeBridge.___78(14315));
      NullChecks.checkNotNull(Charset.forName(NativeBridge.___78(14316)), NativeBridge.___78(14317));
   }
}
