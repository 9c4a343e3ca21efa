package com.ralvivia.frejaeid.services.general;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.core2.ActivityException;
import app.core2.CodeFormat;
import app.core2.EncodingException;
import app.core2.EncodingHint;
import app.core2.ErrorCode;
import app.core2.ErrorLevel;
import app.core2.QrEncoder;
import app.core2.QrMatrix;

public class QrCodeGenerator {
	public Bitmap generateQrCode(String text) {
		try {
			HashMap<EncodingHint, Object> hintMap = new HashMap<>();
			// Level H error correction lets the code still scan with part of it damaged. A margin
			// of 1 keeps a thin quiet zone.
			hintMap.put(EncodingHint.ERROR_CORRECTION, ErrorLevel.H);
			hintMap.put(EncodingHint.MARGIN, 1);

			// The matrix may be larger than 400×400 if the content needs more modules. The bitmap
			// takes the matrix size.
			QrMatrix bitMatrix = new QrEncoder().encode(text, CodeFormat.QR_CODE, 400, 400, hintMap);
			int width = bitMatrix.width();
			int height = bitMatrix.height();
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					// Set modules are opaque black and the rest opaque white, in ARGB.
					pixels[offset + x] = bitMatrix.isSet(x, y) ? 0xFF000000 : 0xFFFFFFFF;
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}

		catch (IllegalArgumentException | EncodingException e) {
			throw new ActivityException(ErrorCode.GENERATE_QR_ERROR);
		}
	}
}
