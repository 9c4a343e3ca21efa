/*
 * Declares two predicates, one over classes and one over Gson field attributes.
 */
package app.core2;

import com.google.gson.FieldAttributes;

public interface TypeFilter {
   boolean acceptsType(Class<?> type);

   boolean acceptsRequest(FieldAttributes field);
}
