/*
 * Abstract MatrixTransform that also carries a mode picked by index from the values() array of the
 * mode's enum type.
 */
package app.core2;

public abstract class RecognitionModeBase extends MatrixTransform {
  public com.microblink.view.recognition.a mode;

  public RecognitionModeBase(int i, float[] fArr) {
    super(fArr);
    // An index outside the enum's range throws ArrayIndexOutOfBoundsException.
    this.mode = com.microblink.view.recognition.a.values()[i];
  }

  public final com.microblink.view.recognition.a getMode() {
    return this.mode;
  }
}
