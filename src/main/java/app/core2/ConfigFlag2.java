package app.core2;

@Deprecated
public abstract class ConfigFlag2<T> {

   private final T value;

   /**
    * Only defValue is kept, cast unchecked to T, and the other arguments are ignored. Every
    * instance registers itself with the global registry while it is still being constructed.
    */
   public ConfigFlag2(int directory, String value, Object defValue, EmptyStub supplier) {
      this.value = (T) defValue;
      GlobalRegistry.getRegistry().register(this);
   }


   @Deprecated
   public static class BooleanFlag extends ConfigFlag2<Boolean> {

      public BooleanFlag(int directory, String value, Boolean defValue) {
         super(directory, value, defValue, null);
      }
   }

}
