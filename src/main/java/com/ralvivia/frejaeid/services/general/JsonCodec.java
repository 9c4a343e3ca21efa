package com.ralvivia.frejaeid.services.general;

import com.google.gson.Gson;

/** Turns request and response objects into JSON and back, field by field. */
public class JsonCodec {
    private final Gson gson;

    public JsonCodec() {
        // A default Gson leaves out null fields and writes compact JSON.
        this(new Gson());
    }

    public JsonCodec(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return this.gson.toJson(value);
    }

    /** The object as JSON, for logs and reports. */
    public String serialize(Object value) {
        return toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        // Gson returns null for a null or empty JSON string.
        return this.gson.fromJson(json, type);
    }
}
