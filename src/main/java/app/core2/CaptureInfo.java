/*
 * Describes the results reported for one capture: metadata, a timestamp and four state values.
 * Empty answers with defaults when no real capture result exists.
 */
package app.core2;

public interface CaptureInfo {


  Metadata getMetadata();


  long getTimestamp();


  AfState getAfState();


  AeState getAeState();


  AwbState getAwbState();


  FocusState getFlashState();

  /** Минимальная реализация, которая возвращает состояние по умолчанию. */
  final class Empty implements CaptureInfo {
    @Override
    public Metadata getMetadata() {
      // Empty has no metadata at all, so callers must handle a null here.
      return null;
    }

    @Override
    public long getTimestamp() {
      // -1 is the timestamp Empty reports for a capture that never happened.
      return -1;
    }

    @Override
    public AfState getAfState() {
      return AfState.UNKNOWN;
    }

    @Override
    public AeState getAeState() {
      return AeState.UNKNOWN;
    }

    @Override
    public AwbState getAwbState() {
      return AwbState.UNKNOWN;
    }

    @Override
    public FocusState getFlashState() {
      return FocusState.UNKNOWN;
    }
  }
}
