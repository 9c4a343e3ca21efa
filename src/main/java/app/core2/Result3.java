/*
 * Holds a value or a throwable. Two results are equal when their values are non-null and equal, or
 * when both throwables print the same. Results holding neither are equal only to themselves.
 */
package app.core2;

import java.util.Arrays;

public final class Result3<V> {
  private final V value;
  private final Throwable throwable;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Result3)) {
      return false;
    }

    Result3 that = (Result3) other;
    if (this.value != null) {
      if (this.value.equals(that.value)) {
        return true;
      }
    }
    // Throwables compare by toString, so distinct exceptions with the same type and message are
    // equal; hashCode uses the same text to stay consistent.
    if (this.throwable != null && that.throwable != null) {
      return this.throwable.toString().equals(that.throwable.toString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { this.value, this.throwable == null ? null : this.throwable.toString() });
  }

  public Result3(V value) {
    this.value = value;
    this.throwable = null;
  }

  public Result3(Throwable throwable) {
    this.throwable = throwable;
    this.value = null;
  }

  public Throwable getThrowable() {
    return this.throwable;
  }

  public V getValue() {
    return this.value;
  }

}
