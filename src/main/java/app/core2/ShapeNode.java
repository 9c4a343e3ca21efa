package app.core2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A parsed shape item: a group with its items, a path, rectangle or ellipse, a fill or stroke,
 * a group transform, or a kind that is read but not drawn (gradients, trims, repeaters, stars,
 * merges). {@link ShapeLayer} draws these.
 */
public class ShapeNode implements ChainNode {
  /** The item kinds. */
  public enum Kind {
    GROUP, PATH, RECT, ELLIPSE, FILL, STROKE, TRANSFORM, GRADIENT_FILL, GRADIENT_STROKE, TRIM, POLYSTAR, REPEATER, MERGE
  }

  /**
   * The index of each name is its case number in read's switch. Add new names at the end, or every
   * case shifts.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it", "ks", "p", "s", "r", "c", "o", "w");

  private final Kind kind;
  private String name;
  private boolean hidden;
  private final List<ChainNode> items = new ArrayList<>();
  private AnimatableValues transform;
  private ShapeKeyframeAnimation shape;
  private PointKeyframeAnimation position;
  private PointKeyframeAnimation size;
  private ColorKeyframeAnimation color;
  private IntegerValue opacity;
  private FloatValue width;
  /** From the item's "d" key: 3 draws rectangles and ellipses counter-clockwise. */
  private final int direction;

  private ShapeNode(Kind kind, int direction) {
    this.kind = kind;
    this.direction = direction;
  }

  /** Reads the rest of the open item object; the reader is past its "ty" key. */
  public static ShapeNode read(JsonReader reader, ParseContext context, Kind kind, int direction) throws IOException {
    ShapeNode node = new ShapeNode(kind, direction);
    // readTransform must consume the rest of the object, since the loop below is skipped.
    if (kind == Kind.TRANSFORM) {
      node.transform = ItemParser.readTransform(reader, context);
      return node;
    }
    // Shapes, points and stroke widths are scaled by screen density when read; colors and opacity
    // are not.
    float density = PathUtils.getDensity();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          node.name = reader.nextString();
          break;
        case 1:
          node.hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            // Items that are not ChainNode are still read off the array, but dropped.
            ChainElement item = LayerParser.parse(reader, context);
            if (item instanceof ChainNode) {
              node.items.add((ChainNode) item);
            }
          }
          reader.endArray();
          break;
        case 3:
          // Keys are read only for the kinds that use them. Other kinds skip the value so the
          // reader stays on the next name.
          if (kind == Kind.PATH) {
            node.shape = KeyframesReader.readShape(reader, context, density);
          } else {
            reader.skipValue();
          }
          break;
        case 4:
          if (kind == Kind.RECT || kind == Kind.ELLIPSE) {
            node.position = KeyframesReader.readPoint(reader, context, density);
          } else {
            reader.skipValue();
          }
          break;
        case 5:
          if (kind == Kind.RECT || kind == Kind.ELLIPSE) {
            node.size = KeyframesReader.readPoint(reader, context, density);
          } else {
            reader.skipValue();
          }
          break;
        case 6:
          // "r" is never used and always skipped.
          reader.skipValue();
          break;
        case 7:
          if (kind == Kind.FILL || kind == Kind.STROKE) {
            node.color = KeyframesReader.readColor(reader, context);
          } else {
            reader.skipValue();
          }
          break;
        case 8:
          if (kind == Kind.FILL || kind == Kind.STROKE) {
            node.opacity = KeyframesReader.readInteger(reader, context);
          } else {
            reader.skipValue();
          }
          break;
        case 9:
          if (kind == Kind.STROKE) {
            node.width = KeyframesReader.readFloat(reader, context, density);
          } else {
            reader.skipValue();
          }
          break;
        default:
          // selectName does not consume an unknown name, so skipName must come before skipValue.
          reader.skipName();
          reader.skipValue();
      }
    }
    // Defaults to opacity 100, so painters never see null and an item without "o" is fully opaque.
    if (node.opacity == null) {
      node.opacity = new IntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    return node;
  }

  public Kind getKind() {
    return kind;
  }

  @Override public String getName() {
    return name;
  }

  @Override public boolean isHidden() {
    return hidden;
  }

  public List<ChainNode> getItems() {
    // Returns the live list, so changes made through it show in the node.
    return items;
  }

  public AnimatableValues getTransform() {
    return transform;
  }

  public ShapeKeyframeAnimation getShape() {
    return shape;
  }

  public PointKeyframeAnimation getPosition() {
    return position;
  }

  public PointKeyframeAnimation getSize() {
    return size;
  }

  public ColorKeyframeAnimation getColor() {
    return color;
  }

  public IntegerValue getOpacity() {
    return opacity;
  }

  public FloatValue getWidth() {
    return width;
  }

  public boolean isReversed() {
    // Any other "d" value, including 0, draws clockwise.
    return direction == 3;
  }
}
