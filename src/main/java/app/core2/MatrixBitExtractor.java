/*
 * Turns a sampled Data Matrix symbol into its raw codeword bytes, with ZXing's Version describing
 * the layout. The constructor checks the size, finds the Version and copies every data region into
 * one contiguous bits matrix, dropping the border around each region; mask starts empty at the
 * same size. extractBits walks bits along diagonals and builds each codeword from eight modules
 * fetched by getModule, which marks every module it reads in mask. mask is never cleared, so a
 * second extractBits on one instance skips every anchor already marked.
 */
package app.core2;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

import app.core.NativeBridge;

public final class MatrixBitExtractor {
    private final Version version;
    /**
     * Data-region modules only, indexed (column, row) like every BitMatrix here; extraction reads
     * this, not the matrix passed in.
     */
    private final BitMatrix bits;
    /**
     * A set bit means getModule has already read that module of bits.
     */
    private final BitMatrix mask;

    /**
     * Only the height is range-checked: it must be even and within 8 to 144, or FormatException.
     * The width is checked only by the Version lookup, which throws FormatException for sizes it
     * does not know.
     */
    public MatrixBitExtractor(BitMatrix matrix) throws FormatException {
        int dimension = matrix.getHeight();
        if (dimension >= 8 && dimension <= 144 && (dimension & 1) == 0) {
            this.version = Version.getVersionForDimensions(matrix.getHeight(), matrix.getWidth());
            int symbolRows = this.version.getSymbolSizeRows();
            int symbolColumns = this.version.getSymbolSizeColumns();
            if (matrix.getHeight() == symbolRows) {
                int regionRows = this.version.getDataRegionSizeRows();
                int regionColumns = this.version.getDataRegionSizeColumns();
                // Each region occupies its size plus one border module on each side, so integer
                // division still counts it: two 14-row regions in 32 rows give 32 / 14 = 2.
                int regionsDown = symbolRows / regionRows;
                int regionsAcross = symbolColumns / regionColumns;
                BitMatrix provider = new BitMatrix(regionsAcross * regionColumns, regionsDown * regionRows);
                for (int regionRow = 0; regionRow < regionsDown; regionRow++) {
                    int rowOffset = regionRow * regionRows;
                    for (int regionColumn = 0; regionColumn < regionsAcross; regionColumn++) {
                        int columnOffset = regionColumn * regionColumns;
                        for (int row = 0; row < regionRows; row++) {
                            // The + 1 skips a region's top border, and regionRows + 2 steps over
                            // whole bordered regions: with 14-row regions, regionRow 1, row 0
                            // reads source row 17 into target row 14.
                            int sourceRow = ((regionRows + 2) * regionRow) + 1 + row;
                            int targetRow = rowOffset + row;
                            for (int column = 0; column < regionColumns; column++) {
                                if (matrix.get((regionColumns + 2) * regionColumn + 1 + column, sourceRow)) {
                                    provider.set(columnOffset + column, targetRow);
                                }
                            }
                        }
                    }
                }
                this.bits = provider;
                this.mask = new BitMatrix(this.bits.getWidth(), this.bits.getHeight());
                return;
            }
            throw new IllegalArgumentException(NativeBridge.getString(17134));
        }
        throw FormatException.getFormatInstance();
    }

    public byte[] extractBits() throws FormatException {
        // Codewords 128 to 255 become negative Java bytes, so they read back negative unless
        // masked with 0xFF.
        byte[] bArr = new byte[this.version.getTotalCodewords()];
        int numRows = this.bits.getHeight();
        int numColumns = this.bits.getWidth();
        // Placement starts at row 4, column 0; the four corner flags make each corner branch fire
        // at most once.
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            // First corner, at row numRows, column 0: three bottom-row modules then five near the
            // top right, most significant first. The step afterwards lands on (numRows - 2, 2),
            // which no corner test matches, so the sweep resumes there.
            if (row == numRows && column == 0 && !corner1Read) {
                int value = getModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                value = (value << 1) | (getModule(numRows - 1, 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(numRows - 1, 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                bArr[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int value = getModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                value = (value << 1) | (getModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                bArr[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int value = getModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                value = (value << 1) | (getModule(numRows - 1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                bArr[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int value = getModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                value = (value << 1) | (getModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
                value = (value << 1) | (getModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
                bArr[resultOffset] = (byte) value;
                resultOffset++;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep up and to the right, then down and to the left.
                do {
                    // Anchors below the last row, left of column 0, or already marked, for
                    // instance by a corner branch, are stepped over without reading.
                    if (row < numRows && column >= 0 && !this.mask.get(column, row)) {
                        bArr[resultOffset] = (byte) readCharacter(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < numColumns);
                // Moves to the next down-left start: from (4, 0) in a large enough symbol the pass
                // above visits (4, 0), (2, 2), (0, 4), stops at (-2, 6), and this gives (-1, 9).
                row++;
                column += 3;
                do {
                    if (row >= 0 && column < numColumns && !this.mask.get(column, row)) {
                        bArr[resultOffset] = (byte) readCharacter(row, column, numRows, numColumns);
                        resultOffset++;
                    }
                    row += 2;
                    column -= 2;
                } while (row < numRows && column >= 0);
                // Continuing the example, the down-left pass skips (-1, 9), reads (1, 7) to (7,
                // 1), stops at (9, -1), and this gives the next start (12, 0).
                row += 3;
                column++;
            }
        } while (row < numRows || column < numColumns);
        // A count other than the Version's total becomes FormatException.
        if (resultOffset != this.version.getTotalCodewords()) {
            throw FormatException.getFormatInstance();
        }
        return bArr;
    }

    /**
     * Off-edge (row, column) pairs wrap with a shift: for numRows 10, (10 + 4) & 7 is 6, so (-1,
     * 5) becomes (9, 3); for numColumns 12, (12 + 4) & 7 is 0, so (2, -1) becomes (6, 11). Marking
     * before reading is what lets the sweep skip consumed anchors.
     */
    private boolean getModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        this.mask.set(column, row);
        return this.bits.get(column, row);
    }

    // Reads the eight modules of a codeword whose lower right module is at (row, column).
    private int readCharacter(int row, int column, int numRows, int numColumns) {
        // Bit order, most significant first: two modules from row - 2, three from row - 1, three
        // from row, each left to right; near an edge these coordinates go negative and getModule
        // wraps them.
        int rowAbove2 = row - 2;
        int columnLeft2 = column - 2;
        int value = (getModule(rowAbove2, columnLeft2, numRows, numColumns) ? 1 : 0) << 1;
        int columnLeft1 = column - 1;
        value = (getModule(rowAbove2, columnLeft1, numRows, numColumns) ? value | 1 : value) << 1;
        int rowAbove1 = row - 1;
        value = (getModule(rowAbove1, columnLeft2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModule(rowAbove1, columnLeft1, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModule(rowAbove1, column, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModule(row, columnLeft2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModule(row, columnLeft1, numRows, numColumns) ? value | 1 : value) << 1;
        return getModule(row, column, numRows, numColumns) ? value | 1 : value;
    }

    public Version getVersion() {
        return this.version;
    }
}
