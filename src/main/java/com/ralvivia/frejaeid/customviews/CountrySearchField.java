/*
 * An edit text that is used both to search for a country and to show the chosen one. In its
 * activated state it cannot take focus by touch and asks the activity to show the country list.
 * Tapping it while activated starts a new search, which clears the text and the country, focuses
 * the field and opens the soft keyboard. setCountry writes the country's name without the text
 * watcher seeing it and then deactivates the field. The listener is always cast to
 * ChooseCountryActivity, so any listener that is set must be that activity.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.ralvivia.frejaeid.activities.registration.basic.ChooseCountryActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Country;
import app.core2.TextWatcherBase;

public class CountrySearchField extends androidx.appcompat.widget.AppCompatEditText
{

    private SearchListener searchListener;
    /**
     * Kept in a field so that setCountry can detach it while writing text from code.
     */
    private TextWatcherBase textWatcher;
    private Country country;

    public interface SearchListener
    {
        void onSearchTextChanged();
    }

    public CountrySearchField(Context context, AttributeSet attrs) //NOSONAR
    {
        super(context, attrs);

        setImeOptions(EditorInfo.IME_ACTION_DONE);
        int spacingUnit = (int) getResources().getDimension(R.dimen.grid_1x);
        int padding = spacingUnit * 2;
        // The padding is based on the grid unit: with an 8 px unit, left, top and bottom get 16 px
        // and the right side gets 40 px.
        setPadding(padding, padding, spacingUnit * 5, padding);
        setSingleLine(true);

        setBackgroundResource(R.drawable.background_country_searchfield);

        // The field starts neither activated nor focusable by touch, so the first tap goes to the
        // click listener and not to text entry.
        deactivate();

        textWatcher = new CountrySearchTextWatcher(this);
        addTextChangedListener(textWatcher);

        // A tap while activated starts a new search, and a tap on an inactive field without focus
        // activates it. A tap while typing, when the field is focused but not activated, does
        // nothing.
        setOnClickListener(view ->
        {
            if (isActivated())
            {
                resetSearch();
            }
            else if (!hasFocus())
            {
                activate();
            }
        });

        // Done clears the search in the activity and activates the field, and the action is
        // consumed. Any other action returns false so the default handling still runs.
        setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                if (searchListener != null)
                {
                    ((ChooseCountryActivity) searchListener).onSearchCleared();
                }
                activate();
                return true;
            }
            return false;
        });
    }

    private void resetSearch()
    {
        setActivated(false);
        // getCountry returns null from here until setCountry is called again. The text watcher
        // stays attached, so it also sees this reset text.
        country = null;
        setText(NativeBridge.decodeString(25889));

        // activate and deactivate both turn off touch focus, so it must be turned back on before
        // requestFocus can succeed.
        setFocusableInTouchMode(true);
        requestFocus();
        if (searchListener != null)
        {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
        }
    }

    public SearchListener getSearchListener()
    {
        return searchListener;
    }

    public void activate()
    {
        setActivated(true);
        setFocusableInTouchMode(false);
        clearFocus();
        if (searchListener != null)
        {
            ((ChooseCountryActivity) searchListener).showCountryList();
        }
    }

    public void deactivate()
    {
        setActivated(false);
        setFocusableInTouchMode(false);
        clearFocus();
    }

    public Country getCountry()
    {
        return country;
    }

    public void setCountry(Country country)
    {
        this.country = country;

        removeTextChangedListener(textWatcher);
        // country must not be null, because toString would throw. The watcher is detached for this
        // one write so it does not see this text change made from code.
        setText(country.toString());
        addTextChangedListener(textWatcher);

        deactivate();
    }

    public void setSearchListener(SearchListener searchListener)
    {
        this.searchListener = searchListener;
    }
}
