package app.core2;

import com.google.gson.TypeAdapter;

/**
 * Creates type adapters for the types it supports.
 */
public interface RequestFactory2 {

   <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
