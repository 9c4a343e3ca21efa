package com.ralvivia.frejaeid.customviews.datePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.AutoRepeatActionButton;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DatePatternFormatter;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core2.PatternParser;
import app.core2.Strings;
import app.core2.Checks;
import app.core2.ViewIds;
import app.core2.ListUtils;

/**
 * The DatePicker component
 */
public final class DatePicker extends LinearLayout {

    /**
     * This field holds the dateFormatter
     * to be used by the component
     */
    private final DatePatternFormatter dateFormatter;

    /**
     * These fields hold the text views
     * representing the spinner fields
     */
    private TextView firstDateText;
    /**
     * The second and third text views are read back as month and year by getDateAsStringInFormat,
     * regardless of which field each column was configured with.
     */
    private TextView secondDateText;
    private TextView thirdDateText;

    /**
     * These fields hold the control buttons
     * for the spinners
     */
    private AutoRepeatActionButton firstIncrementButton;
    /**
     * The first column's buttons are AutoRepeatActionButton while the others are declared as
     * ImageButton, though the constructor casts all six to AutoRepeatActionButton.
     */
    private AutoRepeatActionButton firstDecrementButton;
    private ImageButton secondIncrementButton;
    private ImageButton secondDecrementButton;
    private ImageButton thirdIncrementButton;
    private ImageButton thirdDecrementButton;

    /**
     * These fields hold the layouts for
     * each of the spinners
     */
    private ViewGroup firstColumn;
    private ViewGroup secondColumn;
    private ViewGroup thirdColumn;

    /**
     * This field holds the root
     * layout of the configuration
     */
    private View rootView;

    /**
     * These fields hold the chosen values of the date
     * picker
     */
    private int chosenDay;
    /**
     * Zero based, 0 for January through 11 for December, matching java.util.Calendar.
     */
    private int chosenMonth;
    /**
     * Set from the startYear argument of configure, never parsed from the start value text.
     */
    private int chosenYear;

    /**
     * This field holds the format pattern given
     * when configuring the component
     */
    private String formatPattern;

    /**
     * This field holds the pattern used for parsing
     * the date and splitting it into its fields
     */
    private String datePattern;

    /**
     * Enum holding the possible values
     * for a field in the date format pattern
     */
    public enum DateFieldType {
        DAY,
        MONTH,
        YEAR
    }

    /**
     * Enum holding the possible directions to
     * step in
     */
    public enum StepDirection {
        INCREMENT,
        DECREMENT
    }

