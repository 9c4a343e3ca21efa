/*
 * Filters detected cells along a grid edge and derives layout values from them. buildLayout
 * reduces each cell's index modulo 30 and, by its position modulo 3 (shifted by 2 unless flipped),
 * tallies one of four values. It rejects inconsistent results, then drops cells that disagree with
 * the chosen Bounds. filterOutliers walks cells between two edge points and drops those whose
 * positions run backwards or jump too far. computeHistogram counts the remaining cells per
 * position.
 */
package app.core2;

import com.google.zxing.ResultPoint;

import app.core.NativeBridge;

public final class PatternFilter extends BaseFilter {

  /**
   * True selects the top edge points and no position shift; false selects the bottom edge and a
   * shift of 2.
   */
  private final boolean flipped;

  /**
   * Applies the layout check against the given Bounds, then walks array indices from the first
   * edge point up to, but not including, the second, nulling cells in place.
   */
  public void filterOutliers(Bounds layout) {
    Cell[] cells = getCells();

    for (Cell cell : getCells()) {
      if (cell == null) {
        continue;
      }
      cell.refresh();
    }

    filterByLayout(cells, layout);
    Grid grid = getGrid();

    int index;
    ResultPoint pointA;
    ResultPoint pointB;
    int iA;
    int iB;

    // index is the last kept position, so a first cell at position 0 gives diff 1. counterToPrev
    // counts the current run of equal positions and counterToNext the longest finished run.
    index = -1;
    int counterToNext = 1;
    int counterToPrev = 0;
    if(flipped) {
      pointA = grid.getTopLeft();
      pointB = grid.getTopRight();
      iA = this.toIndex((int)pointA.getX());
      iB = this.toIndex((int)pointB.getX());
    } else {
      pointA = grid.getBottomLeft();
      pointB = grid.getBottomRight();
      iA = this.toIndex((int)pointA.getX());
      iB = this.toIndex((int)pointB.getX());
    }
    while (iA < iB) {
      Cell cell;
      if (cells[iA] == null) {
        iA = iA + 1;
        continue;
      }
      cell = cells[iA];
      int diff = cell.getPosition() - index;
      if (diff == 0) {
        counterToPrev++;
      } else if (diff == 1) {
        counterToNext = Math.max(counterToNext, counterToPrev);
        counterToPrev = 1;
      } else if (diff < 0
          || cell.getPosition() >= layout.getSpan()
          || diff > iA) {
        // Dropped cells leave index unchanged, so the next cell is still compared with the last
        // kept one.
        cells[iA] = null;
        iA = iA + 1;
        continue;
      } else {
        // A gap is scaled by the longest run minus 2. For example, a run of 4 and a gap of 2 give
        // 4, so four earlier slots are checked.
        if (counterToNext > 2) {
          diff *= counterToNext - 2;
        }
        // the cell is dropped when one of the preceding slots within the gap is occupied
        boolean blocked = diff >= iA;
        for (int step = 1; step <= diff && !blocked; step++) {
          blocked = cells[iA - step] != null;
        }
        if (blocked) {
          cells[iA] = null;
          iA = iA + 1;
          continue;
        }
        counterToPrev = 1;
      }
      index = cell.getPosition();

      iA = iA + 1;
    }
  }

