package app.core2;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Holds one int whose reads and writes synchronize on a private lock, so threads see each other's
 * latest write.
 */
public class SyncedInt {
  private final Object lock = new Object();
  private int value;

  /**
   * The value starts as defaultValue; the characteristics argument is not stored.
   */
  public SyncedInt(CameraCharacteristics chars, int defaultValue) {
    value = defaultValue;
  }

  public int getValue() {
    synchronized (lock) {
      return value;
    }
  }

  public void setValue(int value) {
    synchronized (lock) {
      this.value = value;
    }
  }
}
