package com.ralvivia.frejaeid.services.general;

/**
 * Checks the check digit of a Swedish personal number (the Luhn sum over its last ten digits).
 */
public class EmptyHolder {

    public boolean isChecksumCorrect(String ssn) {
        if (ssn == null) {
            return false;
        }
        String digits = ssn.replaceAll("[^0-9]", "");
        if (digits.length() < 10) {
            return false;
        }
        digits = digits.substring(digits.length() - 10);
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            int d = digits.charAt(i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
