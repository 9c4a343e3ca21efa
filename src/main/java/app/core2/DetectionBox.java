package app.core2;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

public class DetectionBox {
    private float width;
    private float height;
    private float left;
    private float top;
    private float right;
    private final List<Edge> edges;
    private List<Landmark> landmarks;
    private PointF center;
    private int type;
    private float confidence;
    private float quality;
    private float brightness;

    public DetectionBox(
        int orientation,
        PointF center,
        float width,
        float height,
        float leftEyeLeftX,
        float leftEyeRightX,
        float rightEyeRightX,
        Landmark[] landmarks,
        Edge[] edges,
        float faceConfidence,
        float faceQuality,
        float faceBrightness,
        float blurValue
    ) {
        // orientation is kept as type, and the three eye coordinates as left, top and right.
        this.type = orientation;
        this.center= center;
        this.width = width;
        this.height = height;
        this.left = leftEyeLeftX;
        this.top = leftEyeRightX;
        this.right = rightEyeRightX;
        // Arrays.asList wraps the arrays without copying, so later writes to them show through,
        // and the lists cannot grow or shrink.
        this.landmarks = Arrays.asList(landmarks);
        this.edges = Arrays.asList(edges);

        // values outside [0, 1] are stored as -1
        if(0 <= faceConfidence && faceConfidence <= 1) {
            this.confidence = faceConfidence;
        } else {
            this.confidence = -1;
        }

        if(0 <= faceQuality && faceQuality <= 1 ) {
            this.quality = faceQuality;
        } else {
            this.quality = -1;
        }

        if(0 <= faceBrightness && faceBrightness <= 1 ) {
            this.brightness = faceBrightness;
        } else {
            this.brightness = -1;
        }
    }
    public List<Edge> getEdges() {
        return edges;
    }

    public float getRight() {
        return right;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getQuality() {
        return quality;
    }

    public float getBrightness() {
        return brightness;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }
    public PointF getTopLeft (){
        // Derived from center, not from left or top: center (100, 50), width 40, height 20 gives
        // (80, 40). A new PointF is returned on each call.
        return new PointF(center.x - width/2,center.y - height/2);
    }

    public float getWidth() {
        return width;
    }
}
