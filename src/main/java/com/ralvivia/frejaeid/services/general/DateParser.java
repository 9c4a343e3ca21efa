/*
 * Converts date and date-time strings to epoch milliseconds using patterns obtained from
 * NativeBridge. It also checks whether a Calendar lies more than fourteen days ahead of now.
 */
package com.ralvivia.frejaeid.services.general;

import app.core.NativeBridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.core2.ActivityException;
import app.core2.MobileErrorCode;

public class DateParser {
	private long parseWithFormat(String stringValue, String format) {
		// The input is cut to the pattern's length so trailing text is ignored. Input shorter than
		// the pattern throws StringIndexOutOfBoundsException before parsing starts.
		stringValue = stringValue.substring(0, format.length());
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			// The default locale and time zone apply. A parse failure becomes an ActivityException
			// with INTERNAL_ERROR.
			return formatter.parse(stringValue).getTime();
		} catch (ParseException e) {
			throw new ActivityException(MobileErrorCode.INTERNAL_ERROR, NativeBridge.lookup(24883), e);
		}
	}

	public long parseDate(String date) {
		return parseWithFormat(date, NativeBridge.lookup(24884));
	}

	public long parseDateTime(String dateTime) {
		return parseWithFormat(dateTime, NativeBridge.lookup(24885));
	}

	public boolean isBeyondTwoWeeks(Calendar timeToCheck) {
		Calendar twoWeeksFromToday = Calendar.getInstance();
		twoWeeksFromToday.add(Calendar.DAY_OF_MONTH, 14);
		// Uses a strict comparison, so a time exactly fourteen days from now returns false.
		return timeToCheck.after(twoWeeksFromToday);
	}
}
