/*
 * Forwards clicks on the first column's step buttons to DatePicker.increment or decrement, with
 * the picker's first text view and the DateField that configure bound to that column.
 */
package com.ralvivia.frejaeid.customviews.datePicker;

import android.view.View;

public final class FirstColumnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object picker;
    public final Object dateField;

    public FirstColumnClickListener(int kind, Object picker, Object dateField) {
        this.kind = kind;
        this.picker = picker;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        // configure passes 0 for the increment button and 1 for decrement; any other kind reaches
        // throw null, raising a NullPointerException.
        switch (this.kind) {
            case 0: {
                DatePicker.increment((DatePicker) this.picker, DatePicker.getFirstDateText((DatePicker) this.picker), (DateField) this.dateField);
                break;
            }
            case 1: {
                DatePicker.decrement((DatePicker) this.picker, DatePicker.getFirstDateText((DatePicker) this.picker), (DateField) this.dateField);
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
