package app.core2;

/** What a configuration is for. */
public interface ConfigTarget {
    /** A configuration target, named by its class and an id. */
    final class Value {
        private final Class<?> targetClass;
        private final String id;

        /**
         * Both values are kept as given; neither is checked for null.
         */
        public Value(Class<?> targetClass, String id) {
            this.targetClass = targetClass;
            this.id = id;
        }

        public Class<?> getTargetClass() {
            return targetClass;
        }

        public String getId() {
            return id;
        }
    }
}
