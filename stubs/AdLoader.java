import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad service's AdLoader; no network is used. The system property ad.dir names a
 * folder that stands for the service: without it, or where the folder isn't there, there is no
 * connection. The banner for a size is the folder's SIZE.png or, failing that, SIZE.txt.
 */
public class AdLoader {
  private int adSize;
  private MIDlet midlet;
  private File banner;

  public AdLoader(int appId, int adSize, MIDlet midlet) {
    this.adSize = adSize;
    this.midlet = midlet;
  }

  /**
   * Null when there is no connection; otherwise the banner, with null content when there is none.
   */
  public AdResult load() {
    String dir = System.getProperty("ad.dir");
    if (dir == null || !new File(dir).isDirectory()) {
      return null;
    }
    File image = new File(dir, adSize + ".png");
    File text = new File(dir, adSize + ".txt");
    banner = image.isFile() ? image : text.isFile() ? text : null;
    try {
      if (banner == image) {
        byte[] data = Files.readAllBytes(image.toPath());
        return new AdResult("image", Image.createImage(data, 0, data.length));
      }
      if (banner == text) {
        return new AdResult("text", new String(Files.readAllBytes(text.toPath()), "UTF-8").trim());
      }
    } catch (IOException ex) {
      banner = null;
    }
    return new AdResult(null, null);
  }

  /**
   * Asks the phone to open the banner's file.
   */
  public void click() {
    if (banner != null) {
      try {
        midlet.platformRequest(banner.getAbsoluteFile().toURI().toString());
      } catch (ConnectionNotFoundException ex) {
      }
    }
  }

  public void release() {
    banner = null;
  }
}
