import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the UI library's Form: a Canvas in normal mode that paints its title and each item
 * in the box its layout gives it, in the active resource set's colours. The soft commands, and an
 * item's command on a tap or on fire while it has the focus, go to its ActionListener.
 */
public class Form extends Canvas implements CommandListener {
  String title;
  private Layout layout;
  Vector items = new Vector();
  private ActionListener listener;
  private int focus;
  int alignment;

  public Form() {
    this(null);
  }

  public Form(String title) {
    this.title = title;
    super.setCommandListener(this);
  }

  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  public void append(GameItem item) {
    items.addElement(item);
  }

  public void add(String constraint, GameItem item) {
    append(item);
  }

  public void setCommandListener(ActionListener listener) {
    this.listener = listener;
  }

  public void show() {
    Device.getInstance().display.setCurrent(this);
  }

  /**
   * The box {x, y, width, height} that the form paints in.
   */
  int[] area() {
    return new int[] {0, 0, getWidth(), getHeight()};
  }

  private GameItem item(int i) {
    return (GameItem) items.elementAt(i);
  }

  private int[] box(int i, int[] area) {
    int titleHeight = title == null ? 0 : Font.getDefaultFont().getHeight();
    return layout.box(i, area[0], area[1] + titleHeight, area[2], area[3] - titleHeight);
  }

  protected void paint(Graphics g) {
    paint(g, area());
  }

  void paint(Graphics g, int[] area) {
    int[] colours = ResourceManager.getInstance().colours();
    g.setClip(area[0], area[1], area[2], area[3]);
    g.setColor(colours[0]);
    g.fillRect(area[0], area[1], area[2], area[3]);
    g.setColor(colours[1]);
    if (title != null) {
      g.drawString(title, alignment == 4 ? area[0] + area[2] / 2 : area[0] + 2, area[1],
          Graphics.TOP | (alignment == 4 ? Graphics.HCENTER : Graphics.LEFT));
    }
    for (int i = 0; i < items.size(); i++) {
      item(i).paint(g, box(i, area));
    }
    if (focus < items.size() && item(focus).command != null) {
      int[] box = box(focus, area);
      g.setColor(colours[2]);
      g.drawRect(box[0], box[1], box[2] - 1, box[3] - 1);
    }
  }

  protected void pointerPressed(int x, int y) {
    int[] area = area();
    for (int i = 0; i < items.size(); i++) {
      int[] box = box(i, area);
      if (x >= box[0] && x < box[0] + box[2] && y >= box[1] && y < box[1] + box[3]) {
        fire(i);
      }
    }
  }

  protected void keyPressed(int keyCode) {
    int action = getGameAction(keyCode);
    int step = action == LEFT ? -1 : action == RIGHT ? 1 : action == UP ? -layout.cols : action == DOWN ? layout.cols : 0;
    if (action == FIRE) {
      fire(focus);
    } else if (focus + step >= 0 && focus + step < items.size() && item(focus + step).command != null) {
      focus += step;
      repaint();
    }
  }

  private void fire(int i) {
    if (i < items.size() && item(i).command != null && listener != null) {
      listener.actionPerformed(new ActionEvent(item(i).command));
      repaint();
    }
  }

  public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
    if (listener != null) {
      listener.actionPerformed(new ActionEvent((Command) command));
    }
  }
}
