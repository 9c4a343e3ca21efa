package app.core2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Draws where the document goes in the camera view: a rounded outline shaped like the document
 * (a passport page or an ID card), and the same outline, fainter, as the animated hint.
 */
public class InstructionsPresenter {
    static final int STROKE_WIDTH = 6;
    static final float CORNER_RADIUS = 24f;

    protected GradientDrawable outline(DocumentSpec documentType, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Passport corners are half as round: 12 instead of 24.
        drawable.setCornerRadius(documentType == DocumentSpec.PASSPORT ? CORNER_RADIUS / 2 : CORNER_RADIUS);
        // The stroke is 6 pixels; alpha 255 gives the solid template, and 160 gives the hint at
        // about 63% opacity.
        drawable.setStroke(STROKE_WIDTH, Color.argb(alpha, 255, 255, 255));
        // The transparent fill leaves the camera preview visible inside the outline.
        drawable.setColor(Color.TRANSPARENT);
        return drawable;
    }

    public void showTemplate(ImageView view, DocumentSpec documentType) {
        view.setImageDrawable(outline(documentType, 255));
    }

    /** The hint shown before scanning; the country is kept for country-specific hints. */
    public void showInstructions(ImageView view, DocumentSpec documentType, String countryCode) {
        view.setImageDrawable(outline(documentType, 160));
    }
}
