/*
 * Contract for decoders that read a ZXing BinaryBitmap into a Result, with or without a map of
 * decode hints, reporting failure through ZXing's checked exceptions; implementers also supply
 * reset.
 */
package app.core2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

public interface BarcodeDecoder {
    Result decode(BinaryBitmap binaryBitmap) throws NotFoundException, ChecksumException, FormatException;

    Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
