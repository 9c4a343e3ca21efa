/*
 * Supplies Gson TypeAdapters for types whose raw class carries AdapterAnnotation. create finds the
 * annotation and hands it to createAdapter, which instantiates the class named in the annotation.
 * That instance may be a TypeAdapter, a RequestFactory2, or a serializer and/or deserializer
 * wrapped in TypeAdapterWrapper. The result is made null-safe when the annotation asks for it.
 */
package app.core2;

import com.google.gson.TypeAdapter;

import app.core.NativeBridge;

public final class AnnotationAdapterFactory implements RequestFactory2 {
   private final Context2 constructorConstructor;

   public AnnotationAdapterFactory(Context2 constructorConstructor) {
      this.constructorConstructor = constructorConstructor;
   }

   public TypeAdapter<?> createAdapter(Context2 constructorConstructor, Gson gson, TypeToken<?> type, AdapterAnnotation annotation) {
      Class<?> typeFactoryClass = annotation.value();
      // The annotated class is built through the Context2 lookup, so it must be constructible by
      // whatever that lookup supports.
      Object instance = constructorConstructor.get(TypeToken.of(typeFactoryClass)).newInstance();
      TypeAdapter<?> typeAdapter;
      if (instance instanceof TypeAdapter) {
         typeAdapter = (TypeAdapter)instance;
      } else if (instance instanceof RequestFactory2) {
         // A nested factory may return null for this type, which the null check before nullSafe
         // allows for.
         typeAdapter = ((RequestFactory2)instance).create(gson, type);
      } else {
         boolean isJsonSerializer = instance instanceof JsonSerializer;
         if (!isJsonSerializer && !(instance instanceof Deserializer)) {
            throw new IllegalArgumentException(
               StringBuilderFactory.of(NativeBridge.___78(9439)).append(instance.getClass().getName()).append(NativeBridge.___78(9440)).append(type.toString()).append(NativeBridge.___78(9441)).toString()
            );
         }

         // An instance implementing both interfaces fills both slots; implementing only one leaves
         // the other slot null for the wrapper.
         JsonSerializer<?> serializer = isJsonSerializer ? (JsonSerializer)instance : null;
         Deserializer<?> deserializer = instance instanceof Deserializer ? (Deserializer)instance : null;
         typeAdapter = new TypeAdapterWrapper(serializer, deserializer, gson, type, null);
      }

      if (typeAdapter != null && annotation.nullSafe()) {
         typeAdapter = typeAdapter.nullSafe();
      }

      return typeAdapter;
   }

   @Override
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      Class<? super T> rawType = typeToken.getRawType();
      AdapterAnnotation annotation = rawType.getAnnotation(AdapterAnnotation.class);
      // Unannotated types yield null, which in Gson's factory chain lets other factories handle
      // the type.
      return annotation == null ? null : (TypeAdapter<T>)this.createAdapter(this.constructorConstructor, gson, typeToken, annotation);
   }
}
