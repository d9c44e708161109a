/**
 * Stand-in for the UI library's Layout: the one item added gets the whole area of the form.
 */
public class Layout {
  int rows = 1;
  int cols = 1;

  /**
   * The box {x, y, width, height} of item i, in a grid of equal cells laid over the area.
   */
  int[] box(int i, int x, int y, int width, int height) {
    return new int[] {x + i % cols * width / cols, y + i / cols * height / rows, width / cols, height / rows};
  }
}
