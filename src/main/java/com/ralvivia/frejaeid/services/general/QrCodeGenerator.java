/*
 * Renders a string as a 400 by 400 QR code bitmap using ZXing, with the highest error-correction
 * level and a one-module quiet zone. Modules are drawn opaque black on opaque white. Encoding
 * failures become an ActivityException with GENERATE_QR_ERROR.
 */
package com.ralvivia.frejaeid.services.general;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.core2.ActivityException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import app.core2.ErrorCode;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

public class QrCodeGenerator {
	public Bitmap generateQrCode(String text) {
		try {
			HashMap<EncodeHintType, Object> hintMap = new HashMap<>();
			hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hintMap.put(EncodeHintType.MARGIN, 1);

			// ZXing enlarges the matrix when the code needs more modules than the requested size
			// allows, so the real width and height are read back below instead of assuming 400.
			BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, hintMap);
			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			// Pixels are stored row by row at index y * width + x; with width 400, the pixel at x
			// 3 and y 2 sits at index 803.
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}

		catch (IllegalArgumentException | WriterException e) {
			throw new ActivityException(ErrorCode.GENERATE_QR_ERROR);
		}
	}
}
