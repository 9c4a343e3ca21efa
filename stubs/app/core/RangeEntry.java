package app.core;

/**
 * Stands in for the protection library's foreground override message: the overriding app and its
 * installer (labels), the attack probability and our last foreground duration (values).
 */
public class RangeEntry extends ParamMessage {
    private final String firstLabel;
    private final String secondLabel;
    private final int firstValue;
    private final int secondValue;

    public RangeEntry(String firstLabel, String secondLabel, int firstValue, int secondValue) {
        super(MessageType.FOREGROUND_OVERRIDE);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }
}
