package app.core;

import android.app.Activity;
import android.inputmethodservice.Keyboard;

import java.util.HashMap;
import java.util.Locale;

public class LocalizedKeyboard extends BaseKeyboard
{
    /**
     * Shared by all instances and filled lazily by the first lookup.
     */
    private static HashMap<String, Integer> layoutsByLanguage;
    private static Integer fallbackLayout;
    private String languageCode = "";
    private Keyboard symbolsKeyboard, symbolsAltKeyboard, currentKeyboard;
    private int mode = 0;
    private String layoutName;

    public LocalizedKeyboard(Activity context, String languageCode, SecureEditText editText)
    {
        super(context);
        layoutName = languageCode;
        // Holds an ISO 639-2 three-letter code, while onLanguageChanged receives two-letter codes,
        // so the equality check there never matches a two-letter code such as "sv" and the layout
        // is reloaded on every call.
        this.languageCode = Locale.getDefault().getISO3Language();
        currentKeyboard = findKeyboard(languageCode);
        symbolsKeyboard = new Keyboard(context, layoutId("symbols"));
        symbolsAltKeyboard = new Keyboard(context, layoutId("symbols_alt"));

        bindEditor(editText);
        setMode(0);
        setShifted(false);
    }

    /**
     * Retrieve a supported keyboard layout.
     *
     * @param languageCode The letters that identify the host language
     * @return The proper keyboard layout definition
     */
    private Keyboard findKeyboard(String languageCode)
    {
        if(layoutsByLanguage == null)
        {
            initLayouts();
        }

        // An unknown code, such as a three-letter one, falls through to the US layout.
        Integer layout = layoutsByLanguage.get(languageCode);

        // Fall-back to the default layout, if a matching one can't be found
        if(layout == null)
        {
            layout = fallbackLayout;
        }

        return new Keyboard(context, layout);
    }

    /**
     * Initialize the static list of keyboard layouts.
     */
    private void initLayouts()
    {
        layoutsByLanguage = new HashMap<>();

        // The three Norwegian codes share a single layout.
        layoutsByLanguage.put("no", layoutId("letters_no"));    // Norsk
        layoutsByLanguage.put("nb", layoutId("letters_no"));    // Bokmål
        layoutsByLanguage.put("nn", layoutId("letters_no"));    // Nynorsk
        layoutsByLanguage.put("sv", layoutId("letters_se"));    // Svenska
        layoutsByLanguage.put("da", layoutId("letters_dk"));    // Dansk
        layoutsByLanguage.put("de", layoutId("letters_de"));    // Deutsch

        // All other languages fall back to the US layout
        fallbackLayout = layoutId("letters_us");
    }

    /**
     * Display a different keyboard letterset.
     *
     * @param keyboardMode 0 for letters, 1 for symbols, 2 for alternative symbols.
     */
    private void setMode(int keyboardMode)
    {
        // Modes other than 1 and 2 show the letters layout.
        Keyboard generatedKeyboard = currentKeyboard;

        switch(keyboardMode)
        {
            case 1:
                generatedKeyboard = symbolsKeyboard;
                break;

            case 2:
                generatedKeyboard = symbolsAltKeyboard;
                break;
        }

        setKeyboard(generatedKeyboard);
        refreshLayout();

        onKeyboardSet(getKeyboard());
        // The mode is stored only after the view is updated, so onKeyboardSet still sees the
        // previous mode.
        mode = keyboardMode;
    }

    /**
     * Toggle the state of the shift key.
     *
     * This will adjust the view accordingly.
     */
    @Override
    public final void toggleShift()
    {
        // Shift applies to letters only; on the symbol layouts it is ignored.
        if(mode != 0)
            return;

        // Toggle
        setShifted(!isShifted());
    }

    /**
     * Reset keyboard for the provided language.
     *
     * @param language The ISO 639-1 language identifier.
     */
    @Override
    public final void onLanguageChanged(String language)
    {
        if(languageCode.equals(language))
        {
            return;
        }

        Keyboard oldKeyboard = currentKeyboard;

        currentKeyboard = findKeyboard(language);
        layoutName = language;

        if(oldKeyboard != null)
        {
            // The shift state is carried over so that changing language does not drop an active
            // shift.
            currentKeyboard.setShifted(oldKeyboard.isShifted());
        }

        setMode(mode);
    }

    /**
     * Transition to the letters keyboard.
     */
    @Override
    public final void resetToLetters()
    {
        setMode(0);
        currentKeyboard.setShifted(false);
    }

    @Override
    public final void rebuild()
    {
        // Create new keyboard
        boolean wasShifted = false;
        Keyboard current = currentKeyboard;

        if(current != null)
        {
            wasShifted = current.isShifted();
        }

        // Rebuilt from the last language passed to onLanguageChanged, or the one the keyboard
        // was constructed with.
        currentKeyboard = findKeyboard(layoutName);
        currentKeyboard.setShifted(wasShifted);
        symbolsKeyboard = new Keyboard(context, layoutId("symbols"));
        symbolsAltKeyboard = new Keyboard(context, layoutId("symbols_alt"));
        setMode(mode);
    }

    @Override
    public final void toggleAltSymbols()
    {
        // Alternates between the two symbol layouts; from letters it goes to symbols.
        setMode(mode == 1 ? 2 : 1);
    }

    @Override
    public final void toggleSymbols()
    {
        // Any symbol layout returns to letters, and shift is cleared.
        setMode(mode == 0 ? 1 : 0);
        currentKeyboard.setShifted(false);
    }

    @Override
    public final void showLetters()
    {
        mode = 0;
        currentKeyboard.setShifted(false);
        setMode(mode);
    }
}
