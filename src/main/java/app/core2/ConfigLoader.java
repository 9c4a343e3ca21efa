/*
 * Loads configuration from a stored JSON string once and caches it in a static field. load is
 * synchronized and returns the cached object on later calls, or null when nothing is stored. It
 * reads a nested object holding a string array, two strings and an integer.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import app.core.NativeBridge;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
  private static ConfigData cachedConfig;

  public static synchronized ConfigData load(Context context) {
    if (cachedConfig != null) {
      return cachedConfig;
    }
    String content = StorageHelper.readString(NativeBridge.getString(13496), context);
    if (TextUtils.isEmpty(content)) {
      return null;
    } else {
      try {
        JSONObject config = (new JSONObject(content)).getJSONObject(NativeBridge.getString(13497));
        JSONArray array = config.getJSONArray(NativeBridge.getString(13498));
        ArrayList<String> list = null;
        // An empty array leaves the list null rather than empty.
        if (array != null && array.length() > 0) {
          list = new ArrayList<>();

          for (int i = 0; i < array.length(); ++i) {
            list.add(array.get(i).toString());
          }
        }

        cachedConfig = new ConfigData();
        cachedConfig.setList(list);
        cachedConfig.setRegion(config.getString(NativeBridge.getString(13499)));
        cachedConfig.setUrl(config.getString(NativeBridge.getString(13500)));
        cachedConfig.setVersion(config.getInt(NativeBridge.getString(13501)));
      } catch (JSONException e) {
        Logger.w(NativeBridge.getString(13502), NativeBridge.getString(13503), e);
      }

      return cachedConfig;
    }
  }
}
