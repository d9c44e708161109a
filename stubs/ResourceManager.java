import java.util.Hashtable;

/**
 * Stand-in for the UI library's ResourceManager: holds the resource sets that a resource file
 * read, each a background, a text and a focus colour, and the active one that forms paint with.
 */
public class ResourceManager {
  private static ResourceManager instance = new ResourceManager();
  private Hashtable sets = new Hashtable();
  private int[] active = {0xFFFFFF, 0x000000, 0x000000};

  public static ResourceManager getInstance() {
    return instance;
  }

  void put(String name, int[] colours) {
    sets.put(name, colours);
  }

  public void setActive(String name) {
    active = (int[]) sets.get(name);
  }

  int[] colours() {
    return active;
  }
}
