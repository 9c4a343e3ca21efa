package app.core2;

/** A named, tagged identifier with a numeric code. */
public abstract class Identifier {
    public abstract String getName();

    public abstract String getTag();

    /**
     * No range or uniqueness of the code is enforced here.
     */
    public abstract int getCode();
}
