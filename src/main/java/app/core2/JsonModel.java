package app.core2;

/** A model object that writes itself as JSON through Gson. */
public abstract class JsonModel {
    /**
     * Gson writes the fields of the runtime class, so a subclass's fields are included.
     */
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
