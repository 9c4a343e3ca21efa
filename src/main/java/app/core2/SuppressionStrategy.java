package app.core2;

public final class SuppressionStrategy {

  /**
   * Chosen once in the static block and never changed afterwards.
   */
  private static final SuppressionBase strategy;

  static {
    SuppressionBase suppressionBase;
    Integer sdkVersion = null;
    try {
      // If the reflective read fails, sdkVersion stays null and the else branch decides.
      try {
        sdkVersion = (Integer) Class.forName(app.core.NativeBridge.___78(30133))
                .getField(app.core.NativeBridge.___78(30134)).get(null);
      } catch (Exception e) {
        System.err.println(app.core.NativeBridge.___78(30135));
        e.printStackTrace(System.err);
      }
      // Attempt to create throwable suppressor based on the sdk version which can be null
      if (sdkVersion != null && sdkVersion >= 19) {
        suppressionBase = new ThrowableSuppressor();
      } else {
        // Boolean.getBoolean reads a system property. If it is true, nothing is recorded.
        // Otherwise LegacySuppressor is used.
        boolean disableSuppressor = Boolean.getBoolean(app.core.NativeBridge.___78(30136));
        suppressionBase = disableSuppressor ? new NoOpSuppressionStrategy() : new LegacySuppressor();
      }
    } catch (Throwable t) {
      System.err.println(app.core.NativeBridge.___78(30137)
              + NoOpSuppressionStrategy.class.getName() + app.core.NativeBridge.___78(30138));
      t.printStackTrace(System.err);
      // If we can't fall back to anything better, use no-op as last resort
      suppressionBase = new NoOpSuppressionStrategy();
    }
    strategy = suppressionBase;
  }

  /**
   * With the no-op strategy, this call has no effect.
   */
  public static void addSuppressed(Throwable target, Throwable newSuppressed) {
    strategy.addSuppressed(target, newSuppressed);
  }

  /**
   * No-op suppression strategy used as final fallback.
   */
  static final class NoOpSuppressionStrategy extends SuppressionBase {
    public NoOpSuppressionStrategy() {}

    @Override
    public final void addSuppressed(Throwable target, Throwable newSuppressed) {}
  }
}
