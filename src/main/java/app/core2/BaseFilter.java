package app.core2;

/** The cells of one column of a barcode region, one slot per row between the region's rows. */
public class BaseFilter {

    private final Grid grid;
    private final Cell[] cells;

    public BaseFilter(Grid grid) {
        this.grid = grid;
        // One slot per row from minY to maxY inclusive: rows 3..7 give 5 slots.
        this.cells = new Cell[grid.getMaxY() - grid.getMinY() + 1];
    }

    public final Grid getGrid() {
        return grid;
    }

    public final Cell[] getCells() {
        return cells;
    }

    /** The slot of the row with this y coordinate. */
    public final int toIndex(int y) {
        // y must lie within the grid's rows, or the index falls outside the cells.
        return y - grid.getMinY();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cells.length; i++) {
            // Empty slots print as blank.
            builder.append(i).append(": ").append(cells[i] == null ? "" : cells[i].getIndex() + "/" + cells[i].getPosition()).append('\n');
        }
        return builder.toString();
    }
}
