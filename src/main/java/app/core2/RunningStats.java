package app.core2;

/** Running count, mean, minimum and maximum of a stream of values. */
public final class RunningStats {
    private int count;
    private float mean;
    /**
     * The first value replaces both extremes. With no values, min stays above max.
     */
    private float min = Float.MAX_VALUE;
    private float max = -Float.MAX_VALUE;

    public void add(float value) {
        count++;
        // Incremental mean. Example: mean 2 after one value; adding 4 gives 2 + (4 - 2) / 2 = 3.
        mean += (value - mean) / count;
        min = Math.min(min, value);
        max = Math.max(max, value);
    }

    public int getCount() {
        return count;
    }

    public float getMean() {
        return mean;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
