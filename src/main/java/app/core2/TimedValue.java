/*
 * A concrete AuthConfig holding an endpoint label, a timeout in milliseconds and a status,
 * returned by endpoint(), timeoutMillis() and status(). equals and hashCode cover all three
 * fields. TimedValueBuilder gathers the fields through setters. build() picks one of two looked-up
 * strings depending on whether the time was set; it throws IllegalStateException naming that
 * string when it isn't empty, and otherwise constructs the value.
 */
package app.core2;

import app.core.NativeBridge;

public final class TimedValue extends AuthConfig {
   private final String label;
   private final long time;
   private final AuthConfig.Status type;

   /**
    * The last parameter is not read or stored.
    */
   public TimedValue(String label, long time, AuthConfig.Status type, TimedValueAccess access) {
      super();
      this.label = label;
      this.time = time;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof AuthConfig) {
         AuthConfig config = (AuthConfig)other;
         String label = this.label;
         // Compares the label with a null-safe equals and then the time; status is checked only
         // when both match.
         if ((label == null ? ((TimedValue)config).label == null : label.equals(((TimedValue)config).label))
               && this.time == ((TimedValue)config).time) {
            AuthConfig.Status type = this.type;
            TimedValue that = (TimedValue)config;
            if (type == null ? that.type == null : type.equals(that.type)) {
               return true;
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public AuthConfig.Status status() {
      return this.type;
   }

   @Override
   public String endpoint() {
      return this.label;
   }

   @Override
   public long timeoutMillis() {
      return this.time;
   }

   @Override
   public int hashCode() {
      String label = this.label;
      // Each field is folded in by XOR followed by multiplying by 1000003. The long time becomes
      // an int by XORing its high and low 32 bits; for example, time 4294967301 has high word 1
      // and low word 5, giving 4.
      int hash = ((label == null ? 0 : label.hashCode()) ^ 1000003) * 1000003;
      long time = this.time;
      AuthConfig.Status type = this.type;
      return (hash ^ (int)(time ^ time >>> 32)) * 1000003 ^ (type != null ? type.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Interleaves looked-up strings between the label, the time and the status.
      return StringBuilderFactory.create(NativeBridge.lookup(24325)).append(this.label).append(NativeBridge.lookup(24326))
            .append(this.time).append(NativeBridge.lookup(24327)).append(this.type).append(NativeBridge.lookup(24328))
            .toString();
   }

   static final class TimedValueBuilder extends AuthConfig.Builder {
      private String label;
      /**
       * Boxed, so build() can tell a timeout that was never set (null) from a timeout of 0.
       */
      private Long time;
      private AuthConfig.Status type;

      public TimedValueBuilder() {
         super();
      }

      @Override
      public AuthConfig build() {
         String missing;
         // Which looked-up string is chosen depends only on whether setTimeoutMillis was called;
         // label and status are not checked.
         if (this.time == null) {
            missing = NativeBridge.lookup(10326);
         } else {
            missing = NativeBridge.lookup(10327);
         }

         if (!missing.isEmpty()) {
            throw new IllegalStateException(StringBuilderFactory.format(NativeBridge.lookup(10328), missing));
         } else {
            // this.time is unboxed to the long parameter here.
            return new TimedValue(this.label, this.time, this.type, null);
         }
      }

      @Override
      public AuthConfig.Builder setStatus(AuthConfig.Status type) {
         this.type = type;
         return this;
      }

      @Override
      public AuthConfig.Builder setEndpoint(String label) {
         this.label = label;
         return this;
      }

      @Override
      public AuthConfig.Builder setTimeoutMillis(long time) {
         this.time = time;
         // Autoboxing the long into the Long field marks the time as set for build().
         return this;
      }
   }
}
