/*
 * Computes two QR mask penalty scores over a ByteMatrix: one for long runs of equal cells and one
 * for finder-like patterns. Matrices with more cells laid out in those shapes get higher totals.
 */
package app.core2;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class MaskPenalty {
    /**
     * Sums the run penalty over all rows and all columns.
     */
    public static int runPenalty(ByteMatrix matrix) {
        return runPenaltyDirection(matrix, true) + runPenaltyDirection(matrix, false);
    }

    // Penalizes runs of five or more equal cells along rows or columns.
    private static int runPenaltyDirection(ByteMatrix matrix, boolean horizontal) {
        int outerLimit = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int i = 0;
        for (int i2 = 0; i2 < outerLimit; i2++) {
            // Each line starts with a count of 0 and b at -1, so the first cell is counted as a
            // run of one.
            byte b = -1;
            int i3 = 0;
            for (int i4 = 0; i4 < innerLimit; i4++) {
                byte b2 = horizontal ? array[i2][i4] : array[i4][i2];
                if (b2 == b) {
                    i3++;
                } else {
                    // A run of length n of at least 5 adds 3 + (n - 5). A run of 7 adds 5, and a
                    // run of 4 adds nothing.
                    if (i3 >= 5) {
                        i += (i3 - 5) + 3;
                    }
                    i3 = 1;
                    b = b2;
                }
            }
            // Scores the run still open at the end of the line.
            if (i3 >= 5) {
                i += (i3 - 5) + 3;
            }
        }
        return i;
    }

    /**
     * Counts each start of the 1-0-1-1-1-0-1 sequence, horizontally and vertically, where the four
     * cells on at least one side hold no 1. Each hit costs 40, so two hits score 80.
     */
    public static int finderPatternPenalty(ByteMatrix matrix) {
        int i = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int i2 = 0;
        while (i < height) {
            int i3 = 0;
            while (i3 < width) {
                byte[] row = array[i];
                int i4 = i3 + 6;
                // 1:1:3:1:1 pattern with a light area on either side
                if (i4 < width && row[i3] == 1 && row[i3 + 1] == 0 && row[i3 + 2] == 1 && row[i3 + 3] == 1 && row[i3 + 4] == 1 && row[i3 + 5] == 0 && row[i4] == 1
                        && (isLightRange(row, i3 - 4, i3) || isLightRange(row, i3 + 7, i3 + 11))) {
                    i2++;
                }
                int i5 = i + 6;
                if (i5 < height && array[i][i3] == 1 && array[i + 1][i3] == 0 && array[i + 2][i3] == 1 && array[i + 3][i3] == 1 && array[i + 4][i3] == 1 && array[i + 5][i3] == 0 && array[i5][i3] == 1
                        && (isLightColumnRange(array, i3, i - 4, i) || isLightColumnRange(array, i3, i + 7, i + 11))) {
                    i2++;
                }
                i3++;
            }
            i++;
        }
        return i2 * 40;
    }

    /**
     * True when no cell in [from, to) equals 1. The range is clipped to the row, so a window past
     * the edge checks only the cells that exist, and an empty window counts as light.
     */
    private static boolean isLightRange(byte[] row, int i, int i2) {
        int max = Math.max(i, 0);
        int min = Math.min(i2, row.length);
        int i3 = max;
        while (i3 < min) {
            if (row[i3] != 1) {
                i3++;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check down one column, with the row range clipped to the matrix height.
     */
    private static boolean isLightColumnRange(byte[][] array, int i, int i2, int i3) {
        int max = Math.max(i2, 0);
        int min = Math.min(i3, array.length);
        int i4 = max;
        while (i4 < min) {
            if (array[i4][i] != 1) {
                i4++;
            } else {
                return false;
            }
        }
        return true;
    }
}
