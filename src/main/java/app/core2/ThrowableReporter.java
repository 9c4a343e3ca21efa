/*
 * Picks, once at class load, how suppressed throwables are recorded, and forwards each
 * reportSuppressed call to that choice. A static integer field read from a class loaded by name
 * selects ThrowableSuppressor2 when it is 19 or more. Otherwise a boolean system property picks
 * NoOpReporter when set and DefaultThrowableReporter when not.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.PrintStream;

public final class ThrowableReporter {
  private static final ThrowableReporterBase reporter;

  public static void reportSuppressed(Throwable throwable, Throwable cause) {
    reporter.addSuppressed(throwable, cause);
  }

  static final class NoOpReporter extends ThrowableReporterBase {
    public NoOpReporter() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable cause) {
    }
  }

  static {
    Integer version = null;
    ThrowableReporterBase implementation;

    try {
      try {
        // A failed lookup only prints the error and leaves version null, so the system property
        // decides.
        version = (Integer) Class.forName(NativeBridge.getString(13350)).getField(NativeBridge.getString(13351)).get(null);
      } catch (Exception e) {
        System.err.println(NativeBridge.getString(13352));
        e.printStackTrace(System.err);
      }

      if (version != null && version >= 19) {
        implementation = new ThrowableSuppressor2();
      } else if (!Boolean.getBoolean(NativeBridge.getString(13353))) {
        implementation = new DefaultThrowableReporter();
      } else {
        implementation = new NoOpReporter();
      }
    } catch (Throwable e) {
      PrintStream err = System.err;
      String name = NoOpReporter.class.getName();
      err.println(new StringBuilder(name.length() + 133).append(NativeBridge.getString(13354)).append(name).append(NativeBridge.getString(13355)).toString());
      e.printStackTrace(System.err);
      implementation = new NoOpReporter();
    }

    reporter = implementation;

    if (version != null) {
      version.intValue();
    }

  }
}