    /**
     * Constructor for the component
     *
     * @param context Context - the context of the component, given by the Android
     *                framework
     * @param attrs   AttributeSet - the set of attributes, given by the Android framework
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The framework inflation constructor is the only one, so this view cannot be built from
        // code without an AttributeSet.
        Checks.checkParameterNotNull(context, ___9.___78(6739));
        Checks.checkParameterNotNull(attrs, ___9.___78(6740));

        FeidApplication app = FeidApplication.getInstance();

        Checks.checkValueNotNull(app, ___9.___78(6741));

        // The formatter comes from the application object, so construction fails if it is not yet
        // available.
        dateFormatter = app.getDatePatternFormatter();
        // Both patterns hold the same placeholder until configure replaces them.
        formatPattern = this.datePattern = ___9.___78(6742);

        // This loads up the layout
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this);

        Checks.checkValueNotNull(rootView, ___9.___78(6743));

        // This initializes the UI views by setting references to
        // each of them. Some casting is necessary
        firstColumn = (LinearLayout) rootView.findViewById(ViewIds.firstDateColumn);

        Checks.checkValueNotNull(firstColumn, ___9.___78(6745));

        firstIncrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.incrementButton1);

        Checks.checkValueNotNull(firstIncrementButton, ___9.___78(6746));

        firstDateText = (TextView) rootView.findViewById(ViewIds.dateEditText1);

        Checks.checkValueNotNull(firstDateText, ___9.___78(6747));

        firstDecrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.decrementButton1);

        Checks.checkValueNotNull(firstDecrementButton, ___9.___78(6748));

        secondColumn = (LinearLayout) rootView.findViewById(ViewIds.secondDateColumn);

        Checks.checkValueNotNull(secondColumn, ___9.___78(6749));

        secondIncrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.incrementButton2);

        Checks.checkValueNotNull(secondIncrementButton, ___9.___78(6750));

        secondDateText = (TextView) rootView.findViewById(ViewIds.dateEditText2);

        Checks.checkValueNotNull(secondDateText, ___9.___78(6751));

        secondDecrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.decrementButton2);

        Checks.checkValueNotNull(secondDecrementButton, ___9.___78(6752));

        thirdColumn = (LinearLayout) rootView.findViewById(ViewIds.thirdDateColumn);

        Checks.checkValueNotNull(thirdColumn, ___9.___78(6753));

        thirdIncrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.incrementButton3);

        Checks.checkValueNotNull(thirdIncrementButton, ___9.___78(6754));

        thirdDateText = (TextView) rootView.findViewById(ViewIds.dateEditText3);

        Checks.checkValueNotNull(thirdDateText, ___9.___78(6755));

        thirdDecrementButton = (AutoRepeatActionButton) rootView.findViewById(
                ViewIds.decrementButton3);

        Checks.checkValueNotNull(thirdDecrementButton, ___9.___78(6756));

        // This disables the keyboard on the edit texts
        // since manual edit outside increment/decrement
        // is not supported
        ListUtils.listOf(firstDateText, secondDateText, thirdDateText);

        // A null key listener stops soft keyboard input, so the text only changes through the step
        // buttons.
        firstDateText.setKeyListener(null);
        secondDateText.setKeyListener(null);
        thirdDateText.setKeyListener(null);

        // These conditionals show the step buttons
        // of the columns that are visible
        if (firstColumn.getVisibility() == VISIBLE) {
            firstIncrementButton.setVisibility(VISIBLE);
            firstDecrementButton.setVisibility(VISIBLE);
        }

        if (secondColumn.getVisibility() == VISIBLE) {
            secondIncrementButton.setVisibility(VISIBLE);
            secondDecrementButton.setVisibility(VISIBLE);
        }

        if (thirdColumn.getVisibility() == VISIBLE) {
            thirdIncrementButton.setVisibility(VISIBLE);
            thirdDecrementButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Steps the field represented by the given date field up
     * and sets the result as the text of the given text view
     *
     * @param picker DatePicker - the date picker holding the field
     * @param targetTextView TextView - the spinner's text view to set
     *                       the result on
     * @param dateField DateField - the targeted field
     */
    public static final void increment(DatePicker picker, TextView targetTextView,
                                       DateField dateField) {

        StepDirection stepDirection = StepDirection.INCREMENT;

        // A field type outside the three cases does nothing; there is no default branch.
        switch (dateField.getType()) {
            case DAY:
                picker.stepDay(stepDirection, targetTextView);
                break;
            case MONTH:
                picker.stepMonth(stepDirection, targetTextView, dateField);
                break;
            case YEAR:
                picker.stepYear(stepDirection, targetTextView, dateField);
                break;
        }
    }

    /**
     * Steps the field represented by the given date field down
     * and sets the result as the text of the given text view
     *
     * @param picker DatePicker - the date picker holding the field
     * @param targetTextView TextView - the spinner's text view to set
     *                       the result on
     * @param dateField DateField - the targeted field
     */
    public static final void decrement(DatePicker picker, TextView targetTextView,
                                       DateField dateField) {

        StepDirection stepDirection = StepDirection.DECREMENT;

        switch (dateField.getType()) {
            case DAY:
                picker.stepDay(stepDirection, targetTextView);
                break;
            case MONTH:
                picker.stepMonth(stepDirection, targetTextView, dateField);
                break;
            case YEAR:
                picker.stepYear(stepDirection, targetTextView, dateField);
                break;
        }
    }

    /**
     * This method steps in the given direction for a day field,
     * where initially all days are allowed despite months and
     * leap years
     *
     * @param direction StepDirection - the direction to step in
     * @param targetTextView TextView - the spinner's text view to set
     *                       the result on
     */
    private void stepDay(StepDirection direction, TextView targetTextView) {
        // Days wrap around between 1 and 31
        int initialValue = chosenDay;
        // Starting at 31 makes a decrement from 1 wrap to 31 without a separate branch.
        int resultValue = 31;

        if (direction == StepDirection.INCREMENT) {
            // Wraps 31 to 1 on increment, so 31 is allowed in every month, including February.
            if (initialValue == 31) {
                resultValue = 1;
            } else {
                resultValue = initialValue + 1;
            }
        } else if (initialValue != 1) {
            resultValue = initialValue - 1;
        }

        chosenDay = resultValue;
        // Single digits are padded, so 7 shows as "07".
        String prunedDayText = dateFormatter.padTwoDigits(String.valueOf(resultValue));

        targetTextView.setText(prunedDayText);
    }

