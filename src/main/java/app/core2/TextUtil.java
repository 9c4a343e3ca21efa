/*
 * Collects string helpers: placeholder message formatting, index and range checks that throw with
 * formatted messages, byte escaping, and a reflective dump of a message object's fields as
 * indented text. The checks build their messages through boundsMessage and formatMessage.
 * toDebugString drives appendFields, which finds fields from method names and passes each value to
 * appendValue; appendValue calls back into appendFields for nested messages and into escape for
 * strings and bytes. recordTiming stands apart and logs image construction latency through ML Kit.
 */
package app.core2;

import android.os.SystemClock;

import app.core.NativeBridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TextUtil {

  /**
   * Turns every argument into text, with null replaced by a fixed text, then fills placeholders
   * from left to right. With one placeholder and three arguments, the first argument fills the
   * placeholder and the other two follow the template after an opening text, split by a separator
   * and closed with ']'. Placeholders left over without an argument stay as written. The template
   * must not be null, because its length is read.
   */
  public static String formatMessage(final @NullableDecl String template,
      final @NullableDecl Object... args) {

    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        arg = NativeBridge.___78(18144);
      } else {
        try {
          arg = arg.toString();
        } catch (Exception e) {
          String className = arg.getClass().getName();
          String hash = Integer.toHexString(System.identityHashCode(arg));
          int capacity = DescriptionBuilder.lengthPlus(hash, className.length() + 1);
          String objectName = new StringBuilder(capacity).append(className).append('@').append(hash).toString();
          Logger logger = Logger.getLogger(NativeBridge.___78(18145));
          logger.logp(Level.WARNING, NativeBridge.___78(18147), NativeBridge.___78(18148),
              NativeBridge.___78(18146) + objectName, e);
          String exceptionName = e.getClass().getName();
          int nameLength = DescriptionBuilder.lengthPlus(objectName, 9);
          arg = DescriptionBuilder.sizedBuilder(exceptionName.length() + nameLength, NativeBridge.___78(18149),
              objectName, NativeBridge.___78(18150), exceptionName)
              .append(NativeBridge.___78(18151)).toString();
        }
      }
      // The caller's array is overwritten with the string forms, so an array passed in comes back
      // changed.
      args[i] = arg;
    }

    int tmplStart = 0;
    int i = 0;
    StringBuilder builder =
        new StringBuilder(template.length() + 16 * args.length);
    while (i < args.length) {
      int placeholderStart = template.indexOf(NativeBridge.___78(18152), tmplStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, tmplStart, placeholderStart);
      builder.append(args[i++]);
      // Skipping two characters assumes the placeholder text is two characters long.
      tmplStart = placeholderStart + 2;
    }
    builder.append(template, tmplStart, template.length());

    if (i < args.length) {
      builder.append(NativeBridge.___78(18153)).append(args[i++]);
      while (i < args.length) {
        builder.append(NativeBridge.___78(18154)).append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * Ensures that {@code index} specifies a valid <i>element</i> in an array, list or string of size
   * {@code size}.
   */
  public static int checkIndex(int index, int size) {
    // Valid indexes run from 0 to size - 1: checkIndex(2, 3) returns 2, while checkIndex(3, 3)
    // throws IndexOutOfBoundsException with both the index and the size.
    if (index >= 0 && index < size) {
      return index;
    }
    String desc = NativeBridge.___78(18125);
    String message;
    // A negative index is reported before the size is looked at, so checkIndex(-1, -5) still gives
    // an index message; only a non-negative index with a negative size throws
    // IllegalArgumentException.
    if (index < 0) {
      message = formatMessage(NativeBridge.___78(18128), desc, index);
    } else if (size < 0) {
      throw new IllegalArgumentException(DescriptionBuilder.concatInt(26, NativeBridge.___78(18126), size));
    } else {
      message = formatMessage(NativeBridge.___78(18127), desc, index, size);
    }
    throw new IndexOutOfBoundsException(message);
  }

  /**
   * Follows the same branch order as checkIndex but uses the caller's description. It returns a
   * message for the caller to throw, except for a negative size, which it throws itself.
   */
  private static String boundsMessage(int index, int size, @NullableDecl String desc) {
    if (index < 0) {
      return formatMessage(NativeBridge.___78(18129), desc, index);
    } else if (size < 0) {
      throw new IllegalArgumentException(DescriptionBuilder.concatInt(26, NativeBridge.___78(18131), size));
    } else {

      return formatMessage(NativeBridge.___78(18130), desc, index, size);
    }
  }

  /**
   * Replaces double quotes, backslashes, single quotes and seven control characters (CR, LF, tab,
   * form feed, backspace, 0x07 and 0x0b) with fixed texts. It keeps printable bytes from 0x20 to
   * 0x7e as they are and writes every other byte as a backslash followed by three octal digits.
   */
  public static String escape(ByteString3 raw) {
    ByteReader in = new ByteReader(raw);
    StringBuilder out = new StringBuilder(in.size());
    for (int i = 0; i < in.size(); i++) {
      int c = in.byteAt(i);
      switch (c) {
        case '\"':
          out.append(NativeBridge.___78(18141));
          break;
        case '\\':
          out.append(NativeBridge.___78(18139));
          break;
        case '\r':
          out.append(NativeBridge.___78(18132));
          break;
        case '\n':
          out.append(NativeBridge.___78(18135));
          break;
        case '\t':
          out.append(NativeBridge.___78(18136));
          break;
        case '\f':
          out.append(NativeBridge.___78(18133));
          break;
        case '\b':
          out.append(NativeBridge.___78(18137));
          break;
        case 0x07:
          out.append(NativeBridge.___78(18138));
          break;
        case 0x0b:
          out.append(NativeBridge.___78(18134));
          break;
        case '\'':
          out.append(NativeBridge.___78(18140));
          break;
        default:
          if (c >= 0x20 && c <= 0x7e) {
            out.append((char) c);
          } else {

            // Masking to 2, 3 and 3 bits always gives three octal digits, so 0x01 becomes \001,
            // and a byte of 0xFF becomes \377 whether byteAt returns it as 255 or as -1.
            out.append('\\');
            out.append((char) ('0' + ((c >>> 6) & 3)));
            out.append((char) ('0' + ((c >>> 3) & 7)));
            out.append((char) ('0' + (c & 7)));
          }
          break;
      }
    }
    return out.toString();
  }

  /**
   * Starts with a fixed text and the given class name, then appends the fields from indent 0; a
   * message that carries any extension makes appendFields throw NoSuchMethodError.
   */
  public static String toDebugString(ErrorInfo msg, String customClassName) {
    StringBuilder builder = DescriptionBuilder.builderOf(NativeBridge.___78(18142), customClassName);
    appendFields(msg, builder, 0);
    return builder.toString();
  }

  /**
   * Lowercases each character and puts a fixed separator before every uppercase one, so fooBar
   * gives foo, the separator and then bar.
   */
  private static final String toSnakeCase(String text) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (Character.isUpperCase(c)) {
        builder.append(NativeBridge.___78(18143));
      }
      builder.append(Character.toLowerCase(c));
    }
    return builder.toString();
  }

  /**
   * Accepts only 0 <= start <= end <= size. On failure the message describes start if it lies
   * outside 0..size, otherwise end if it lies outside 0..size, otherwise end and start together;
   * for example (2, 1, 5) reaches that last case.
   */
  public static void checkRange(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(
          start < 0 || start > size
              ? boundsMessage(start, size, NativeBridge.___78(18157))
              : end < 0 || end > size ? boundsMessage(end, size, NativeBridge.___78(18156))
                  : formatMessage(NativeBridge.___78(18155), end, start));
    }
  }

  /**
   * Latency is the time from startTime to now by SystemClock.elapsedRealtime, so startTime must
   * come from that same clock. The values reach TimingEvent in a different order than they arrive,
   * with numberOfImages moved ahead of rotation and latency in place of startTime.
   */
  public static void recordTiming(int height, int width, long startTime, int rotation, int format,
      int numberOfImages, int channelCount) {
    long latency = SystemClock.elapsedRealtime() - startTime;

    final TimingEvent msg = new TimingEvent(height, width, numberOfImages, rotation, format,
        latency, channelCount);

    com.google.mlkit.common.sdkinternal.MlKitContext.getInstance().get(ImageEvent.class).log(msg,
        EventPriority.INPUT_IMAGE_CONSTRUCTION);
  }

  /**
   * Treats zero-argument declared methods as getters; those whose names start with a fixed
   * three-character prefix (hence substring(3)) are visited in alphabetical order, because they
   * are kept in a TreeSet. Each name is tried first as a list accessor (a four-character suffix
   * and a List return) and then as a map accessor (a three-character suffix and a public,
   * non-deprecated Map return). Otherwise the field is printed only when a method named with
   * another fixed prefix plus the field name exists, and then subject to the presence or default
   * test below.
   */
  private static void appendFields(ErrorInfo msg, StringBuilder builder,
                                   int delta) {
    Map<String, Method> getters = new HashMap<>();
    Map<String, Method> allMethods = new HashMap<>();
    Set<String> obj = new TreeSet<>();
    for (Method method : msg.getClass().getDeclaredMethods()) {
      allMethods.put(method.getName(), method);
      if (method.getParameterTypes().length == 0) {
        getters.put(method.getName(), method);
        if (method.getName().startsWith(NativeBridge.___78(18158))) {
          obj.add(method.getName());
        }
      }
    }
    for (String name : obj) {
      String getterName =
          name.startsWith(NativeBridge.___78(18158)) ? name.substring(3) : name;

      if (getterName.endsWith(NativeBridge.___78(18159))
          && !getterName.endsWith(NativeBridge.___78(18160))
          && !getterName.equals(NativeBridge.___78(18159))) {

        String name1 = String.valueOf(
            String.valueOf(getterName.substring(0, 1).toLowerCase()));

        String suffix = String.valueOf(
            String.valueOf(getterName.substring(1, getterName.length() - 4)));
        String name2 = suffix.length() != 0 ? name1.concat(suffix) : new String(name1);
        Method getter = getters.get(name);
        if (getter != null) {
          if (getter.getReturnType().equals(List.class)) {
            Object value = GeneratedMessage3.invoke(getter, msg);
            appendValue(builder, delta, toSnakeCase(name2), value);
            continue;
          }
        }

      }
      if (getterName.endsWith(NativeBridge.___78(18161))
          && !getterName.equals(NativeBridge.___78(18161))) {
        String name1 = String.valueOf(
            String.valueOf(getterName.substring(0, 1).toLowerCase()));

        String suffix = String.valueOf(
            String.valueOf(getterName.substring(1, getterName.length() - 3)));
        String name2 = suffix.length() != 0 ? name1.concat(suffix) : new String(name1);
        Method getter = getters.get(name);
        if (getter != null) {
          if (getter.getReturnType().equals(Map.class)
              && !getter.isAnnotationPresent(Deprecated.class)
              && Modifier.isPublic(getter.getModifiers())) {
            Object value = GeneratedMessage3.invoke(getter, msg);
            appendValue(builder, delta, toSnakeCase(name2), value);
            continue;
          }
        }

      }
      Method getPresenceMethod = allMethods.get(
          getterName.length() != 0 ? NativeBridge.___78(18162).concat(getterName) : new String(
              NativeBridge.___78(18162)));
      if (getPresenceMethod == null) {
        continue;
      }
      // A name ending in a fixed five-character suffix is skipped when a getter exists for the
      // same name without that suffix.
      if (getterName.endsWith(NativeBridge.___78(18163))
          && getters.containsKey(
          NativeBridge.___78(18158) + getterName.substring(0, getterName.length() - 5))) {
        continue;
      }

      String name1 = String.valueOf(String.valueOf(getterName.substring(0, 1).toLowerCase()));

      String suffix = String.valueOf(String.valueOf(getterName.substring(1)));
      String name2 = suffix.length() != 0 ? name1.concat(suffix) : new String(name1);
      Method getter = getters.get(NativeBridge.___78(18158) + getterName);

      Method presenceMethod = getters.get(NativeBridge.___78(18164) + getterName);
      if (getter == null) {
        continue;
      }
      Object value = GeneratedMessage3.invoke(getter, msg);
      boolean shouldAppendValue;
      if (presenceMethod == null) {
        // without a presence method, only values other than the default are printed
        boolean isDefault;
        if (value instanceof Boolean) {
          isDefault = !((Boolean) value).booleanValue();
        } else if (value instanceof Integer) {
          isDefault = ((Integer) value).intValue() == 0;
        } else if (value instanceof Float) {
          isDefault = ((Float) value).floatValue() == 0.0f;
        } else if (value instanceof Double) {
          isDefault = ((Double) value).doubleValue() == 0.0;
        } else if (value instanceof String) {
          isDefault = value.equals(NativeBridge.___78(18165));
        } else if (value instanceof ByteString3) {
          isDefault = value.equals(ByteString3.EMPTY);
        } else if (value instanceof ErrorInfo) {
          // A nested message counts as default only when it is the very object getPolicy returns,
          // compared by reference.
          isDefault = value == ((ErrorInfo) value).getPolicy();
        } else if (value instanceof Enum) {
          // Enums count as default at ordinal 0, so the first declared constant is never printed
          // here.
          isDefault = ((Enum<?>) value).ordinal() == 0;
        } else {
          isDefault = false;
        }
        shouldAppendValue = !isDefault;
      } else {
        shouldAppendValue = (Boolean) GeneratedMessage3.invoke(presenceMethod, msg);
      }
      if (shouldAppendValue) {
        appendValue(builder, delta, toSnakeCase(name2), value);
      }
    }

    if (msg instanceof GeneratedMessage3.Extendable) {
      Iterator iter = ((GeneratedMessage3.Extendable) msg).extensions.iterator();
      if (iter.hasNext()) {
        GeneratedMessage3.Extension desc = (GeneratedMessage3.Extension) ((Map.Entry) iter.next()).getKey();
        // printing extensions is not available
        throw new NoSuchMethodError();
      }
    }

    // The message must be a GeneratedMessage3 at this point, or this cast throws
    // ClassCastException; unknown fields print at the same indent.
    UnknownFieldData unknownFields = ((GeneratedMessage3) msg).unknownFields;
    if (unknownFields != null) {
      unknownFields.appendTo(builder, delta);
    }
  }

  /**
   * Flattens lists and maps so that every element or entry repeats the same key on its own line,
   * and an empty one prints nothing. Other values go on a new line indented by indent spaces.
   * Strings and bytes are escaped inside quotes, nested messages and map entries open a block
   * indented two more spaces, and anything else uses toString, so a null value throws
   * NullPointerException.
   */
  public static final void appendValue(StringBuilder builder, int indent, String key,
      Object value) {
    if (value instanceof List) {
      for (final Object orderedValue : (List) value) {
        appendValue(builder, indent, key, orderedValue);
      }
    } else if (value instanceof Map) {
      for (final Object obj : ((Map) value).entrySet()) {
        appendValue(builder, indent, key, obj);
      }
    } else {
      builder.append('\n');
      for (int i = 0; i < indent; i++) {
        builder.append(' ');
      }
      builder.append(key);
      if (value instanceof String) {
        builder.append(NativeBridge.___78(18166));
            builder.append(escape(ByteString3.fromString((String) value)));
        builder.append('\"');
      } else if (value instanceof ByteString3) {
        builder.append(NativeBridge.___78(18166));
            builder.append(escape((ByteString3) value));
        builder.append('\"');
      } else if (value instanceof GeneratedMessage3) {
        builder.append(NativeBridge.___78(18169));
            appendFields((GeneratedMessage3) value, builder, indent + 2);
        builder.append(NativeBridge.___78(18168));
            for (int i = 0; i < indent; i++) {
          builder.append(' ');
        }
        builder.append(NativeBridge.___78(18167));
      } else if (value instanceof Map.Entry) {
        builder.append(NativeBridge.___78(18169));
            Map.Entry entry = (Map.Entry) value;
        appendValue(builder, indent + 2, NativeBridge.___78(18170),
            entry.getKey());
        appendValue(builder, indent + 2, NativeBridge.___78(18171),
            entry.getValue());
        builder.append(NativeBridge.___78(18168));
            for (int i = 0; i < indent; i++) {
          builder.append(' ');
        }
        builder.append(NativeBridge.___78(18167));
      } else {
        builder.append(NativeBridge.___78(18172)).append(value.toString());
      }
    }
  }

  /**
   * Unlike checkIndex, the index may equal the size: for size 3, indexes 0 through 3 pass and 4
   * throws IndexOutOfBoundsException. A negative size with a non-negative index throws
   * IllegalArgumentException from boundsMessage.
   */
  public static int checkElementIndex(int index, int size) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(boundsMessage(index, size, NativeBridge.___78(18173)));
    }
    return index;
  }
}
