/*
 * Read-only float gains for red, two green and blue channels.
 */
package app.core2;

public interface RggbGains {
    float getBlue();

    float getGreenEven();

    float getGreenOdd();

    float getRed();
}
