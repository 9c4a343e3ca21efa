/*
 * Glide encoder that writes a resource's raw data to a file after unwrapping SizedResource and
 * then ResourceWrapper. Only IOException becomes false, so data of another type throws
 * ClassCastException.
 */
package app.core2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;
import java.io.IOException;

public class ResourceFileEncoder implements ResourceEncoder {

    @Override
    public boolean encode(Object data, File file, Options options) {
        try {
            ResourceWrapper resourceWrapper = (ResourceWrapper) ((SizedResource) data).get();
            FileUtils.writeToFile(resourceWrapper.getData(), file);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE marks the written data as the original source data for Glide's disk cache.
        return EncodeStrategy.SOURCE;
    }
}
