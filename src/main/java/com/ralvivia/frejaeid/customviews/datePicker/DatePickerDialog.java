package com.ralvivia.frejaeid.customviews.datePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.mobile.frejaeid.R;

/**
 * <br><br>
 * Purpose:
 * <br>
 * This class creates the UI and its behavior for the date picker
 * dialog
 */
public class DatePickerDialog extends AlertDialog {

    /**
     * Listener for handling date selection
     */
    public interface DateSelectionListener {
    }

    /**
     * This field holds the date picker element
     */
    private DatePicker datePicker;

    /**
     * These fields holds the view elements necessary
     * for the dialog
     */
    private ImageView doneButton;
    private ImageView cancelButton;

    /**
     * This field holds the text of the label
     */
    private String labelText;

    /**
     * This field holds a reference to the
     * listener
     */
    private DateSelectionListener listener;

    /**
     * Constructor for the date selection dialog
     *
     * @param context Context - the context of the dialog
     * @param listener DateSelectionListener - the listener notified of the chosen date
     */
    public DatePickerDialog(Context context, DateSelectionListener listener) {
        super(context);

        this.listener = listener;

        // The dialog closes only through the done or cancel buttons, not by back press or an
        // outside touch.
        setCancelable(false);
    }

    /**
     * Setter for the label text of the date picker
     *
     * @param labelText String - the new label text
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    /**
     * This method shows the dialog and configures the date picker
     *
     * @param formatPattern String - the pattern in which the date
     *                      is to be formatted
     * @param startValue String - the default value as a formatted date
     * @param startYear int - the default year chosen
     */
    public void showWithDate(String formatPattern, String startValue,
                             int startYear) {

        // show must come first because onCreate runs during it and assigns datePicker; configuring
        // earlier would hit a null picker.
        super.show();

        datePicker.configure(formatPattern, startValue, startYear);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_dialog);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        datePicker = (DatePicker) findViewById(R.id.datePicker);

        TextView dateLabel = (TextView) findViewById(R.id.datePicker_label_expiryDate);

        // A null or empty label keeps the text from the layout.
        if (!MediaSessionCompat.isNullOrEmpty(labelText)) {
            dateLabel.setText(labelText);
        }

        cancelButton = (ImageView) findViewById(R.id.datePicker_button_cancel);
        cancelButton.setOnClickListener(v -> cancel());

        doneButton = (ImageView) findViewById(R.id.datePicker_button_done);
        doneButton.setOnClickListener(v -> {
            if (listener != null) {
                String result = datePicker.getDateAsStringInFormat();
                int year = datePicker.getChosenYear();

                ((FormattedDateView)listener).setFormattedDate(result, year);
            }

            // Dismisses even with no listener, so the date is then discarded.
            dismiss();
        });
    }
}
