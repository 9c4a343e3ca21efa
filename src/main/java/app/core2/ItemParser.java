package app.core2;

import android.graphics.Color;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads one layer object of the document (and its transform, masks, shapes and text) into a {@link LayerModel}. */
public final class ItemParser {
    /**
     * The position of each key is the case number in parseItem's switch; reordering or inserting
     * keys shifts every case after it.
     */
    private static final JsonReader.Options LAYER = JsonReader.Options.of(
            "nm", "ind", "refId", "ty", "parent", "sw", "sh", "sc", "ks", "tt", "masksProperties", "shapes",
            "t", "sr", "st", "w", "h", "ip", "op", "tm", "hd");
    /**
     * Positions match the cases in readTransform; "r" and "rz" share one case.
     */
    private static final JsonReader.Options TRANSFORM = JsonReader.Options.of(
            "a", "p", "s", "r", "rz", "o", "so", "eo", "sk", "sa");
    /**
     * Positions match the cases in readMask.
     */
    private static final JsonReader.Options MASK = JsonReader.Options.of("mode", "pt", "o", "inv");
    /**
     * Only "d" is matched; every other key inside "t" is skipped.
     */
    private static final JsonReader.Options TEXT = JsonReader.Options.of("d");

    private ItemParser() {
    }

    public static LayerModel parseItem(JsonReader reader, ParseContext context) throws IOException {
        // Read once; the pixel sizes "sw", "sh", "w" and "h" are scaled by it.
        float density = PathUtils.getDensity();
        String name = null;
        long id = 0;
        String refId = null;
        LayerModel.Type type = LayerModel.Type.NULL;
        // Stays -1 when the layer has no "parent" key.
        long parentId = -1;
        int solidWidth = 0;
        int solidHeight = 0;
        int solidColor = 0;
        AnimatableValues transform = null;
        LayerModel.MatteType matteType = LayerModel.MatteType.NONE;
        List<Mask> masks = new ArrayList<>();
        List<ChainNode> shapes = new ArrayList<>();
        List<Keyframe<DocumentData>> text = null;
        float timeStretch = 1f;
        float startFrame = 0f;
        int preCompWidth = 0;
        int preCompHeight = 0;
        float inFrame = 0f;
        float outFrame = 0f;
        FloatValue timeRemapping = null;
        boolean hidden = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(LAYER)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    id = reader.nextInt();
                    break;
                case 2:
                    refId = reader.nextString();
                    break;
                case 3:
                    int layerType = reader.nextInt();
                    // Type constants before UNKNOWN must match the numbers in "ty" by ordinal;
                    // negative or larger numbers become UNKNOWN.
                    type = layerType >= 0 && layerType < LayerModel.Type.UNKNOWN.ordinal() ? LayerModel.Type.values()[layerType] : LayerModel.Type.UNKNOWN;
                    break;
                case 4:
                    parentId = reader.nextInt();
                    break;
                case 5:
                    // The cast truncates: 101 at density 1.5 gives 151, not 152.
                    solidWidth = (int) (reader.nextInt() * density);
                    break;
                case 6:
                    solidHeight = (int) (reader.nextInt() * density);
                    break;
                case 7:
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    solidColor = Color.parseColor(reader.nextString());
                    break;
                case 8:
                    // readTransform reads from inside an open object, so this caller opens and
                    // closes it.
                    reader.beginObject();
                    transform = readTransform(reader, context);
                    reader.endObject();
                    break;
                case 9:
                    int matte = reader.nextInt();
                    // Mapped like the layer type: matte constants before UNKNOWN must match the
                    // numbers in "tt".
                    matteType = matte >= 0 && matte < LayerModel.MatteType.UNKNOWN.ordinal() ? LayerModel.MatteType.values()[matte] : LayerModel.MatteType.UNKNOWN;
                    break;
                case 10:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        masks.add(readMask(reader, context));
                    }
                    reader.endArray();
                    break;
                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChainElement shape = LayerParser.parse(reader, context);
                        // Parsed elements that are not ChainNode, including null, are dropped.
                        if (shape instanceof ChainNode) {
                            shapes.add((ChainNode) shape);
                        }
                    }
                    reader.endArray();
                    break;
                case 12:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(TEXT) == 0) {
                            text = KeyframesReader.read(reader, context, 1f, new ValueReader<DocumentData>() {
                                @Override public DocumentData readValue(JsonReader r, float s) throws IOException {
                                    return DocumentDataParser.INSTANCE.parse(r, s);
                                }
                            });
                        } else {
                            // An unmatched name is still pending after selectName, so it has to be
                            // skipped before its value.
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 13:
                    // A zero "sr" makes the divisions below give an infinite or NaN frame.
                    timeStretch = (float) reader.nextDouble();
                    break;
                case 14:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 15:
                    preCompWidth = (int) (reader.nextInt() * density);
                    break;
                case 16:
                    preCompHeight = (int) (reader.nextInt() * density);
                    break;
                case 17:
                    inFrame = (float) reader.nextDouble();
                    break;
                case 18:
                    outFrame = (float) reader.nextDouble();
                    break;
                case 19:
                    timeRemapping = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                case 20:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // The exporter stretches the in and out frames already; the layer divides by the stretch again.
        inFrame /= timeStretch;
        outFrame /= timeStretch;
        // For example, ip 10, op 60 and sr 2 give frames 5 and 30: value 0 from 0 to 5, 1 from 5
        // to 30, and 0 from 30 on.
        List<Keyframe<Float>> inOutKeyframes = new ArrayList<>();
        // The leading keyframe is added only when the layer starts after frame 0.
        if (inFrame > 0) {
            inOutKeyframes.add(new Keyframe<>(0f, 0f, null, 0f, inFrame));
        }
        // An out frame of 0 or less means the layer never ends, so Float.MAX_VALUE stands in as
        // the bound.
        inOutKeyframes.add(new Keyframe<>(1f, 1f, null, inFrame, outFrame > 0 ? outFrame : Float.MAX_VALUE));
        inOutKeyframes.add(new Keyframe<>(0f, 0f, null, outFrame > 0 ? outFrame : Float.MAX_VALUE, Float.MAX_VALUE));
        context.trackKeyframes(inOutKeyframes);
        if (transform == null) {
            // A layer without "ks" gets an all-null transform, so LayerModel never receives a null
            // transform.
            transform = new AnimatableValues(null, null, null, null, null, null, null, null, null);
        }
        return new LayerModel(name, transform, masks, matteType, timeStretch, inOutKeyframes, hidden)
                .setContent(context, id, type, parentId, refId, shapes, solidWidth, solidHeight, solidColor,
                        preCompWidth, preCompHeight, startFrame, timeRemapping, text);
    }

    /** Reads transform keys from the open object the reader is in. */
    public static AnimatableValues readTransform(JsonReader reader, ParseContext context) throws IOException {
        float density = PathUtils.getDensity();
        PointKeyframeAnimation anchor = null;
        PointKeyframeAnimation position = null;
        KeyframeList scale = null;
        FloatValue rotation = null;
        IntegerValue opacity = null;
        FloatValue startOpacity = null;
        FloatValue endOpacity = null;
        FloatValue skew = null;
        FloatValue skewAngle = null;
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM)) {
                case 0:
                    // Anchor and position are scaled by density; rotation, skew and the opacities
                    // are read with a factor of 1.
                    anchor = KeyframesReader.readPoint(reader, context, density);
                    break;
                case 1:
                    position = KeyframesReader.readPoint(reader, context, density);
                    break;
                case 2:
                    scale = KeyframesReader.readScale(reader, context);
                    break;
                case 3:
                // "r" and "rz" both set the rotation; whichever comes later in the object wins.
                case 4:
                    rotation = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                case 5:
                    // The opacity is read as integers, while the start and end opacities are read
                    // as floats.
                    opacity = KeyframesReader.readInteger(reader, context);
                    break;
                case 6:
                    startOpacity = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                case 7:
                    endOpacity = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                case 8:
                    skew = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                case 9:
                    skewAngle = KeyframesReader.readFloat(reader, context, 1f);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Split positions ({"s": true, "x": .., "y": ..}) carry no "k" and read as empty: left out.
        return new AnimatableValues(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

    private static Mask readMask(JsonReader reader, ParseContext context) throws IOException {
        Mask.MaskMode mode = Mask.MaskMode.MASK_MODE_ADD;
        ShapeKeyframeAnimation path = null;
        IntegerValue opacity = null;
        boolean inverted = false;
        // Unlike readTransform, readMask opens and closes its own object.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(MASK)) {
                case 0:
                    String value = reader.nextString();
                    // "s", "i" and "n" select subtract, intersect and none; any other string, and
                    // a missing "mode", gives add.
                    mode = "s".equals(value) ? Mask.MaskMode.MASK_MODE_SUBTRACT
                            : "i".equals(value) ? Mask.MaskMode.MASK_MODE_INTERSECT
                            : "n".equals(value) ? Mask.MaskMode.MASK_MODE_NONE : Mask.MaskMode.MASK_MODE_ADD;
                    break;
                case 1:
                    path = KeyframesReader.readShape(reader, context, PathUtils.getDensity());
                    break;
                case 2:
                    opacity = KeyframesReader.readInteger(reader, context);
                    break;
                case 3:
                    inverted = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Without "o" the mask gets a single keyframe of 100.
        if (opacity == null) {
            opacity = new IntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        return new Mask(mode, path, opacity, inverted);
    }
}
