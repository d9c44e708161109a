import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Stand-in for the UI library's GameImage: an lcdui Image with a position.
 */
public class GameImage {
  Image image;
  private int x;
  private int y;

  public static GameImage load(String path) throws IOException {
    return fromImage(Image.createImage(path));
  }

  public static GameImage fromImage(Image image) {
    GameImage gameImage = new GameImage();
    gameImage.image = image;
    return gameImage;
  }

  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
