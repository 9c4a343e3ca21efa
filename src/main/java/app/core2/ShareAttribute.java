package app.core2;

/** One piece of the user's data that a relying party asks to have shared, shown by its name. */
public class ShareAttribute {
    private String name;

    /**
     * The name stays null until setName is called.
     */
    public ShareAttribute() {
    }

    public ShareAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
