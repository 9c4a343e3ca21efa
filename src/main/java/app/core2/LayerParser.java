/*
 * Reads one shape item from a JSON object and hands the reader to a parser chosen by the item's
 * type string. Keys are scanned until the type key, and a numeric key seen before it is kept for
 * the shape parser. The chosen parser reads from the same open object, and any fields it leaves
 * are skipped before the object is closed. Unknown types are logged and give null.
 */
package app.core2;

import app.core.NativeBridge;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
  /**
   * Option order matters: index 0 is the type key and index 1 the numeric key, matching the cases
   * of the loop below.
   */
  private static JsonReader.Options nameKeys = JsonReader.Options.of(new String[]{NativeBridge.getString(1628), NativeBridge.getString(1629)});

  public static ChainElement parse(JsonReader reader, ParseContext context) throws IOException {
    reader.beginObject();
    ChainElement content = null;
    String type = null;
    // Both start at 2. typeIndex 2 selects the transform parser, used when the 3308 case matches,
    // and shapeType 2 reaches the shape parser when no numeric key precedes the type.
    int typeIndex = 2;
    int shapeType = 2;

    // reading stops at the type key; the chosen parser continues with the same object
    nameLoop:
    while(reader.hasNext()) {
      int nameIndex = reader.selectName(nameKeys);
      switch(nameIndex) {
        case 0:
          type = reader.nextString();
          break nameLoop;
        case 1:
          // A numeric value placed after the type key is never read here, so the shape parser then
          // gets the default.
          shapeType = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // With no type key the loop has consumed every field, and null is returned without calling
    // endObject.
    if (type == null) {
      return null;
    } else {
      // Each case checks the hash first and confirms with equals, since different strings can
      // share a hash; a mismatch sets -1.
      switch(type.hashCode()) {
        case 3239:
          if (type.equals(NativeBridge.getString(1642))) {
            typeIndex = 7;
          } else {
            typeIndex = -1;
          }
          break;
        case 3270:
          if (type.equals(NativeBridge.getString(1641))) {
            typeIndex = 3;
          } else {
            typeIndex = -1;
          }
          break;
        case 3295:
          if (type.equals(NativeBridge.getString(1640))) {
            typeIndex = 4;
          } else {
            typeIndex = -1;
          }
          break;
        case 3307:
          if (type.equals(NativeBridge.getString(1639))) {
            typeIndex = 0;
          } else {
            typeIndex = -1;
          }
          break;
        case 3308:
          // On a match typeIndex keeps its initial 2.
          if (!type.equals(NativeBridge.getString(1638))) {
            typeIndex = -1;
          }
          break;
        case 3488:
          if (type.equals(NativeBridge.getString(1637))) {
            typeIndex = 11;
          } else {
            typeIndex = -1;
          }
          break;
        case 3633:
          if (type.equals(NativeBridge.getString(1636))) {
            typeIndex = 8;
          } else {
            typeIndex = -1;
          }
          break;
        case 3646:
          if (type.equals(NativeBridge.getString(1635))) {
            typeIndex = 12;
          } else {
            typeIndex = -1;
          }
          break;
        case 3669:
          if (type.equals(NativeBridge.getString(1634))) {
            typeIndex = 6;
          } else {
            typeIndex = -1;
          }
          break;
        case 3679:
          if (type.equals(NativeBridge.getString(1633))) {
            typeIndex = 10;
          } else {
            typeIndex = -1;
          }
          break;
        case 3681:
          if (type.equals(NativeBridge.getString(1632))) {
            typeIndex = 1;
          } else {
            typeIndex = -1;
          }
          break;
        case 3705:
          if (type.equals(NativeBridge.getString(1631))) {
            typeIndex = 9;
          } else {
            typeIndex = -1;
          }
          break;
        case 3710:
          if (type.equals(NativeBridge.getString(1630))) {
            typeIndex = 5;
          } else {
            typeIndex = -1;
          }
          break;
        default:
          typeIndex = -1;
      }

      switch(typeIndex) {
        case 0:
          content = FillParser.parse(reader, context);
          break;
        case 1:
          content = ShapeDataParser.parse(reader, context);
          break;
        case 2:
          content = TransformParser.parse(reader, context);
          break;
        case 3:
          content = StrokeParser.parse(reader, context);
          break;
        case 4:
          content = GradientFillParser.parse(reader, context);
          break;
        case 5:
          content = DashParser.parse(reader, context);
          break;
        case 6:
          content = EntryParser.parse(reader, context);
          break;
        case 7:
          // Only the shape parser receives the numeric value.
          content = ShapeParser.parse(reader, context, shapeType);
          break;
        case 8:
          content = CircleParser.parse(reader, context);
          break;
        case 9:
          content = PathParser.parse(reader, context);
          break;
        case 10:
          content = ColorParser.parse(reader, context);
          break;
        case 11:
          content = IgnoreParser.parse(reader);
          context.addWarning(NativeBridge.getString(1644));
          break;
        case 12:
          content = MergeParser.parse(reader, context);
          break;
        default:
          // With no parser run, every field after the type key is skipped below and null is
          // returned.
          DebugLog.warning(NativeBridge.getString(1643) + type);
      }

      // Skips whatever the chosen parser left unread so that endObject meets the closing brace of
      // this object.
      while(reader.hasNext()) {
        reader.skipValue();
      }

      reader.endObject();
      return (ChainElement)content;
    }
  }
}
