/*
 * Decides whether a span of text reads right to left. Each public Directionality constant pairs an
 * optional detector with a fallback value. isRtl checks the range, asks the detector, and returns
 * the fallback when there is no detector or the detector reports UNKNOWN. The first-strong
 * detector scans forward until directionOf maps a character's Unicode directionality to LTR or
 * RTL.
 */
package app.core2;

public final class BidiUtil {

  private static class FirstStrongDetector implements Heuristic {

    public static final FirstStrongDetector INSTANCE = new FirstStrongDetector();

    @Override
    public int detect(CharSequence string, int curPos, int endPos) {
      int result = UNKNOWN;
      int index = curPos;
      // The third argument is a count, so the exclusive end is start plus count; start 3 and count
      // 4 scan indices 3 to 6.
      int count = endPos + index;

      int curChar;
      // Characters that directionOf maps to UNKNOWN, such as spaces or digits, are skipped. If the
      // whole span has none that map to LTR or RTL, the result stays UNKNOWN.
      while (index < count && result == UNKNOWN) {
        curChar = Character.getDirectionality(string.charAt(index));
        result = BidiUtil.directionOf(curChar);
        ++index;
      }

      return result;
    }
  }

  private interface Heuristic {
    
    int detect(CharSequence string, int start, int count);
  }

  private static class FixedDirection extends AbstractDirectionality {

    private final boolean rtl;

    public FixedDirection(Heuristic heuristic, boolean isRtl) {
      super(heuristic);
      this.rtl = isRtl;
    }

    @Override
    public boolean defaultValue() {
      return this.rtl;
    }
  }

  abstract static class AbstractDirectionality implements Directionality {

    private final Heuristic heuristic;

    @Override
    public boolean isRtl(CharSequence charSequence, int i, int i2) {
      // i is the start and i2 the count. Writing the test as length minus count avoids adding i
      // and i2. With length 5, start 3 and count 3, 5 - 3 < 3 holds, so the range is rejected.
      if (i < 0 || i2 < 0 || charSequence.length() - i2 < i) {
        throw new IllegalArgumentException();
      }
      Heuristic heuristic = this.heuristic;
      if (heuristic == null) {
        return defaultValue();
      }
      // The detector returns one of the codes RTL, LTR or UNKNOWN, so the default branch is the
      // UNKNOWN case.
      switch (heuristic.detect(charSequence, i, i2)) {
        case RTL:
          return true;
        case LTR:
          return false;
        default:
          return defaultValue();
      }
    }

    public AbstractDirectionality(Heuristic heuristic) {
      this.heuristic = heuristic;
    }

    public abstract boolean defaultValue();
  }

  /**
   * The NO_HEURISTIC constants have no detector, so after the range check they return their fixed
   * value whatever the text holds.
   */
  public static final Directionality NO_HEURISTIC_LTR = new FixedDirection(null, false);
  public static final Directionality NO_HEURISTIC_RTL = new FixedDirection(null, true);
  public static final Directionality FIRST_STRONG_LTR =
      new FixedDirection(FirstStrongDetector.INSTANCE, false);
  public static final Directionality FIRST_STRONG_RTL =
      new FixedDirection(FirstStrongDetector.INSTANCE, true);
  
  /**
   * The detectors and isRtl use these codes: RTL 0, LTR 1 and UNKNOWN 2.
   */
  static final int UNKNOWN = 2;
  private static final int LTR = 1;
  private static final int RTL = 0;

  /**
   * Explicit embedding and override marks count as strong, just like plain letters. Every other
   * directionality class returns UNKNOWN.
   */
  public static int directionOf(int direction) {
    switch (direction) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        return LTR;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        return RTL;
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
        return LTR;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
        return RTL;
    }

    return UNKNOWN;
  }
}
