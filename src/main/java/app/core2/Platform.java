/*
 * Lists two platforms, each holding a name string equal to its constant's name.
 */
package app.core2;

public enum Platform {
	IOS("IOS"),
	ANDROID("ANDROID");

	private final String name;

	Platform(String name) {
        this.name = name;
    }
}
