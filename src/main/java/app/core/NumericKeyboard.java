/*
 * Numeric keyboard view that binds to one editor and then builds its layout through rebuild.
 */
package app.core;

import android.app.Activity;
import android.inputmethodservice.Keyboard;

/**
 * A secure numerical keyboard
 */
public class NumericKeyboard extends BaseKeyboard
{
    public NumericKeyboard(Activity context, SecureEditText editText)
    {
        super(context);

        bindEditor(editText);
        rebuild();
    }

    @Override
    public final void rebuild()
    {
        // Each rebuild makes a new Keyboard from the numbers layout and then refreshes the view to
        // show it.
        setKeyboard(new Keyboard(context, layoutId("numbers")));

        // Set proper layout
        refreshLayout();
    }
}