  /**
   * Returns null when buildLayout finds no layout. Otherwise it counts cells per position below
   * the span; for example, positions 0, 0, 1, 2 with span 3 give [2, 1, 1].
   */
  public int[] computeHistogram() {
    Bounds layout = this.buildLayout();
    if (layout == null) {
      return null;
    }

    Grid grid = getGrid();

    ResultPoint pointA;
    ResultPoint pointB;
    int iA;
    int iB;

    int index = -1;
    Cell[] cells;
    int counterToNext = 1;
    int counterToPrev = 0;
    if(flipped) {
      pointA = grid.getTopLeft();
      pointB = grid.getTopRight();
      iA = this.toIndex((int)pointA.getX());
      iB = this.toIndex((int)pointB.getX());
    } else {
      pointA = grid.getBottomLeft();
      pointB = grid.getBottomRight();
      iA = this.toIndex((int)pointA.getX());
      iB = this.toIndex((int)pointB.getX());
    }
    cells = this.getCells();
    while (iA < iB) {
      Cell cell;
      if (cells[iA] == null) {
        iA = iA + 1;
        continue;
      }
      cell = cells[iA];
      cell.refresh();
      int diff = cell.getPosition() - index;
      if (diff == 0) {
        counterToPrev++;
      } else if (diff == 1) {
        counterToNext = Math.max(counterToNext, counterToPrev);
        counterToPrev = 1;
      } else if (cell.getPosition() >= layout.getSpan()) {
        cells[iA] = null;
        iA = iA + 1;
        continue;
      } else {
        counterToPrev = 1;
      }
      index = cell.getPosition();

      iA = iA + 1;
    }

    int span = layout.getSpan();
    int[] histogram = new int[span];
    Cell[] cells2;
    cells2 = this.getCells();
    int length = cells2.length;

    // Counts over the whole array, not just the walked range.
    for (int i = 0; i < length; i++) {
      Cell cell = cells2[i];
      if (cell != null) {
        int position = cell.getPosition();

        if (position < span) {
          histogram[position] = (histogram[position] + 1);
        }
      }
    }
    return histogram;
  }

  public PatternFilter(Grid grid, boolean flipped) {
    super(grid);
    this.flipped = flipped;
  }

  /**
   * Drops cells past the span, then checks the value the cell's slot implies: offset for slot 0,
   * top and size for slot 1, left for slot 2. These are derived exactly as buildLayout tallies
   * them.
   */
  private void filterByLayout(Cell[] cells, Bounds layout) {
    int i = 0;
    while (i < cells.length) {
      Cell cell = cells[i];
      if (!(cells[i] == null)) {
        int index = cell.getIndex() % 30;
        int position = cell.getPosition();
        if (position > layout.getSpan()) {
          cells[i] = null;
        } else {
          if (!(flipped)) {
            position += 2;
          }
          switch (position % 3) {
            case 0:
              boolean offsetMatches = index * 3 + 1 == layout.getOffset();
              if (!offsetMatches) {
                cells[i] = null;
              }
              break;
            case 1:
              boolean topAndSizeMatch = index / 3 == layout.getTop()
                      && index % 3 == layout.getSize();
              if (!topAndSizeMatch) {
                cells[i] = null;
              }
              break;
            case 2:
              index++;
              boolean leftMatches = index == layout.getLeft();
              if (!leftMatches) {
                cells[i] = null;
              }
              break;
            default:
              break;
          }
        }
      }
      i++;
    }
  }

  /**
   * For example, unflipped index 47 at position 4 reduces to 17 at slot 6 % 3 = 0, adding offset
   * 17 * 3 + 1 = 52. Null is returned if any tally is empty, the first left value is not positive,
   * or the first offset plus the first size lies outside 3 to 90.
   */
  public Bounds buildLayout() {
    Cell[] cells = getCells();
    var left = new IntTally();
    var offset = new IntTally();
    var size = new IntTally();
    var top = new IntTally();

    for (Cell cell : cells) {
      if (cell == null) {
        continue;
      }
      cell.refresh();

      int index = cell.getIndex() % 30;
      int position = cell.getPosition();

      if (!flipped) {
        position += 2;
      }
      switch (position % 3) {
        case 0:
          offset.add(index * 3 + 1);
          break;
        case 1:
          top.add(index / 3);
          size.add(index % 3);
          break;
        case 2:
          index++;
          left.add(index);
          break;
      }
    }
    if (left.toArray().length == 0
            || offset.toArray().length == 0
            || size.toArray().length == 0
            || top.toArray().length == 0
            || left.toArray()[0] <= 0
            || offset.toArray()[0] + size.toArray()[0] < 3
            || offset.toArray()[0] + size.toArray()[0] > 90) {
      return null;
    }

    Bounds bounds = new Bounds(left.toArray()[0], offset.toArray()[0], size.toArray()[0], top.toArray()[0]);
    filterByLayout(cells, bounds);
    return bounds;
  }

  public boolean isFlipped() {
    return flipped;
  }

  @Override
  public String toString() {
    return NativeBridge.getString(10594) + flipped + '\n'
            + super.toString();
  }
}
