import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the UI library's Device: the midlet's Display, and the size that a form gets.
 */
public class Device {
  private static Device instance;
  Display display;
  private int width;
  private int height;

  public static void init(MIDlet midlet) {
    instance = new Device();
    instance.display = Display.getDisplay(midlet);
    Form form = new Form();
    instance.width = form.getWidth();
    instance.height = form.getHeight();
  }

  public static Device getInstance() {
    return instance;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
