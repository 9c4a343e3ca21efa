/*
 * Holds per-device settings for one manufacturer and model. It is built either from the two names
 * directly or from one JSON entry whose key joins the two names. The JSON constructor reads each
 * setting only when its key is present, so an entry may carry any subset of them. Absent numbers
 * keep their field defaults, and absent sizes or b values stay null. No method in the class writes
 * a field after construction; the getters only read, so each instance is fixed once built.
 */
package com.microblink.hardware;

import app.core.NativeBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.PreviewSizeSelector;
import app.core2.StringBuilderFactory;

public final class DeviceProfile {

    private PreviewSizeSelector.Resolution minSize;
    private PreviewSizeSelector.Resolution maxSize;
    /**
     * These defaults of -1, 0.0 and 1.0 (with the two lines below) are what the getters return for
     * a profile made by the two-name constructor, or for a JSON entry that lacks these keys.
     */
    private int index = -1;
    private double offset = 0.0;
    private double scale = 1.0;
    private String manufacturer;
    private String model;
    private b title;
    private b subtitle;
    private b description;
    private b footer;
    private b tooltip;
    private b hint;
    private b icon;

    public DeviceProfile(String manufacturer, String model) {
        if (manufacturer == null || model == null) {
            // Only the two names are checked here; every other setting keeps its field default
            // with this constructor.
            throw new IllegalArgumentException(NativeBridge.string(27949));
        }

        this.manufacturer = manufacturer;
        this.model = model;
    }

    public DeviceProfile(JSONObject jsonObject, String key) throws JSONException {
        // the key holds the manufacturer and the model joined by a separator
        String[] split = key.split(NativeBridge.string(27950));
        // String.split treats the separator as a regular expression, and any parts after the
        // second are ignored. A key with no separator gives a one-element array, so reading index
        // 1 throws ArrayIndexOutOfBoundsException before any field is set.
        model = split[1];
        manufacturer = split[0];

        if (jsonObject.has(NativeBridge.string(27951))) {
            JSONArray jsonArray = jsonObject.getJSONArray(NativeBridge.string(27951));
            // The first two array elements go to the Resolution constructor in that order, and any
            // further elements are ignored. A shorter array or a non-numeric element makes getInt
            // throw JSONException, which aborts the whole constructor.
            this.minSize = new PreviewSizeSelector.Resolution(jsonArray.getInt(0), jsonArray.getInt(1));
        }

        if (jsonObject.has(NativeBridge.string(27952))) {
            JSONArray jsonArray = jsonObject.getJSONArray(NativeBridge.string(27952));
            this.maxSize = new PreviewSizeSelector.Resolution(jsonArray.getInt(0), jsonArray.getInt(1));
        }

        if (jsonObject.has(NativeBridge.string(27953))) {
            // getInt and getDouble also throw JSONException when the stored value cannot be read
            // as a number, so one malformed setting fails the whole entry.
            index = jsonObject.getInt(NativeBridge.string(27953));
        }

        if (jsonObject.has(NativeBridge.string(27954))) {
            offset = jsonObject.getDouble(NativeBridge.string(27954));
        }

        if (jsonObject.has(NativeBridge.string(27955))) {
            scale = jsonObject.getDouble(NativeBridge.string(27955));
        }

        // Each range arrives as a string and is parsed by b. When a key is absent the
        // field stays null, so callers of these getters must expect null.
        if (jsonObject.has(NativeBridge.string(27956))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27956));
            title = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27957))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27957));
            subtitle = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27958))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27958));
            description = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27959))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27959));
            icon = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27960))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27960));
            hint = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27961))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27961));
            footer = new b(versionRangeJSON);
        }

        if (jsonObject.has(NativeBridge.string(27962))) {
            String versionRangeJSON = jsonObject.getString(NativeBridge.string(27962));
            tooltip = new b(versionRangeJSON);
        }
    }

    public final String getFullName() {
        // Joins the two names around a separator; no other setting of the profile appears in the
        // result.
        return manufacturer + NativeBridge.string(27963) + model;
    }


    public final double getOffset() {
        return offset;
    }

    public final double getScale() {
        return scale;
    }

    public final PreviewSizeSelector.Resolution getMinSize() {
        return minSize;
    }

    public final PreviewSizeSelector.Resolution getMaxSize() {
        return maxSize;
    }

    public final int getIndex() {
        // Returns -1 when no index was supplied.
        return index;
    }

    public final b getTitle() {
        return title;
    }

    public final b getSubtitle() {
        return subtitle;
    }

    public final b getDescription() {
        return description;
    }

    public final b getIcon() {
        return icon;
    }

    public final b getHint() {
        return hint;
    }

    public final b getFooter() {
        return footer;
    }

    public final b getTooltip() {
        return tooltip;
    }

    @Override
    public final String toString() {
        // The text covers only the manufacturer and the model, with the model followed by a single
        // quote and a closing brace. Sizes, numbers and b values are not included.
        StringBuilder sb = new StringBuilder(NativeBridge.string(27964));
        StringBuilderFactory.append(sb, manufacturer, '\'', NativeBridge.string(27965));
        sb.append(model).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
