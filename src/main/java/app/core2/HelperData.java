package app.core2;

/** Response: the shared control helper's name and values. */
public class HelperData {
    private String name;
    private String surname;
    private String yValues;

    /**
     * Leaves every field null until the setters fill it.
     */
    public HelperData() {
    }

    /**
     * The values are stored as given; none is checked or trimmed.
     */
    public HelperData(String name, String surname, String yValues) {
        this.name = name;
        this.surname = surname;
        this.yValues = yValues;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getYValues() {
        return yValues;
    }

    public void setYValues(String yValues) {
        this.yValues = yValues;
    }

}
