package app.core2;

public class DecodeOutput {

    private final Provider text;
    private final Choice[] points;

    public DecodeOutput(Provider result, Choice[] resultPoints) {
        this.text = result;
        this.points = resultPoints;
    }

    public final Provider getText() {
        return this.text;
    }

    public final Choice[] getPoints() {
        return this.points;
    }
}