    /**
     * This method steps in the given direction for a month text
     * view
     *
     * @param direction StepDirection - the direction in which
     *                  to step
     * @param targetTextView TextView - the spinner's text view to set
     *                       the result on
     * @param dateField DateField - the date field to step
     */
    private void stepMonth(StepDirection direction, TextView targetTextView,
                           DateField dateField) {

        // Months are zero based and wrap around between 0 and 11
        int initialValue = chosenMonth;
        // Starting at 11 makes a decrement from 0 wrap to 11.
        int resultValue = 11;

        if (direction == StepDirection.INCREMENT) {
            resultValue = initialValue == 11 ? 0 : initialValue + 1;
        } else if (initialValue != 0) {
            resultValue = initialValue - 1;
        }

        chosenMonth = resultValue;

        Calendar calendar = Calendar.getInstance();
        // Day 1 is used so formatting the month name never rolls into the next month, as 31 would
        // for a 30 day month.
        calendar.set(chosenYear, chosenMonth, 1);

        // The field's own pattern decides whether the month shows as a number or a name.
        String result = new SimpleDateFormat(dateField.getValue()).format(calendar.getTime());

        Checks.checkValueNotNull(calendar, ___9.___78(6774));
        Checks.checkValueNotNull(result, ___9.___78(6775));

        targetTextView.setText(Strings.capitalize(
                result));
    }

    /**
     * This method steps in the given direction for a year text
     * view
     *
     * @param direction StepDirection - the direction in which
     *                  to step
     * @param targetTextView TextView - the spinner's text view to set
     *                       the result on
     * @param dateField DateField - the date field to step
     */
    private void stepYear(StepDirection direction, TextView targetTextView,
                          DateField dateField) {

        // Years do not go below 0
        int initialValue = chosenYear;
        int resultValue;

        if (direction == StepDirection.INCREMENT) {
            resultValue = initialValue + 1;
        } else if (initialValue == 0) {
            resultValue = 0;
        } else {
            resultValue = initialValue - 1;
        }

        chosenYear = resultValue;

        String originalDayFormat = dateField.getValue();

        boolean toDisplayTwoDigits =
                originalDayFormat != null && originalDayFormat.equalsIgnoreCase(
                        ___9.___78(6777));

        if (toDisplayTwoDigits) {
            // Two digit display keeps only the last two digits, so 2024 shows as "24" while
            // chosenYear stays 2024.
            int displayValue = resultValue % 100;
            targetTextView.setText(dateFormatter.padTwoDigits(
                    String.valueOf(displayValue)
            ));
        }
        else {
            targetTextView.setText(dateFormatter.padTwoDigits(String.valueOf(resultValue)));
        }
    }

