package app.core2;

public class Measurement {
    public final int index;
    public final float scaleX;
    public final float scaleY;

    /**
     * identifier is stored as index, and x and y as scaleX and scaleY.
     */
    public Measurement(int identifier, float x, float y){
        this.index = identifier;
        this.scaleX = x;
        this.scaleY = y;
    }
}
