/**
 * Stand-in for the UI library's Label: an item with text and no command.
 */
public class Label extends GameItem {
  public Label(int rows, int columns, int constraint) {
    super(null);
  }

  public void setFocusable(boolean focusable) {
  }
}
