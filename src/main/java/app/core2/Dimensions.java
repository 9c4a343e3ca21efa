/*
 * Callback interface that receives a new width and height on resize.
 */
package app.core2;

public interface Dimensions {
    void onResize(int w, int h);
}