    /**
     * This method sets the start values of the date picker
     * using the given default value
     *
     * @param startValue String - the start value of the date picker
     *                   as a formatted string date
     */
    private void setStartValues(String startValue) {
        try {
            String prunedDatePattern = dateFormatter.selectSeparator(this.datePattern);
            String resultTextRegex = ___9.___78(6778);
            String monthRegex = ___9.___78(6779);
            String yearRegex = ___9.___78(6784);
            String monthFormat1 = ___9.___78(6781);
            String monthFormat2 = ___9.___78(6782);

            // Both the pattern and the start value are split by the same separator expression, so
            // index i of each refers to the same field.
            PatternParser patternBuilder = new PatternParser(prunedDatePattern);

            List<String> fieldPatterns = patternBuilder.split(
                    this.datePattern, 0
            );

            List<String> fieldValues = patternBuilder.split(
                    startValue, 0
            );

            int index = 0;

            for(Object o : fieldValues) {
                String resultString = (String) o;
                // Throws if the start value has more parts than the pattern.
                String pattern = fieldPatterns.get(index);

                if (Strings.contains(pattern, resultTextRegex, false, 2, null)) {
                    chosenDay = Integer.parseInt(resultString);
                }
                else if (Strings.startsWith(pattern, monthRegex, true)) {
                    int absoluteMonth;
                    int zeroBasedMonth;

                    try {
                        // A numeric month such as "03" becomes 3, then 2 after the zero based
                        // shift.
                        absoluteMonth = Integer.parseInt(resultString);
                    }
                    catch (Exception ex) {
                        // Falls back to parsing the month as text
                        SimpleDateFormat monthParser = new SimpleDateFormat(monthFormat1);
                        String monthNumber = new SimpleDateFormat(monthFormat2).format(monthParser.parse(resultString));

                        absoluteMonth = Integer.parseInt(monthNumber);
                    }

                    zeroBasedMonth = absoluteMonth - 1;
                    chosenMonth = zeroBasedMonth;
                }
                else if (Strings.contains(pattern, yearRegex, false, 2, null)) {
                    // The year text comes from chosenYear, not from the start value, so configure
                    // must set chosenYear before this runs.
                    resultString = String.valueOf(chosenYear);
                }

                TextView targetTextView;

                // This sets the correct text view, only 3 exist so this
                // is a hard-wired map
                switch (index) {
                    case 0:
                        targetTextView = firstDateText;

                        targetTextView.setText(Strings.capitalize(
                                resultString));
                        break;
                    case 1:
                        targetTextView = secondDateText;

                        targetTextView.setText(Strings.capitalize(
                                resultString));
                        break;
                    case 2:
                        targetTextView = thirdDateText;

                        targetTextView.setText(Strings.capitalize(
                                resultString));
                        break;
                }

                index++;
            }
        } catch (Throwable thrown) {
            // Parse failures escape unwrapped as their checked types, not wrapped in a
            // RuntimeException.
            throw rethrow(thrown);
        }
    }

