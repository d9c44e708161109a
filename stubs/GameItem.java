import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the UI library's GameItem: an image and a text in a box of a form, with the command
 * that a tap or fire on it sends.
 */
public class GameItem {
  Command command;
  private GameImage image;
  String text;
  private int alignment;

  public GameItem(Command command) {
    this.command = command;
  }

  public void setImage(GameImage image) {
    this.image = image;
  }

  public GameImage getImage() {
    return image;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 4 centres the image and the text in the box; any other value puts them at its top left.
   */
  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  void paint(Graphics g, int[] box) {
    String[] lines = text == null ? new String[0] : text.split("\n");
    int imageHeight = image == null ? 0 : image.image.getHeight();
    int height = imageHeight + lines.length * g.getFont().getHeight();
    boolean centred = alignment == 4;
    int x = centred ? box[0] + box[2] / 2 : box[0] + 2;
    int y = centred ? box[1] + (box[3] - height) / 2 : box[1];
    int anchor = Graphics.TOP | (centred ? Graphics.HCENTER : Graphics.LEFT);
    if (image != null) {
      g.drawImage(image.image, x, y, anchor);
    }
    for (int i = 0; i < lines.length; i++) {
      g.drawString(lines[i], x, y + imageHeight + i * g.getFont().getHeight(), anchor);
    }
  }
}
