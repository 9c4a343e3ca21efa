package com.ralvivia.frejaeid;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.Properties;

import app.core2.AccountStatus;
import app.core2.PropertyKey;
import app.core2.StoredProfile;
import common.Transaction;

/**
 * Test helper: seeds the stored profile through StoredProfile, and reads transactions the way the
 * server sends them (JSON through the app's codec).
 */
public final class TxProfile {
    private TxProfile() {
    }

    /** StoredProfile's profile in the given state and country, with a document valid until 2100. */
    public static void seed(AccountStatus status, String country) {
        // Starts from StoredProfile's properties for the status; only expiry and country are
        // overridden.
        Properties p = StoredProfile.profile(status);
        p.setProperty(PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey(), "4102444800000");
        p.setProperty(PropertyKey.COUNTRY_CODE.getKey(), country);
        StoredProfile.store(p);
    }

    /** A transaction as the server sends it, expiring in an hour. */
    public static Transaction tx(String type, String requiredStatus) {
        // 3,600,000 ms is one hour from now.
        return tx(type, requiredStatus, System.currentTimeMillis() + 3_600_000L);
    }

    public static Transaction tx(String type, String requiredStatus, long expiryTime) {
        // The id is "t-" plus the type, so two transactions of one type share an id. Type and
        // status go into the JSON unescaped and must contain no quotes.
        String json = "{\"id\":\"t-" + type + "\",\"type\":\"" + type
                + "\",\"requiredStatus\":\"" + requiredStatus + "\",\"transactionContext\":\"PERSONAL\","
                + "\"title\":\"Bank\",\"text\":\"Log in\",\"relyingPartyName\":\"Bank\",\"expiryTime\":" + expiryTime + "}";
        // Decoding through the app's own codec keeps the field names here tied to what the app
        // reads from the server.
        return FeidApplication.getInstance().getJsonCodec().fromJson(json, Transaction.class);
    }
}
