package app.core2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes the given data to a file using the given encoder and options. */
public class FileEncoder<DataType> implements DiskCache.CacheWriter {

    private final Options options;
    private final Encoder<DataType> encoder;
    private final DataType data;

    public FileEncoder(Encoder<DataType> encoder, DataType dataType, Options options) {
        this.encoder = encoder;
        this.data = dataType;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
