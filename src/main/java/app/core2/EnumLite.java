package app.core2;

/** A protocol buffer enum value with its wire number. */
public interface EnumLite {
    /**
     * This number must stay fixed for each value once data holding it has been written.
     */
    int getNumber();
}
