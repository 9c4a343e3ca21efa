package app.core2;

/**
 * Accepts or rejects by class and, separately, by field.
 */
public interface TypeFilter {
   boolean acceptsType(Class<?> type);

   boolean acceptsRequest(FieldAttributes field);
}
