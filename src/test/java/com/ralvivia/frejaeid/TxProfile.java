package com.ralvivia.frejaeid;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.Properties;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.PropertyKey;
import common.Transaction;

/**
 * Test helper: seeds the stored profile through the app's own stores, and reads transactions the
 * way the server sends them (JSON through the app's codec).
 */
public final class TxProfile {
    private TxProfile() {
    }

    /** ConfigManager.saveProperties writes file #24982 but getConfig reads #24976 (hidden names); both are written. */
    public static void seed(AccountStatus status, String country) {
        Properties p = new Properties();
        p.setProperty(PropertyKey.LANGUAGE_CODE.getKey(), "EN");
        p.setProperty(PropertyKey.SELECTED_DOCUMENT_TYPE.getKey(), app.core2.DocumentSpec.values()[0].name());
        p.setProperty(PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey(), "4102444800000");
        p.setProperty(PropertyKey.REGISTRATION_STATE.getKey(), status.name());
        p.setProperty(PropertyKey.COUNTRY_CODE.getKey(), country);
        p.setProperty(PropertyKey.EMAIL.getKey(), "a@b.se");
        FeidApplication app = FeidApplication.getInstance();
        app.getPropertiesStore().save(p, NativeBridge.getString(24976));
        app.getConfigManager().saveProperties(p);
    }

    /** A transaction as the server sends it, expiring in an hour. */
    public static Transaction tx(String type, String requiredStatus) {
        return tx(type, requiredStatus, System.currentTimeMillis() + 3_600_000L);
    }

    public static Transaction tx(String type, String requiredStatus, long expiryTime) {
        String json = "{\"id\":\"t-" + type + "\",\"type\":\"" + type
                + "\",\"requiredStatus\":\"" + requiredStatus + "\",\"transactionContext\":\"PERSONAL\","
                + "\"title\":\"Bank\",\"text\":\"Log in\",\"relyingPartyName\":\"Bank\",\"expiryTime\":" + expiryTime + "}";
        return FeidApplication.getInstance().getJsonCodec().fromJson(json, Transaction.class);
    }
}
