package common;

import android.widget.ImageView;

import app.core2.DocumentSpec;
import app.core2.InstructionsPresenter;

/** The document outline of the snapshot screen; drawn like the scanner's. */
public class TemplateRenderer extends InstructionsPresenter {

    public void setTemplate(ImageView view, DocumentSpec documentType) {
        // Drawn by the scanner's presenter, so both screens show the same outline.
        showTemplate(view, documentType);
    }

    public void setInstructions(ImageView view, DocumentSpec documentType, String countryCode) {
        // countryCode is passed on as is.
        showInstructions(view, documentType, countryCode);
    }
}
