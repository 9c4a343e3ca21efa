package app.core2;

/** Base for {@link RggbGains} implementations. */
public abstract class HeaderWrapper implements RggbGains {
  /**
   * Creates a copy of the given gains.
   *
   * @param headGains the gains to copy.
   * @return the copied gains.
   */
  public static RggbGains wrap(
      final RggbGains headGains) {
    // This builds a new SimpleRggbGains whatever the runtime type of headGains.
    return new SimpleRggbGains(headGains.getGreenEven(), // Green-Even.
        headGains.getRed(), // Red.
        headGains.getBlue(), // Blue.
        headGains.getGreenOdd()); // Green-Odd.
  }
}
