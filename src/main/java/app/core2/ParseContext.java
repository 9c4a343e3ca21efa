package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A parsed animation: its images and the warnings noted while parsing it. */
public class ParseContext {
    private final Map<String, ImageAsset> images = new HashMap<>();
    private final List<String> warnings = new ArrayList<>();

    public Map<String, ImageAsset> getImages() {
        return images;
    }

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public void addError(String error) {
        warnings.add(error);
    }

    public List<String> getWarnings() {
        return warnings;
    }
}
