/*
 * Shows one document type, with a name and an image taken from XML attributes, and exposes the
 * name in upper case along with the DocumentSpec found for the attribute's numeric id.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.DocumentSpec;
import common.Styleables;

public class DocumentTypeItemView extends RelativeLayout {

    private String docName;

    private DocumentSpec docType;

    public DocumentTypeItemView(Context context, AttributeSet attrs) {//NOSONAR
        super(context, attrs);
        TypedArray styleableAttributes =
                context.obtainStyledAttributes(attrs, Styleables.DocumentTypeItemView);
        // The indices are positions in Styleables.DocumentTypeItemView. The name is at index 4,
        // the drawable at index 2, and the type number at index 5, which defaults to 1 when it is
        // not set.
        String docName = styleableAttributes.getString(4);
        Drawable img = styleableAttributes.getDrawable(2);
        int docTypeNumber = styleableAttributes.getInt(5, 1);
        // The attributes are recycled once all values have been read, before the layout is
        // inflated.
        styleableAttributes.recycle();

        inflate(context, R.layout.layout_document_type_item, this);

        TextView documentTypeTextView = (TextView) this.findViewById(R.id.chooseDocument_documentType);
        documentTypeTextView.setText(docName);

        ImageView image = (ImageView) this.findViewById(R.id.chooseDocument_documentImage);
        image.setImageDrawable(img);

        docType = DocumentSpec.fromId(docTypeNumber);
        // The name attribute must be set, or toUpperCase throws a NullPointerException. The field
        // keeps the upper-case name (default locale) while the label shows the name as written.
        this.docName = docName.toUpperCase();
    }

    public String getDocName() {
        return docName;
    }

    public DocumentSpec getDocType() {
        return docType;
    }
}
