/*
 * Integer constants named after card view attributes, each declared zero, except cardViewStyle,
 * which the static initializer assigns before passing the class to NativeBridge.___92.
 */
package app.core2;

import app.core.NativeBridge;

public final class CardViewAttributes {

	static {
		// cardViewStyle is a blank final, so it must be assigned here exactly once during class
		// initialization.
		cardViewStyle = 0;
		NativeBridge.___92(CardViewAttributes.class, 213);
	}

	public static final int cardBackgroundColor = 0;

	public static final int cardCornerRadius = 0;

	public static final int cardElevation = 0;

	public static final int cardMaxElevation = 0;

	public static final int cardPreventCornerOverlap = 0;

	public static final int cardUseCompatPadding = 0;

	public static final int cardViewStyle;

	public static final int contentPadding = 0;

	public static final int contentPaddingBottom = 0;

	public static final int contentPaddingLeft = 0;

	public static final int contentPaddingRight = 0;

	public static final int contentPaddingTop = 0;
}
