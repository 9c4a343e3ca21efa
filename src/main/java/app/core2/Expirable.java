/*
 * Contract for items that carry a timestamp and can report whether they have expired.
 */
package app.core2;

public interface Expirable {
    long getTimestamp();

    boolean isExpired();
}
