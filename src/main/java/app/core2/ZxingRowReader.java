package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/** A {@link OneDReader} that hands each row to one of zxing's one-dimensional readers. */
public class ZxingRowReader extends OneDReader {
    private final com.google.zxing.oned.OneDReader delegate;

    protected ZxingRowReader(com.google.zxing.oned.OneDReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decodeRow(int rowNumber, BitVector row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // The row is converted on every call, so the zxing reader never sees this package's
        // BitVector.
        return delegate.decodeRow(rowNumber, toBitArray(row), hints);
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