    /**
     * This method configures the component
     *
     * @param formatPattern String - the pattern in which the date
     *                      is to be formatted
     * @param startValue String - the default value as a formatted date
     * @param startYear int - the default year chosen
     */
    public final void configure(String formatPattern, String startValue, int startYear) {
        Checks.checkParameterNotNull(formatPattern,
                ___9.___78(6788));

        // Must be set before setStartValues, which reads chosenYear for the year column.
        this.chosenYear = startYear;

        String datePatternRegex = ___9.___78(6790);
        String datePatternPrefix = ___9.___78(6792);
        String invalidDatePatternMessage = ___9.___78(6811);
        String invalidYearDatePatternMessage = ___9.___78(6810);
        String yearPattern = ___9.___78(6793);

        // Validation runs against the placeholder datePattern from the constructor, not the
        // formatPattern argument, which only replaces it further down.
        String prunedDatePattern = dateFormatter.selectSeparator(this.datePattern);
        PatternParser patternParser = new PatternParser(prunedDatePattern);
        String parsedPattern = patternParser.replace(this.datePattern, datePatternRegex).toLowerCase();

        Checks.checkValueNotNull(parsedPattern,
                ___9.___78(6791));

        PatternParser fullPatternParser = new PatternParser(datePatternPrefix);
        boolean isDatePattern = fullPatternParser.matches(
                parsedPattern
        );

        if (!isDatePattern) {
            throw new IllegalArgumentException(invalidDatePatternMessage);
        }

        // A pattern without a year field is rejected before any state other than chosenYear
        // changes.
        if (!Strings.contains(parsedPattern, yearPattern, false, 2, null)) {
            throw new IllegalArgumentException(invalidYearDatePatternMessage);
        }

        // formatPattern stays as given for output, while datePattern may be rewritten below for
        // parsing and stepping.
        this.formatPattern = formatPattern;
        this.datePattern = formatPattern;

        // Adjusts the parse pattern unless the format
        // pattern already matches
        if (!Strings.startsWith(formatPattern,
                ___9.___78(6794), true)) {

            String formatPatternVal = ___9.___78(6795);
            String formatPatternReplacement = ___9.___78(6796);

            this.datePattern = Strings.replace(this.datePattern, formatPatternVal, formatPatternReplacement, false, 4, null);
        }

        String actualStartValue = startValue;

        // An empty or null start value falls back to today formatted with the adjusted
        // datePattern.
        if (startValue == null || startValue.length() == 0) {
            actualStartValue = new SimpleDateFormat(this.datePattern).format(new Date());
        }

        // Splits the date pattern into its day, month and year fields
        List<DateField> dateFields = new ArrayList<>();
        String fieldSeparatorPattern = this.dateFormatter.selectSeparator(this.datePattern);

        for (String fieldPattern : new PatternParser(fieldSeparatorPattern).split(this.datePattern, 0)) {
            DateField dateField;

            if (Strings.contains(fieldPattern, ___9.___78(6798), false, 2, null)) {
                dateField = new DateField(DateFieldType.DAY, fieldPattern);
            } else if (Strings.startsWith(fieldPattern, ___9.___78(6799), true)) {
                dateField = new DateField(DateFieldType.MONTH, fieldPattern);
            } else {
                // Parts that are none of day, month or year are dropped, so they get no column.
                if (!Strings.contains(fieldPattern, yearPattern, false, 2, null)) {
                    continue;
                }
                dateField = new DateField(DateFieldType.YEAR, fieldPattern);
            }

            dateFields.add(dateField);
        }

        // For each field configured, builds up the corresponding spinners
        // setting listeners for the increment/decrement buttons to step
        // the text view with the represented field
        int fieldIndex = 0;
        // Only the first three fields get columns; the order of fields in the pattern decides
        // which column steps which field.
        for (Object o : dateFields) {
            DateField dateField = (DateField) o;

            switch (fieldIndex) {
                case 0:
                    firstColumn.setVisibility(VISIBLE);

                    // Kind 0 increments and kind 1 decrements in the column listeners.
                    firstIncrementButton.setOnClickListener(
                            new FirstColumnClickListener(0, this, dateField));

                    firstDecrementButton.setOnClickListener(
                            new FirstColumnClickListener(1, this, dateField));
                    break;
                case 1:
                    secondColumn.setVisibility(VISIBLE);

                    secondIncrementButton.setOnClickListener(
                            new SecondColumnClickListener(0, this, dateField));

                    secondDecrementButton.setOnClickListener(
                            new SecondColumnClickListener(1, this, dateField));
                    break;
                case 2:
                    thirdColumn.setVisibility(VISIBLE);

                    thirdIncrementButton.setOnClickListener(
                            new ThirdColumnClickListener(0, this, dateField));

                    thirdDecrementButton.setOnClickListener(
                            new ThirdColumnClickListener(1, this, dateField));
                    break;
            }

            fieldIndex++;
        }

        Checks.checkValueNotNull(actualStartValue, ___9.___78(6809));

        // Runs after the listeners are set, so the text views start in step with chosenDay and
        // chosenMonth.
        setStartValues(actualStartValue);
    }

    /**
     * Returns the text view of the first spinner
     */
    public static final TextView getFirstDateText(DatePicker picker) {
        return picker.firstDateText;
    }

    /**
     * Returns the text view of the second spinner
     */
    public static final TextView getSecondDateText(DatePicker picker) {
        return picker.secondDateText;
    }

    /**
     * Returns the text view of the third spinner
     */
    public static final TextView getThirdDateText(DatePicker picker) {
        return picker.thirdDateText;
    }

    /**
     * Method for resolving the set date as a string
     *
     * @return String - the representation of the set date
     * as a string per the specified format
     */
    public final String getDateAsStringInFormat() {
        DatePatternFormatter formatter = dateFormatter;

        String format = formatPattern;
        String pattern = datePattern;

        String firstValue = firstDateText.getText().toString();
        String secondValue = secondDateText.getText().toString();
        String thirdValue = thirdDateText.getText().toString();

        String result = formatter.formatDate(format, pattern, firstValue, secondValue, thirdValue);

        return result;
    }

    /**
     * Getter method for getting the currently set
     * year of the component.
     *
     * @return int - if any year is set, this will be
     * returned, if not an uninitialized value is returned
     */
    public final int getChosenYear() {

        // Returns 0 if configure has not run.
        int resultYear = chosenYear;

        return resultYear;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is and the return
        // value is never reached.
        throw (T) thrown;
    }
}
