/*
 * Holds one avatar string exposed read-only through getAvatar.
 */
package app.core2;

public class UserProfile3 {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
