/*
 * Reads the EXIF orientation from JPEG bytes and returns it as a rotation in degrees.
 * getExifRotation walks the JPEG segment markers to the APP1 Exif segment, reads the TIFF header
 * to learn the byte order, then scans the first IFD for tag 0x0112 using readInt. Orientation 6
 * maps to 90, 3 to 180 and 8 to 270, and anything else, or any malformed input, gives 0.
 */
package com.ralvivia.frejaeid.services.general;

public class ExifReader {

    /**
     * Combines length bytes starting at offset into an int: bytes 0x12 0x34 give 0x1234
     * big-endian, while little-endian starts from the last byte and gives 0x3412.
     */
    private int readInt(byte[] data, int offset, int length, boolean littleEndian) {
        int value = 0;
        int increment;
        if(littleEndian) {
            offset += length - 1;
            increment = -1;
        } else {
            increment = 1;
        }
        for(int i = length; i > 0; --i) {
            value = value << 8 | data[offset] & 0xFF;
            offset += increment;
        }
        return value;
    }

    public int getExifRotation(byte[] jpeg) {
        int TAG_ORIENTATION = 0x0112;
        int offset = 0;
        int length = 0;
        while (offset + 3 < jpeg.length) {
            int marker = jpeg[offset++] & 0xFF;
            if (marker != 0xFF) {
                break;
            }
            marker = jpeg[offset++] & 0xFF;
            // A repeated 0xFF is fill; stepping back makes it the start of the next marker.
            if (marker == 0xFF) {
                offset--;
                continue;
            }
            // These markers carry no length field, and 0xD9 or 0xDA ends the header area, so the
            // search stops there.
            if (marker == 0x01 || marker == 0xD8) {
                continue;
            }
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // The segment length counts its own two bytes; a length that is too small or runs past
            // the data makes the method return 0.
            length = readInt(jpeg, offset, 2, false);
            if (length < 2 || offset + length > jpeg.length) {
                return 0;
            }
            // On a matching APP1 header, offset skips the length field and six identifier bytes to
            // land on the TIFF header, and length becomes the bytes left in the segment.
            if (marker == 0xE1 && length >= 8 &&
                    readInt(jpeg, offset + 2, 4, false) == 0x45786966 &&
                    readInt(jpeg, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;
                break;
            }

            offset += length;
            length = 0;
        }
        if (length > 8) {
            int tag = readInt(jpeg, offset, 4, false);
            boolean le;
            // The two accepted TIFF header values choose little- or big-endian reading for the
            // rest of the parse.
            if (tag == 0x49492A00) {
                le = true;
            } else if (tag == 0x4D4D002A) {
                le = false;
            } else {
                return 0;
            }
            // Adding 2 places offset just past the IFD entry-count field; an IFD offset below 8,
            // which would point inside the header, is rejected.
            int count = readInt(jpeg, offset + 4, 4, le) + 2;
            if (count < 10 || count > length) {
                return 0;
            }
            offset += count;
            length -= count;
            count = readInt(jpeg, offset - 2, 2, le);
            // Each IFD entry is 12 bytes: a 2-byte tag, then type and count, with a short value
            // beginning 8 bytes in.
            while (count-- > 0 && length >= 12) {
                tag = readInt(jpeg, offset, 2, le);
                if (tag == TAG_ORIENTATION) {
                    int orientation = readInt(jpeg, offset + 8, 2, le);
                    switch (orientation) {
                        case 8:
                            return  270;
                        case 3: return  180;
                        case 6:
                            return  90;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }
        return 0;
    }

    public int getRotationDegrees(byte[] jpeg) {
        return getExifRotation(jpeg);
    }
}
