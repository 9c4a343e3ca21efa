/*
 * Parses a document JSON object into a ParseContext. Top-level keys are matched by index against
 * documentKeys. The branches read dimensions, scale and margin values, a version check, a list of
 * items, groups that become either page item lists or ImageAsset entries, named records, parsed
 * parts and markers, and collect them into local maps and lists; unknown keys are skipped. setup
 * hands all the collections to the context only after the loop ends, so the keys may appear in any
 * order. The context is created first because it is passed to the item and part parsers as they
 * run.
 */
package app.core2;

import android.graphics.Rect;

import app.core.NativeBridge;

import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentParser {

    private static final JsonReader.Options documentKeys = JsonReader.Options.of(new String[]{
            NativeBridge.getString(20711), NativeBridge.getString(20712), NativeBridge.getString(20713), NativeBridge.getString(20714),
            NativeBridge.getString(20715), NativeBridge.getString(20716), NativeBridge.getString(20717), NativeBridge.getString(20718),
            NativeBridge.getString(20719), NativeBridge.getString(20720), NativeBridge.getString(20721)});

    public static JsonReader.Options pageKeys = JsonReader.Options.of(new String[]{
            NativeBridge.getString(20722), NativeBridge.getString(20723), NativeBridge.getString(20724),
            NativeBridge.getString(20725), NativeBridge.getString(20726), NativeBridge.getString(20727)});
    private static final JsonReader.Options sectionKeys = JsonReader.Options.of(new String[]{NativeBridge.getString(20728)});
    private static final JsonReader.Options itemKeys = JsonReader.Options.of(new String[]{
            NativeBridge.getString(20729), NativeBridge.getString(20730),
            NativeBridge.getString(20731)});

    public static ParseContext parseDocument(JsonReader reader) throws IOException {
        // Read once at the start; PathUtils caches the value after its first call.
        float density = PathUtils.getDensity();
        SparseLongObjectArray < LayerModel > itemLock = new SparseLongObjectArray < LayerModel > (10);
        ArrayList < LayerModel > itemList = new ArrayList < LayerModel > ();
        HashMap < String, List < LayerModel >> pageGroups = new HashMap < String, List < LayerModel >> ();
        HashMap < String, ImageAsset > fontFamilies = new HashMap < String, ImageAsset > ();
        HashMap < String, RecordEntry > recordMap = new HashMap < String, RecordEntry > ();
        ArrayList < Marker > shadowList = new ArrayList < Marker > ();
        SparseArrayCompat < ParseResult > docParts = new SparseArrayCompat < ParseResult > (10);

        ParseContext context = new ParseContext();
        int width = 0;
        int height = 0;
        float scaleX = 0.0f;
        float scaleY = 0.0f;
        float margin = 0.0f;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matched option or -1; the default branch then
            // skips the name that was not consumed, and its value.
            switch (reader.selectName(documentKeys)) {
                case 0:
                    // Width and height are kept in document units here; density is applied only
                    // when the bounds Rect is built at the end.
                    width = reader.nextInt();
                    break;
                case 1:
                    height = reader.nextInt();
                    break;
                case 2:
                    scaleX = (float) reader.nextDouble();
                    break;
                case 3:
                    // scaleY is stored 0.01 below the value read, so 60.0 becomes 59.99.
                    scaleY = ((float) reader.nextDouble()) - 0.01f;
                    break;
                case 4:
                    margin = (float) reader.nextDouble();
                    break;
                case 5:
                    // Versions below 4.4.0 are reported as errors
                    String[] versionParts = reader.nextString().split(NativeBridge.getString(20734));
                    int major = Integer.parseInt(versionParts[0]);
                    int minor = Integer.parseInt(versionParts[1]);
                    int patch = Integer.parseInt(versionParts[2]);
                    boolean valid = false;
                    // Example: parts 4, 3 and 9 fail because minor 3 is below 4, while 4, 4, 0 and
                    // 5, 0, 0 pass. A failing version only adds an error, and parsing carries on.
                    if (major > 4 || (major == 4 && (minor > 4 || (minor == 4 && patch >= 0)))) {
                        valid = true;
                    }
                    if (!valid) {
                        context.addError(NativeBridge.getString(20735));
                    }
                    break;
                case 6:
                    reader.beginArray();
                    int imageCount = 0;
                    while (reader.hasNext()) {
                        // parseItem receives the context being built, the same object that setup
                        // later fills and that is returned.
                        LayerModel item = ItemParser.parseItem(reader, context);
                        if (item.getType() == LayerModel.Type.IMAGE) {
                            imageCount++;
                        }
                        itemList.add(item);
                        // Keyed by item id; a repeated id keeps only the later item here, while
                        // itemList keeps both.
                        itemLock.put(item.getId(), item);
                        // Once more than four images have been seen, the warning repeats after
                        // every later item, image or not, until the array ends.
                        if (imageCount > 4) {
                            DebugLog.warning(NativeBridge.getString(20732) + imageCount + NativeBridge.getString(20733));
                        }
                    }
                    reader.endArray();
                    break;
                case 7:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String groupName = null;
                        String fontName = null;
                        String fontStyle = null;
                        int fontSize = 0;
                        int fontFlags = 0;
                        // Each array entry gets fresh collections, so items never carry over from
                        // one group to the next.
                        ArrayList < LayerModel > groupItems = new ArrayList < LayerModel > ();
                        SparseLongObjectArray < LayerModel > groupLock = new SparseLongObjectArray < LayerModel > (10);
                        reader.beginObject();
                        while (reader.hasNext()) {
                            // Group keys use pageKeys: index 1 is an item array, indices 2 and 3
                            // are ints, and 0, 4 and 5 are strings.
                            switch (reader.selectName(pageKeys)) {
                                case 0:
                                    groupName = reader.nextString();
                                    break;
                                case 1:
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        LayerModel item = ItemParser.parseItem(reader, context);
                                        groupLock.put(item.getId(), item);
                                        groupItems.add(item);
                                    }
                                    reader.endArray();
                                    break;
                                case 2:
                                    fontSize = reader.nextInt();
                                    break;
                                case 3:
                                    fontFlags = reader.nextInt();
                                    break;
                                case 4:
                                    fontName = reader.nextString();
                                    break;
                                case 5:
                                    fontStyle = reader.nextString();
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // An entry with a font name becomes a ImageAsset and its parsed items are
                        // dropped. Otherwise it becomes a page group keyed by its name, which may
                        // be null. A later group with the same name replaces an earlier one.
                        if (fontName != null) {
                            // The family is keyed by its own getId value, so two entries that
                            // yield the same id leave only the later one.
                            ImageAsset family = new ImageAsset(fontSize, fontFlags, groupName, fontName, fontStyle);
                            fontFamilies.put(family.getId(), family);
                        } else {
                            pageGroups.put(groupName, groupItems);
                        }
                    }
                    reader.endArray();
                    break;
                case 8:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Only the first sectionKeys option holds records; any other key in this
                        // object is skipped along with its value.
                        if (reader.selectName(sectionKeys) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                RecordEntry record = RecordParser.parseRecord(reader);
                                // Records are keyed by name; a later record with the same name
                                // replaces the earlier one.
                                recordMap.put(record.getName(), record);
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                case 9:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ParseResult result = DocumentParser2.parse(reader, context);
                        // Keyed by the result's hashCode, so two results with equal hash codes
                        // leave only the later one.
                        docParts.put(result.hashCode(), result);
                    }
                    reader.endArray();
                    break;
                case 10:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Keys that an entry omits keep these defaults, so every entry becomes a
                        // Marker, even an empty one with a null name and zero offsets.
                        float offsetX = 0.0f;
                        float offsetY = 0.0f;
                        String shadowName = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            // Index 0 is the marker name, and indices 1 and 2 are the two float
                            // offsets, passed to Marker in that order.
                            switch (reader.selectName(itemKeys)) {
                                case 0:
                                    shadowName = reader.nextString();
                                    break;
                                case 1:
                                    offsetX = (float) reader.nextDouble();
                                    break;
                                case 2:
                                    offsetY = (float) reader.nextDouble();
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        shadowList.add(new Marker(shadowName, offsetX, offsetY));
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        // Dimensions are scaled by density and truncated: width 100 and height 50 at density 2.75
        // give a Rect of 275 by 137.
        context.setup(new Rect(0, 0, (int) (((float) width) * density), (int) (((float) height) * density)), scaleX, scaleY, margin, itemList, itemLock, pageGroups, fontFamilies, docParts, recordMap, shadowList);
        return context;
    }
}
