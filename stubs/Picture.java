/**
 * Stand-in for the UI library's Picture: an item with an image and no command.
 */
public class Picture extends GameItem {
  public Picture() {
    super(null);
  }
}
