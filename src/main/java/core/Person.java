package core;

import java.io.Serializable;

/** The person asking for shared control: name and photo (Base64). */
public class Person implements Serializable {
    private String firstName;
    private String lastName;
    private String avatar;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatar() {
        return avatar;
    }
}
