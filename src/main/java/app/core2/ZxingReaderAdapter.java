package app.core2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import java.util.Map;

/** A {@link BarcodeDecoder} that hands decoding to one of zxing's readers. */
public class ZxingReaderAdapter implements BarcodeDecoder {
    private final Reader delegate;

    protected ZxingReaderAdapter(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Exceptions from the zxing reader pass through unchanged.
        return delegate.decode(image);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        return delegate.decode(image, hints);
    }

    @Override
    public void reset() {
        // Clears the state the zxing reader keeps after a decode, so it can be reused.
        delegate.reset();
    }
}
