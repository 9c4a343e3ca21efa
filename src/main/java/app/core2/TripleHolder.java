/*
 * Holds three Sections in final fields, taken from the first three array slots. A shorter array
 * throws ArrayIndexOutOfBoundsException, and extra slots are ignored.
 */
package app.core2;

public final class TripleHolder {
    private final Section first;
    private final Section second;
    private final Section third;

    public TripleHolder(Section[] anonymized) {
        this.first = anonymized[0];
        this.second = anonymized[1];
        this.third = anonymized[2];
    }

    public Section getFirst() {
        return this.first;
    }

    public Section getSecond() {
        return this.second;
    }

    public Section getThird() {
        return this.third;
    }
}
