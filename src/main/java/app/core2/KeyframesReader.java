package app.core2;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animatable property ({"k": value or keyframes}) into keyframes. Keyframe progress is
 * filled in by {@link ParseContext#setup} once the document's frame range is known.
 */
public final class KeyframesReader {
  /**
   * Only "k" is read. "x" and "y" are skipped, so split properties give an empty list.
   */
  private static final JsonReader.Options PROPERTY = JsonReader.Options.of("k", "x", "y");
  private static final JsonReader.Options KEYFRAME = JsonReader.Options.of("t", "s", "e", "o", "i", "h");
  private static final JsonReader.Options TANGENT = JsonReader.Options.of("x", "y");
  private static final float MAX_TANGENT = 100f;

  private KeyframesReader() {
  }

  /** Reads the property object the reader is at. Split x/y properties give null. */
  public static <T> List<Keyframe<T>> read(JsonReader reader, ParseContext context, float scale, ValueReader<T> valueReader)
      throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    // A bare value instead of an object becomes one static keyframe.
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      keyframes.add(new Keyframe<>(valueReader.readValue(reader, scale)));
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(PROPERTY);
      if (index == 0) {
        readValue(reader, context, scale, valueReader, keyframes);
      } else if (index > 0) {
        reader.skipValue();
      } else {
        // Unknown names need both skipName and skipValue to move past the pair.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return keyframes;
  }

  private static <T> void readValue(JsonReader reader, ParseContext context, float scale, ValueReader<T> valueReader,
      List<Keyframe<T>> keyframes) throws IOException {
    if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
      keyframes.add(new Keyframe<>(valueReader.readValue(reader, scale)));
      return;
    }
    reader.beginArray();
    // An array that starts with a number is one static value. An array of objects is a list of
    // keyframes.
    if (reader.peek() == JsonReader.Token.NUMBER) {
      // A static multi-dimensional value such as [x, y].
      keyframes.add(new Keyframe<>(valueReader.readValue(reader, scale)));
    } else {
      while (reader.hasNext()) {
        keyframes.add(readKeyframe(reader, scale, valueReader));
      }
    }
    reader.endArray();
    // Only real animations are linked and tracked: more than one keyframe, or one whose startFrame
    // differs from the static marker Float.MIN_VALUE.
    if (keyframes.size() > 1 || (keyframes.size() == 1 && keyframes.get(0).startFrame != Float.MIN_VALUE)) {
      linkKeyframes(keyframes);
      context.trackKeyframes(keyframes);
    }
  }

  private static <T> Keyframe<T> readKeyframe(JsonReader reader, float scale, ValueReader<T> valueReader) throws IOException {
    // A keyframe without "t" starts at frame 0.
    float frame = 0f;
    T start = null;
    T end = null;
    PointF out = null;
    PointF in = null;
    boolean hold = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME)) {
        case 0:
          frame = (float) reader.nextDouble();
          break;
        case 1:
          start = valueReader.readValue(reader, scale);
          break;
        case 2:
          end = valueReader.readValue(reader, scale);
          break;
        case 3:
          out = readTangent(reader);
          break;
        case 4:
          in = readTangent(reader);
          break;
        case 5:
          // "h": 1 means hold. There is no interpolator, and the value stays at the start until
          // the next keyframe.
          hold = reader.nextInt() == 1;
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    Interpolator interpolator = null;
    if (!hold) {
      // Tangent x is clamped to 0..1 and y to ±100, e.g. out (1.4, 250) becomes (1, 100). If
      // either tangent is missing, the interpolation is linear.
      interpolator = out != null && in != null
          ? PathInterpolatorCompat.create(MathHelpers.clamp(out.x, 0f, 1f), MathHelpers.clamp(out.y, -MAX_TANGENT, MAX_TANGENT),
              MathHelpers.clamp(in.x, 0f, 1f), MathHelpers.clamp(in.y, -MAX_TANGENT, MAX_TANGENT))
          : new LinearInterpolator();
    }
    // endFrame stays null here; linkKeyframes sets it from the next keyframe.
    return new Keyframe<>(start, hold ? start : end, interpolator, frame, null);
  }

  /** Open ends take the next keyframe's start; a trailing keyframe without a value only ends the one before. */
  private static <T> void linkKeyframes(List<Keyframe<T>> keyframes) {
    for (int i = 0; i < keyframes.size() - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> next = keyframes.get(i + 1);
      // Each keyframe ends where the next starts, e.g. frames 0, 10 and 20 give spans 0–10 and
      // 10–20.
      keyframe.endFrame = next.startFrame;
      // An explicit "e" wins; only a missing end value takes the next start value.
      if (keyframe.endValue == null && next.startValue != null) {
        keyframe.endValue = next.startValue;
      }
    }
    Keyframe<T> last = keyframes.get(keyframes.size() - 1);
    // A trailing keyframe without "s" only supplies the previous end frame and is dropped. A lone
    // keyframe is kept even then.
    if (last.startValue == null && keyframes.size() > 1) {
      keyframes.remove(keyframes.size() - 1);
    } else if (last.endValue == null) {
      // A last keyframe without "e" holds its start value.
      last.endValue = last.startValue;
    }
  }

  private static PointF readTangent(JsonReader reader) throws IOException {
    float x = 0f;
    float y = 0f;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(TANGENT)) {
        case 0:
          x = JsonUtils.readFloat(reader);
          break;
        case 1:
          y = JsonUtils.readFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF(x, y);
  }

  /** Split or empty properties have no keyframes; they read as absent. */
  private static <T extends BaseKeyframes<?, ?>> T orNull(T value) {
    // Split x/y properties and empty keyframe lists read as absent, so callers get null rather
    // than an empty animation.
    return value.keyframes.isEmpty() ? null : value;
  }

  public static FloatValue readFloat(JsonReader reader, ParseContext context, float scale) throws IOException {
    return orNull(new FloatValue(read(reader, context, scale, new ValueReader<Float>() {
      @Override public Float readValue(JsonReader r, float s) throws IOException {
        return com.airbnb.lottie.parser.FloatParser.INSTANCE.parse(r, s);
      }
    })));
  }

  public static IntegerValue readInteger(JsonReader reader, ParseContext context) throws IOException {
    // Integers, colors and scale are read with scale 1, so they are never scaled with the
    // document.
    return orNull(new IntegerValue(read(reader, context, 1f, IntegerParser.instance)));
  }

  public static ColorKeyframeAnimation readColor(JsonReader reader, ParseContext context) throws IOException {
    return orNull(new ColorKeyframeAnimation(read(reader, context, 1f, new ValueReader<Integer>() {
      @Override public Integer readValue(JsonReader r, float s) throws IOException {
        return com.airbnb.lottie.parser.ColorParser.INSTANCE.parse(r, s);
      }
    })));
  }

  public static PointKeyframeAnimation readPoint(JsonReader reader, ParseContext context, float scale) throws IOException {
    return orNull(new PointKeyframeAnimation(read(reader, context, scale, new ValueReader<PointF>() {
      @Override public PointF readValue(JsonReader r, float s) throws IOException {
        return com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(r, s);
      }
    })));
  }

  public static KeyframeList readScale(JsonReader reader, ParseContext context) throws IOException {
    return orNull(new KeyframeList(read(reader, context, 1f, new ValueReader<com.airbnb.lottie.value.ScaleXY>() {
      @Override public com.airbnb.lottie.value.ScaleXY readValue(JsonReader r, float s) throws IOException {
        return com.airbnb.lottie.parser.ScaleXYParser.INSTANCE.parse(r, s);
      }
    })));
  }

  public static ShapeKeyframeAnimation readShape(JsonReader reader, ParseContext context, float scale) throws IOException {
    return orNull(new ShapeKeyframeAnimation(read(reader, context, scale, new ValueReader<com.airbnb.lottie.model.content.ShapeData>() {
      @Override public com.airbnb.lottie.model.content.ShapeData readValue(JsonReader r, float s) throws IOException {
        return com.airbnb.lottie.parser.ShapeDataParser.INSTANCE.parse(r, s);
      }
    })));
  }
}
