package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Keeps the user's avatar photo as a private file of the app. */
public class AvatarStorage {
    static final String FILE_NAME = "avatar";

    /**
     * The file is looked up again on every call, so the application instance must already exist.
     */
    private File file() {
        Context context = FeidApplication.getInstance().getAppContext();
        return new File(context.getFilesDir(), FILE_NAME);
    }

    public boolean hasAvatar() {
        return file().exists();
    }

    /** Stores the photo bytes; null removes the stored photo. */
    public void saveAvatar(byte[] data) {
        File file = file();
        if (data == null) {
            file.delete();
            return;
        }
        // Opening the stream empties any earlier photo before the new bytes are written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // A failed write removes the file, so readAvatar never returns half a photo.
            file.delete();
        }
    }

    /** The stored photo bytes, or null. */
    public byte[] readAvatar() {
        File file = file();
        if (!file.exists()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[(int) in.length()];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            // A read error gives null, the same as having no photo.
            return null;
        }
    }

    /** The stored photo as a bitmap, or null. */
    public Bitmap loadAvatar() {
        byte[] data = readAvatar();
        // Also null when the stored bytes do not decode as an image.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public Bitmap getAvatar() {
        return loadAvatar();
    }
}
