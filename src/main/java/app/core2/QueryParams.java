/*
 * Serializes selected fields of this object's class hierarchy into a sorted, URL-encoded query
 * string. prepare runs first as a hook. Fields whose names end with a fixed suffix are found by
 * reflection, their last character is stripped to form the key, and keys are sorted so the output
 * order is stable. Null values are skipped, JsonModel values are written as JSON, and others are
 * written through String.valueOf.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class QueryParams {

  private String token;

  public void prepare() {
  }

  public String toQueryString()
      throws IllegalAccessException, IllegalArgumentException, ArrayIndexOutOfBoundsException {
    prepare();
    // Keyed by stripped name, so if two matching fields reduce to the same name, only one of them
    // is kept.
    Map<String, Field> fieldMap = new HashMap<String, Field>();
    Field[] fields = FieldUtils.getAllFields(this.getClass());
    for (Field field : fields) {
      field.setAccessible(true);
      String fieldName = field.getName();
      if (fieldName.endsWith(NativeBridge.getString(15614))) {
        fieldMap.put(fieldName.substring(0, fieldName.length() - 1), field);
      }
    }
    int size = fieldMap.size();
    String[] keys = new String[size];
    fieldMap.keySet().toArray(keys);
    Arrays.sort(keys);
    StringBuilder sb = new StringBuilder();
    int i = 0;
    // The size is checked before each pass, so with no matching fields the result is empty.
    while (i < size) {
      Object value = fieldMap.get(keys[i]).get(this);
      String valueReal = null;
      if (value != null && value instanceof JsonModel) {
        valueReal = ((JsonModel) value).toJson();
      } else if (value != null) {
        valueReal = String.valueOf(value);
      }
      if (valueReal != null) {
        String valueStr = null;
        try {
          // Encoded values get three further string replacements. If the encoding fails, valueStr
          // stays null and the literal text null is appended.
          valueStr = URLEncoder.encode(valueReal, NativeBridge.getString(15615))
              .replace(NativeBridge.getString(15616), NativeBridge.getString(15617))
              .replace(NativeBridge.getString(15618), NativeBridge.getString(15619))
              .replace(NativeBridge.getString(15620), NativeBridge.getString(15621));
        } catch (UnsupportedEncodingException e) {
          valueStr = null;
        }
        sb.append(keys[i]);
        sb.append(NativeBridge.getString(15622));
        sb.append(valueStr);
        sb.append(NativeBridge.getString(15623));
      }
      i++;
    }
    // Only a final '&' character is removed, and an empty builder is returned as is.
    int length = sb.length();
    if (length > 0) {
      if (sb.charAt(length - 1) == '&') {
        sb.deleteCharAt(length - 1);
      }
    }
    return sb.toString();
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
