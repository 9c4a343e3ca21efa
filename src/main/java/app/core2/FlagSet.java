package app.core2;

/** Four on/off flags of one namespace. */
public interface FlagSet {
    /**
     * The four flags are read independently; nothing here ties one to another.
     */
    boolean isFlagOne();
    boolean isFlagTwo();
    boolean isFlagThree();
    boolean isFlagFour();
}
