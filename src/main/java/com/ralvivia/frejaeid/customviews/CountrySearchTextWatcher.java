package com.ralvivia.frejaeid.customviews;

import android.text.Editable;

import com.ralvivia.frejaeid.activities.registration.basic.ChooseCountryActivity;

import app.core2.TextWatcherBase;

/**
 * Text watcher implemented to detect changes in the CountrySearchField
 */
public class CountrySearchTextWatcher extends TextWatcherBase {
    /**
     * Text field to monitor.
     */
    public final CountrySearchField searchField;

    /**
     * Creates a watcher for the given field.
     *
     * @param searchField
     *        Text field to monitor
     */
    public CountrySearchTextWatcher(CountrySearchField searchField) {
        this.searchField = searchField;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The search listener must be a ChooseCountryActivity, or the cast throws.
        if (searchField.getSearchListener() != null) {
            ((ChooseCountryActivity) searchField.getSearchListener())
                    .onSearchTextChanged();
        }
    }

}
