import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the UI library's Alert: a form drawn over the screen it covers, in a box that grows
 * from its centre over its timeout. It closes when one of its commands is pressed, or by itself
 * once its duration (where one is set) has run out, and the covered screen comes back.
 */
public class Alert extends Form {
  private int timeout;
  private int duration;
  private int top;
  private int bottom;
  private int left;
  private int right;
  private Displayable covered;
  private long shownAt;
  private Timer timer;

  public Alert(String title) {
    super(title);
  }

  public void setTimeout(Timing timing) {
    timeout = timing.ms;
  }

  public void setDuration(int ms) {
    duration = ms;
  }

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  /**
   * The alert's box is the screen less these margins; show true shows it.
   */
  public void setBounds(int top, int bottom, int left, int right, boolean show) {
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
    if (show) {
      showModal();
    }
  }

  /**
   * Shows the alert, if it isn't showing yet, and returns at once.
   */
  public synchronized void showModal() {
    if (timer == null) {
      covered = Device.getInstance().display.getCurrent();
      shownAt = System.currentTimeMillis();
      timer = new Timer();
      timer.schedule(new TimerTask() {
        public void run() {
          repaint();
          if (System.currentTimeMillis() - shownAt > timeout) {
            cancel();
          }
        }
      }, 0, 40);
      if (duration > 0) {
        timer.schedule(new TimerTask() {
          public void run() {
            close();
          }
        }, duration);
      }
      super.show();
    }
    repaint();
  }

  /**
   * Shows the alert and returns once it has closed.
   */
  public synchronized void show() {
    showModal();
    while (timer != null) {
      try {
        wait();
      } catch (InterruptedException ex) {
        return;
      }
    }
  }

  synchronized void close() {
    if (timer != null) {
      timer.cancel();
      timer = null;
      if (covered != null) {
        Device.getInstance().display.setCurrent(covered);
      }
      notifyAll();
    }
  }

  int[] area() {
    long grown = Math.min(System.currentTimeMillis() - shownAt, timeout);
    int width = getWidth() - left - right;
    int height = getHeight() - top - bottom;
    int shownWidth = timeout == 0 ? width : (int) (width * grown / timeout);
    int shownHeight = timeout == 0 ? height : (int) (height * grown / timeout);
    return new int[] {left + (width - shownWidth) / 2, top + (height - shownHeight) / 2, shownWidth, shownHeight};
  }

  protected void paint(Graphics g) {
    if (covered instanceof Form) {
      ((Form) covered).paint(g);
    }
    int[] area = area();
    paint(g, area);
    g.setColor(ResourceManager.getInstance().colours()[1]);
    g.drawRect(area[0], area[1], area[2] - 1, area[3] - 1);
  }

  public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable) {
    close();
    super.commandAction(command, displayable);
  }
}
