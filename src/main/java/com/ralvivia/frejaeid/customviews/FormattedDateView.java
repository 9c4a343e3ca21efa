package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.datePicker.DatePickerDialog;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DatePatternFormatter;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.core2.ActivityException;
import app.core2.ErrorCode;
import core.PatternSplitter;
import app.core2.StringBuilderFactory;
import core.StyleableAttrs;

/**
 * Implements a configurable view suitable for representing dates in some
 * formatted way. It is initialized with UI parameters having the
 * following possible options: 1) hint strings for the date parameters
 * 2) error message 3) date view format 4) enabled state
 */
public class FormattedDateView extends LinearLayout implements
        DatePickerDialog.DateSelectionListener {
    /**
     * Tag for debugging purposes
     */
    public static final String TAG = FormattedDateView.class.getSimpleName();
    private DatePickerDialog datePicker;
    private TextView firstParamView;
    private TextView secondParamView;
    private TextView thirdParamView;
    private TextView errorView;
    private OnFocusListener focusListener;
    private DateViewFormat format;
    private String errorMessage;
    /**
     * Reference year for the shown date. It is applied over the parsed year in
     * getSelectedDateAsCalendar, so the format may leave the year out and still yield a full date.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    private DatePatternFormatter service = FeidApplication.getInstance().getDatePatternFormatter();
    /**
     * Date format which will be used for all new instances of this view.
     */
    private String dateFormat = ___9.___78(29960);

    /**
     * Click listener to be registered for click action.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the picker on the current text and the reference year, so the dialog starts
            // from what the view already shows instead of today.
            datePicker.showWithDate(dateFormat, getFormattedDate(), year);

            if (focusListener != null) {
                focusListener.onFocus();
            }
        }

    };

    private OnDateChangedListener dateChangedListener;

    public interface OnDateChangedListener {
        void onDateChanged();
    }

    public interface OnFocusListener {
        /**
         * Callback method to be invoked when picker dialog triggered.
         */
        void onFocus();
    }

    enum DateViewFormat {
        NONE(0), EXPIRY_DATE(1), BIRTH_DATE(2);

        private int code;

        private DateViewFormat(int code) {
            this.code = code;
        }

        public static DateViewFormat fromCode(int id) {
            for (DateViewFormat format : DateViewFormat.values()) {
                if (format.code == id) {
                    return format;
                }
            }

            throw new IllegalArgumentException(
                    StringBuilderFactory.concat("Unknown date view format for id: ", id));
        }

    }

    /**
     * Creates the view from its XML attributes.
     */
    public FormattedDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs,
                StyleableAttrs.DatePickerField);
        String hintFirstParam = array
                .getString(2);
        String hintSecondParam = array
                .getString(4);
        String hintThirdParam = array
                .getString(5);
        errorMessage = array
                .getString(1);
        format = DateViewFormat.fromCode(array.getInt(
                0,
                DateViewFormat.NONE.code));
        boolean enabled = array.getBoolean(3, true);
        array.recycle();

        LinearLayout.inflate(context, R.layout.layout_formatted_date_view, this);

        // Initialize labels (first parameter)
        firstParamView = (TextView) findViewById(
                R.id.documentDetails_dateView_label_firstParam);
        firstParamView.setText(hintFirstParam);

        // Initialize labels (second parameter)
        secondParamView = (TextView) findViewById(
                R.id.documentDetails_dateView_label_secondParam);
        secondParamView.setText(hintSecondParam);

        // Initialize labels (third parameter)
        thirdParamView = (TextView) findViewById(
                R.id.documentDetails_dateView_label_thirdParam);
        thirdParamView.setText(hintThirdParam);

        // Initialize error message label
        errorView = (TextView) findViewById(
                R.id.document_details_dateView_errorLabel);
        errorView.setText(errorMessage);

        // Setup the date picker
        datePicker = new DatePickerDialog(getContext(), this);

        setOnClickListener(clickListener);
        setEnabled(enabled);
    }

    /**
     * Retrieves the current date from the view. The date is returned in form of
     * long value representing the number of milliseconds passed since
     * January 1, 1970, shifted by the default time zone offset.
     */
    public long getLocalTimeInMillis() {
        // An empty view is not an error and gives 0. Text that does not parse leaves the view
        // inconsistent and throws.
        if (!isValidDate()) {
            if (!getFormattedDate().isEmpty()) {
                // View contains an invalid date
                // This should never happen
                throw new IllegalStateException(
                        StringBuilderFactory.newBuilder(___9.___78(29965))
                                .append(getFormattedDate()).toString());
            }

            return 0;
        }

        long result;
        TimeZone tz;
        try {
            result = getSelectedDateAsCalendar().getTimeInMillis();
            tz = TimeZone.getDefault();
        } catch (Exception e) {
            // This should never happen
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
        }
        // Adds the default zone's offset at that instant. With a zone at UTC+1, local midnight
        // (epoch minus 3600000 ms) becomes epoch 0, so the value reads as local wall-clock time
        // and not as a UTC instant.
        return result + tz.getOffset(result);
    }

    /**
     * Sets the formatted date in this view and a reference year for the date.
     */
    public void setFormattedDate(String formattedDate, int year) {
        // The year is stored before the labels are filled, because the range checks below build
        // the calendar from this year.
        this.year = year;

        fillLabels(formattedDate);

        if (isValidDate()) {
            clearErrorState();

            // Additionally check the range for expiry and birth dates.
            if (format == DateViewFormat.EXPIRY_DATE) {
                // An expiry date must fall more than 14 days after now. A birth date must fall
                // before now.
                if (!isDateInRange(false)) {
                    showErrorMessage();
                } else {
                    clearErrorState();
                }
            }

            if (format == DateViewFormat.BIRTH_DATE) {
                if (!isDateInRange(true)) {
                    showErrorMessage();
                } else {
                    clearErrorState();
                }
            }
        } else {
            // Text that does not parse gets the invalid-date label and skips the range checks.
            // Those checks would throw on text that cannot be parsed.
            setErrorStateWithLabel(
                    getResources().getString(R.string.documentDetails_label_invalidDateError));
        }

        // Briefly request focus on this view
        setFocusableInTouchMode(true);
        // Focus is only possible while focusable in touch mode, so the flag is raised just for
        // this request and then cleared. After that, later taps open the picker instead of
        // focusing the view.
        requestFocus();
        setFocusableInTouchMode(false);

        // The listener fires after the labels and error state are updated, on valid and invalid
        // input alike.
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged();
        }
    }

    /**
     * Sets labels of this view from the XML resources files. Requires the
     * resource identifier for date format and labels.
     */
    public void setLabelsFromResources(int dateFormatResourceId,
            int labelsResourceId) {
        dateFormat = getResources().getString(dateFormatResourceId);
        // The separator pattern is taken from the date format, and the same pattern splits both
        // the label string and the format. Label i then pairs with field i of the format.
        String rgx = service.selectSeparator(dateFormat);

        String[] labels = getResources().getString(labelsResourceId).split(rgx);
        String[] paramTags = new PatternSplitter(service.selectSeparator(dateFormat))
                .split(dateFormat, 0).toArray(new String[0]);

        // A format with two fields hides the third label and clears its tag.
        bindLabel(firstParamView, labels, paramTags, 0);
        bindLabel(secondParamView, labels, paramTags, 1);
        bindLabel(thirdParamView, labels, paramTags, 2);
    }

    /** Same as setLabelsFromResources(dateFormatResourceId, labelsResourceId). */
    public void setDateFormat(int dateFormatResourceId, int labelsResourceId) {
        setLabelsFromResources(dateFormatResourceId, labelsResourceId);
    }

    /**
     * Display error message using a predefined label.
     */
    public void showErrorMessage() {
        errorView.setText(errorMessage);
        setErrorState(true);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Displays error message in this view with the specified label. Primary use
     * is for showing invalid date errors.
     */
    public void setErrorStateWithLabel(String label) {
        errorView.setText(label);
        setErrorState(true);
        errorView.setVisibility(View.VISIBLE);
    }

    private void fillLabels(String formattedDate) {
        String separator = service.selectSeparator(dateFormat);
        // Needs at least two parts, or get(1) throws. With only two parts, the third label keeps
        // its earlier text.
        List<String> paramList = new PatternSplitter(separator).split(formattedDate, 0);

        firstParamView.setText(paramList.get(0));
        secondParamView.setText(paramList.get(1));
        if (paramList.size() == 3) {
            thirdParamView.setText(paramList.get(2));
        }
    }

    private void bindLabel(TextView label, String[] labels, String[] params,
            int labelIndex) {
        // labels is indexed by params' length only. A label string with fewer parts than the
        // format would throw here.
        if (labelIndex < params.length) {
            label.setVisibility(VISIBLE);
            label.setHint(labels[labelIndex]);
            label.setTag(params[labelIndex]);
        } else {
            label.setVisibility(GONE);
            label.setHint(___9.___78(29964));
            label.setTag(null);
        }
    }

    private String getFormattedDate() {
        // Rebuilds the date text from the three labels in the order of the current format.
        return service.formatDate(dateFormat, dateFormat,
                firstParamView.getText().toString(),
                secondParamView.getText().toString(),
                thirdParamView.getText().toString());
    }

    private Calendar getSelectedDateAsCalendar() {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            Date date = formatter.parse(getFormattedDate());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(date.getTime());
            // Overrides the parsed year with the stored one, e.g. "12-05" parsed under a year-less
            // format becomes 12 May of the stored year.
            c.set(Calendar.YEAR, year);
            return c;
        } catch (ParseException e) {
            // Callers reach this only after isValidDate, except isDateInRange, which throws here
            // on unparsable text.
            throw new ActivityException(ErrorCode.INTERNAL_ERROR,
                    ___9.___78(29961), e);
        }
    }

    private void clearErrorState() {
        setErrorState(false);
        errorView.setVisibility(View.INVISIBLE);
    }

    private void setErrorState(boolean selected) {
        firstParamView.setSelected(selected);
        secondParamView.setSelected(selected);
        thirdParamView.setSelected(selected);
        setSelected(selected);
    }

    /**
     * Checks if date in formatted view is in range.
     *
     * @param past
     *        Checks in future/past parameter.
     * @return True if conditions are fulfilled, else false.
     */
    public boolean isDateInRange(boolean past) {
        Calendar dueDate = Calendar.getInstance();
        Calendar selectedDate = getSelectedDateAsCalendar();
        if (!past) {
            // Expiry check: the date must lie more than 14 days ahead of now. The birth-date check
            // compares against now.
            dueDate.add(Calendar.DAY_OF_MONTH, 14);
        }
        return past ? selectedDate.before(dueDate) : selectedDate.after(dueDate);
    }

    /**
     * Removes any applied error pattern.
     */
    public void clearError() {
        setErrorState(false);
    }

    /**
     * @return Error labels text view.
     */
    public TextView getErrorLabelTextView() {
        return errorView;
    }

    /**
     * @return First parameter text view.
     */
    public TextView getFirstDateParamTextView() {
        return firstParamView;
    }

    /**
     * @return Second parameter text view.
     */
    public TextView getSecondDateParamTextView() {
        return secondParamView;
    }

    /**
     * @return Third parameter text view.
     */
    public TextView getThirdDateParamTextView() {
        return thirdParamView;
    }

    /**
     * Checks if birth date in formatted view is in the past.
     *
     * @return True if conditions are fulfilled, else false.
     */
    public boolean isBirthDateInPast() {
        return isDateInRange(true);
    }

    @Override
    public boolean isEnabled() {
        // Counts as enabled only while all three fields are enabled. This matches the overridden
        // setEnabled, which updates the fields but not the layout's own flag.
        return firstParamView.isEnabled() && secondParamView.isEnabled()
                && thirdParamView.isEnabled();
    }

    /**
     * Check if a valid date is represented by this view.
     */
    public boolean isValidDate() {
        String date = getFormattedDate();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            // Strict parsing rejects values such as day 32 instead of rolling them into the next
            // month.
            formatter.setLenient(false);
            formatter.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets date in formatted date view from specified long date parameter.
     *
     * @param date
     *        Date, in milliseconds, to be set.
     */
    public void setDate(long date) {
        Calendar c = Calendar.getInstance();
        // A date of 0 leaves the labels unchanged and resets the year to the current one.
        if (date != 0) {
            String formattedDate = new SimpleDateFormat(dateFormat)
                    .format(new Date(date));
            fillLabels(formattedDate);

            c.setTimeInMillis(date);
        }

        year = c.get(Calendar.YEAR);
    }

    public void setDatePickerTitle(String title) {
        datePicker.setLabelText(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        firstParamView.setEnabled(enabled);
        secondParamView.setEnabled(enabled);
        thirdParamView.setEnabled(enabled);
        // Removing the listener is what stops the picker from opening while the view is disabled.
        setOnClickListener(enabled ? clickListener : null);
    }

    /**
     * Sets OnDateChangedListener on this view.
     *
     * @param listener
     *        The OnDateChangedListener listener to be set.
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    /**
     * Sets OnFocusListener on this view.
     *
     * @param listener
     *        The OnFocusListener listener to be set.
     */
    public void setOnFocusListener(OnFocusListener listener) {
        this.focusListener = listener;
    }

}
