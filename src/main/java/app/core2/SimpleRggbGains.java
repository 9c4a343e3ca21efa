package app.core2;

/** White-balance gains held as four values. */
final class SimpleRggbGains extends HeaderWrapper {
    private final float greenEven;
    private final float red;
    private final float blue;
    private final float greenOdd;

    /**
     * Arguments come as green-even, red, blue, green-odd; passing them in another order silently
     * swaps the channels.
     */
    SimpleRggbGains(float greenEven, float red, float blue, float greenOdd) {
        this.greenEven = greenEven;
        this.red = red;
        this.blue = blue;
        this.greenOdd = greenOdd;
    }

    @Override
    public float getBlue() {
        return blue;
    }

    @Override
    public float getGreenEven() {
        return greenEven;
    }

    @Override
    public float getGreenOdd() {
        return greenOdd;
    }

    @Override
    public float getRed() {
        return red;
    }
}
