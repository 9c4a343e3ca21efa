/*
 * Computes whole-year ages from birth dates and sorts a birth date into one of three age bands. A
 * birth date can arrive as a string with its own pattern or as epoch milliseconds. Both
 * computations read the system clock and the default calendar and time zone, so results depend on
 * when and where they run. The constructor requires a non-null DateParser, and each public
 * computation checks that the field is still set before working.
 */
package com.ralvivia.frejaeid.services.general;

import app.core.NativeBridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core2.ActivityException;
import app.core2.Checks;
import app.core2.ErrorCode;

public final class AgeCalculator {
	private final DateParser dateParser;

	/**
	 * Parses birthDate with the given SimpleDateFormat pattern in the default locale. The elapsed
	 * milliseconds since birth are then treated as an instant after the epoch, and that instant's
	 * year minus 1970 is returned. Example: an elapsed span of a little over 30 years lands in
	 * year 1970 + 30, so 30 is returned. A ParseException is rethrown as an ActivityException with
	 * INTERNAL_ERROR.
	 */
	public final int calculateAgeInYears(String dateformat, String birthDate) {
		try {
			Date parsedBirthDate = new SimpleDateFormat(dateformat, Locale.getDefault()).parse(birthDate);
			if (this.dateParser == null) {
				throw null;
			}
			long currentTime = System.currentTimeMillis();
			Checks.checkNotNullExpressionValue(parsedBirthDate, NativeBridge.lookup(2047));
			long birthTime = parsedBirthDate.getTime();
			long difference = currentTime - birthTime;
			Date ageDate = new Date(difference);
			Calendar calendar = Calendar.getInstance();
			Checks.checkNotNullExpressionValue(calendar, NativeBridge.lookup(2048));
			calendar.setTimeInMillis(ageDate.getTime());
			return calendar.get(Calendar.YEAR) - 1970;
		} catch (ParseException e) {
			throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
		}
	}

	/**
	 * Starts from the difference in calendar years and subtracts one if this year's birthday has
	 * not yet come. Example: born on day 15 of a month, checked on day 14 of the same month
	 * thirteen years later, gives 13 - 1 = 12, which falls in the middle band.
	 */
	public final AgeGroup getAgeGroup(long birthDate) {
		if (this.dateParser == null) {
			throw null;
		}
		long currentTime = System.currentTimeMillis();
		Calendar currentDateCal = Calendar.getInstance();
		currentDateCal.setTimeInMillis(currentTime);
		Calendar birthDateCal = Calendar.getInstance();
		birthDateCal.setTimeInMillis(birthDate);
		int ageYears = currentDateCal.get(Calendar.YEAR) - birthDateCal.get(Calendar.YEAR);
		boolean hasNotPassedBirthdayMonth = birthDateCal.get(Calendar.MONTH) > currentDateCal.get(Calendar.MONTH);
		boolean hasNotPassedDayInBirthdayMonth = birthDateCal.get(Calendar.MONTH) == currentDateCal.get(Calendar.MONTH) && birthDateCal.get(Calendar.DAY_OF_MONTH) > currentDateCal.get(Calendar.DAY_OF_MONTH);
		if (hasNotPassedBirthdayMonth || hasNotPassedDayInBirthdayMonth) {
			ageYears--;
		}
		// Band limits are exclusive upper bounds: 0 to 7 is the first band, 8 to 12 the second,
		// and 13 or more the last.
		if (ageYears < 8) {
			return AgeGroup.UNDER_EIGHT_YEARS_OLD;
		}
		if (ageYears < 13) {
			return AgeGroup.BETWEEN_EIGHT_AND_THIRTEEN_YEARS_OLD;
		}
		return AgeGroup.THIRTEEN_AND_ABOVE_YEARS_OLD;
	}

	/**
	 * Checks rejects a null DateParser here, so a created instance always holds one.
	 */
	public AgeCalculator(DateParser dateParser) {
		Checks.checkNotNullParameter(dateParser, NativeBridge.lookup(2046));
		this.dateParser = dateParser;
	}

	/**
	 * Age bands returned by getAgeGroup; the value 13 falls in the last band, not the middle one.
	 */
	public enum AgeGroup {
		UNDER_EIGHT_YEARS_OLD,
		BETWEEN_EIGHT_AND_THIRTEEN_YEARS_OLD,
		THIRTEEN_AND_ABOVE_YEARS_OLD
	}

	/**
	 * Same result as calculateAgeInYears, including its exceptions.
	 */
	public final int calculateAge(String dateformat, String birthDate) {
		return calculateAgeInYears(dateformat, birthDate);
	}
}
