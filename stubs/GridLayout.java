/**
 * Stand-in for the UI library's GridLayout: items in append order fill equal cells, item i at row
 * i / cols, column i % cols.
 */
public class GridLayout extends Layout {
  public GridLayout(int rows, int cols) {
    this.rows = rows;
    this.cols = cols;
  }
}
