/*
 * Locates barcode symbols in a binarized image by matching two fixed run-width templates along
 * rows, and returns their corner points as a PDF417DetectorResult. detect asks collectFinderRows
 * for symbols and, if none turn up, retries on a copy rotated 180 degrees. collectFinderRows calls
 * findEdgePatterns once per template; that method walks down the image with scanPatternRun, which
 * measures alternating black and white runs and scores them with computeVariance.
 */
package app.core2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FinderPatternFinder {
    /**
     * Map findEdgePatterns' four results (top-left, top-right, bottom-left, bottom-right) into the
     * 8-slot row array. Slots 0 to 3 thus hold the symbol's outer corners: top-left, bottom-left,
     * top-right, bottom-right.
     */
    private static final int[] PRE_OFFSETS = {0, 4, 1, 5};
    private static final int[] POST_OFFSETS = {6, 2, 7, 3};
    /**
     * Relative widths of alternating runs, starting with black; the first template has 8 runs
     * totalling 17 modules, the second 9 runs totalling 18.
     */
    private static final int[] SCAN_OFFSETS = {8, 1, 1, 1, 1, 1, 1, 3};
    private static final int[] SCAN_OFFSETS_ALT = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    private static List<ResultPoint[]> collectFinderRows(boolean z, BitMatrix bitMatrix) {
        ArrayList<ResultPoint[]> arrayList = new ArrayList<>();
        boolean hasFinderInit = false;
        int y = 0;
        int x = 0;
        while (y < bitMatrix.getHeight()) {
            int height = bitMatrix.getHeight();
            int width = bitMatrix.getWidth();
            ResultPoint[] choiceArr = new ResultPoint[8];
            ResultPoint[] pickSideChoices = findEdgePatterns(bitMatrix, height, width, y, x, SCAN_OFFSETS);
            int[] iArr = PRE_OFFSETS;
            for (int i = 0; i < iArr.length; i++) {
                choiceArr[iArr[i]] = pickSideChoices[i];
            }
            int stopRow = y;
            if (choiceArr[4] != null) {
                x = (int) choiceArr[4].getX();
                stopRow = (int) choiceArr[4].getY();
            }
            ResultPoint[] pickSideChoices2 = findEdgePatterns(bitMatrix, height, width, stopRow, x, SCAN_OFFSETS_ALT);
            int[] iArr2 = POST_OFFSETS;
            for (int i2 = 0; i2 < iArr2.length; i2++) {
                choiceArr[iArr2[i2]] = pickSideChoices2[i2];
            }
            // With neither slot 0 nor slot 3 set, the search ends unless the previous pass found
            // something, which hasFinderInit records.
            if (choiceArr[0] == null && choiceArr[3] == null) {
                if (!hasFinderInit) {
                    break;
                }
                // Restart from the left edge below the lowest row found so far
                hasFinderInit = false;
                x = 0;
                for (ResultPoint[] found : arrayList) {
                    if (found[1] != null) {
                        y = (int) Math.max(y, found[1].getY());
                    }
                    if (found[3] != null) {
                        y = Math.max(y, (int) found[3].getY());
                    }
                }
                y += 5;
            } else {
                arrayList.add(choiceArr);
                // With z false, only the first symbol is kept. Otherwise the next pass starts at
                // the top-right corner, falling back to slot 4 when the second template was
                // missing; because findEdgePatterns returns all or none, slot 4 is then set.
                if (!z) {
                    break;
                }
                if (choiceArr[2] != null) {
                    x = (int) choiceArr[2].getX();
                    y = (int) choiceArr[2].getY();
                } else {
                    x = (int) choiceArr[4].getX();
                    y = (int) choiceArr[4].getY();
                }
                hasFinderInit = true;
            }
        }
        return arrayList;
    }

    /**
     * Returns the matrix the points refer to, which is the rotated copy when the retry ran. The
     * list may be empty rather than an exception being thrown when neither orientation yields a
     * symbol. Cloning keeps the bitmap's own matrix unrotated.
     */
    public static PDF417DetectorResult detect(BinaryBitmap binaryBitmap, boolean z) throws NotFoundException {
        BitMatrix blackMatrix = binaryBitmap.getBlackMatrix();
        List<ResultPoint[]> collectFinderRows = collectFinderRows(z, blackMatrix);
        if (collectFinderRows.isEmpty()) {
            blackMatrix = blackMatrix.clone();
            blackMatrix.rotate180();
            collectFinderRows = collectFinderRows(z, blackMatrix);
        }
        return new PDF417DetectorResult(blackMatrix, collectFinderRows);
    }

    /**
     * Looks along row i2 from column i toward i3 for a window of runs matching template iArr,
     * using iArr2 as counters, and returns {window start, window end} or null. It first steps left
     * over at most 3 black pixels, so a run starting just before i is counted whole.
     */
    private static int[] scanPatternRun(BitMatrix bitMatrix, int i, int i2, int i3, boolean z, int[] iArr, int[] iArr2) {
        Arrays.fill(iArr2, 0, iArr2.length, 0);
        int i4 = 0;
        while (bitMatrix.get(i, i2) && i > 0) {
            int i5 = i4 + 1;
            if (i4 >= 3) {
                break;
            }
            i--;
            i4 = i5;
        }
        boolean z2 = z;
        int length = iArr.length;
        int i6 = i;
        int i7 = 0;
        while (i < i3) {
            if (bitMatrix.get(i, i2) != z2) {
                iArr2[i7] = iArr2[i7] + 1;
            } else {
                // When the last run closes without scoring under 0.42, the two oldest runs (one
                // black, one white) are dropped and the start advances by their widths. This keeps
                // colours aligned with the template.
                if (i7 == length - 1) {
                    if (computeVariance(iArr2, iArr, 0.8f) < 0.42f) {
                        return new int[]{i6, i};
                    }
                    i6 += iArr2[0] + iArr2[1];
                    System.arraycopy(iArr2, 2, iArr2, 0, i7 - 1);
                    iArr2[i7 - 1] = 0;
                    iArr2[i7] = 0;
                    i7--;
                } else {
                    i7++;
                }
                iArr2[i7] = 1;
                z2 = !z2;
            }
            i++;
        }
        if (i7 == length - 1 && computeVariance(iArr2, iArr, 0.8f) < 0.42f) {
            return new int[]{i6, i - 1};
        }
        return null;
    }

    /**
     * Scans every fifth row down from start at column center until the template matches, then
     * climbs while the row above still matches, and records that top row's two ends. It then
     * follows the match downward, letting each end drift under 5 pixels per row, and gives up
     * after 27 consecutive failed rows.
     */
    private static ResultPoint[] findEdgePatterns(BitMatrix bitMatrix, int rows, int cols, int start, int center, int[] seedPattern) {
        int y = start;
        ResultPoint[] result = new ResultPoint[4];
        int[] seed = new int[seedPattern.length];
        boolean found = false;
        while (y < rows) {
            int[] edge = scanPatternRun(bitMatrix, center, y, cols, false, seedPattern, seed);
            if (edge != null) {
                while (y > 0) {
                    int[] below = scanPatternRun(bitMatrix, center, y - 1, cols, false, seedPattern, seed);
                    if (below != null) {
                        y--;
                        edge = below;
                    } else {
                        break;
                    }
                }
                result[0] = new ResultPoint((float) edge[0], (float) y);
                result[1] = new ResultPoint((float) edge[1], (float) y);
                found = true;
                break;
            }
            y += 5;
        }
        int y2 = y + 1;
        if (found) {
            int lastCenter = (int) result[0].getX();
            int lastEnd = (int) result[1].getX();
            int misFinderCount = 0;
            while (y2 < rows) {
                int[] edge = scanPatternRun(bitMatrix, lastCenter, y2, cols, false, seedPattern, seed);
                if (edge != null && Math.abs(lastCenter - edge[0]) < 5 && Math.abs(lastEnd - edge[1]) < 5) {
                    misFinderCount = 0;
                    lastCenter = edge[0];
                    lastEnd = edge[1];
                    y2++;
                } else {
                    if (misFinderCount > 25) break;
                    misFinderCount++;
                    y2++;
                }
            }
            y2 = (y2 - misFinderCount) - 1;
            result[2] = new ResultPoint((float) lastCenter, (float) y2);
            result[3] = new ResultPoint((float) lastEnd, (float) y2);
        }
        // No match (y2 is then y + 1), or a match spanning fewer than 10 rows from top to bottom,
        // clears all four points.
        if (y2 - y < 10) {
            Arrays.fill(result, null);
        }
        return result;
    }

    /**
     * Returns the mean absolute deviation per pixel from the template scaled to the measured
     * total. It returns infinity when the runs have fewer pixels than the template has modules, or
     * when one run deviates beyond maxIndividualVariance units. Example: {16,2,2,4,2,2,2,6}
     * against the 17-module template gives a unit of about 2.12 and a limit of about 1.69; the
     * fourth run is off by about 1.88, so the result is infinity.
     */
    private static float computeVariance(int[] pattern, int[] template, float maxIndividualVariance) {
        int numPattern = pattern.length;
        int total = 0;
        int totalPattern = 0;
        for (int x = 0; x < numPattern; x++) {
            total += pattern[x];
            totalPattern += template[x];
        }
        if (total < totalPattern) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / (float) totalPattern;
        float maxIndividualVariance2 = maxIndividualVariance * unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < numPattern; x++) {
            float scaledPattern = (float) template[x] * unitBarWidth;
            float variance = pattern[x] > scaledPattern ? pattern[x] - scaledPattern : scaledPattern - pattern[x];
            if (variance > maxIndividualVariance2) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
