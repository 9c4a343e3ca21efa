package app.core2;

import android.graphics.Rect;

import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed animation: bounds, frame range and rate, layers and precomps, images, glyphs, fonts,
 * markers and the warnings noted while parsing it.
 */
public class ParseContext {
    /**
     * The only final map. setup merges into it, so the map returned by getImages stays the same
     * object, and repeated setup calls accumulate entries.
     */
    private final Map<String, ImageAsset> images = new HashMap<>();
    private final List<String> warnings = new ArrayList<>();
    private final List<List<? extends Keyframe<?>>> animatedKeyframes = new ArrayList<>();
    private Rect bounds = new Rect();
    private float startFrame;
    private float endFrame;
    private float frameRate;
    /**
     * Empty defaults keep the getters from returning null before setup runs.
     */
    private List<LayerModel> layers = Collections.emptyList();
    private SparseLongObjectArray<LayerModel> layerMap = new SparseLongObjectArray<>();
    private Map<String, List<LayerModel>> precomps = Collections.emptyMap();
    private SparseArrayCompat<ParseResult> characters = new SparseArrayCompat<>();
    private Map<String, RecordEntry> fonts = Collections.emptyMap();
    private List<Marker> markers = Collections.emptyList();

    public void setup(Rect bounds, float startFrame, float endFrame, float frameRate, List<LayerModel> layers,
                      SparseLongObjectArray<LayerModel> layerMap, Map<String, List<LayerModel>> precomps,
                      Map<String, ImageAsset> images, SparseArrayCompat<ParseResult> characters,
                      Map<String, RecordEntry> fonts, List<Marker> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images.putAll(images);
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
        // Keyframes are read before the frame range may be known, so their progress is set here.
        float duration = getDurationFrames();
        // Only lists registered through trackKeyframes before this point get their progress set.
        for (List<? extends Keyframe<?>> keyframes : animatedKeyframes) {
            for (Keyframe<?> keyframe : keyframes) {
                // Progress is the keyframe's place within the frame range. With start 10 and end
                // 110, a keyframe at 60 gives 0.5. A zero duration gives 0 and avoids dividing by
                // zero.
                keyframe.startProgress = duration == 0f ? 0f : (keyframe.startFrame - startFrame) / duration;
                // A keyframe without an end frame runs to the end, so its end progress is 1; a
                // zero duration also gives 1.
                keyframe.endProgress = keyframe.endFrame == null || duration == 0f ? 1f
                        : (keyframe.endFrame - startFrame) / duration;
            }
        }
    }

    /** Remembers animated keyframes whose progress {@link #setup} computes from their frames. */
    public void trackKeyframes(List<? extends Keyframe<?>> keyframes) {
        animatedKeyframes.add(keyframes);
    }

    public Map<String, ImageAsset> getImages() {
        return images;
    }

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public void addError(String error) {
        // Errors go into the same list as warnings, and getWarnings returns both.
        warnings.add(error);
    }

    public List<String> getWarnings() {
        // Returns the live list, not a copy.
        return warnings;
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public float getDurationFrames() {
        // With equal start and end this is 0, and setup then sets every keyframe's progress to 0
        // and 1.
        return endFrame - startFrame;
    }

    public List<LayerModel> getLayers() {
        return layers;
    }

    public LayerModel layerModelForId(long id) {
        return layerMap.get(id);
    }

    public List<LayerModel> getPrecompLayers(String refId) {
        // Null for an unknown refId, and always null before setup, since the default map is empty.
        return precomps.get(refId);
    }

    public SparseArrayCompat<ParseResult> getCharacters() {
        return characters;
    }

    public Map<String, RecordEntry> getFonts() {
        return fonts;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
