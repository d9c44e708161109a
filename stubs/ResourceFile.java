import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the UI library's ResourceFile: a text file of resource sets, one a line: its id,
 * its name, and its background, text and focus colours as RRGGBB. Opening it hands every set to
 * the ResourceManager.
 */
public class ResourceFile {
  private int[] ids;
  private Hashtable names = new Hashtable();

  public static ResourceFile open(String path) throws IOException {
    InputStream in = ResourceFile.class.getResourceAsStream(path);
    if (in == null) {
      throw new IOException(path + " not found");
    }
    ResourceFile file = new ResourceFile();
    Vector lines = new Vector();
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
      if (line.trim().length() > 0) {
        lines.addElement(line.trim().split("\\s+"));
      }
    }
    reader.close();
    file.ids = new int[lines.size()];
    for (int i = 0; i < lines.size(); i++) {
      String[] set = (String[]) lines.elementAt(i);
      file.ids[i] = Integer.parseInt(set[0]);
      file.names.put(Integer.valueOf(file.ids[i]), set[1]);
      ResourceManager.getInstance().put(set[1], new int[] {Integer.parseInt(set[2], 16),
          Integer.parseInt(set[3], 16), Integer.parseInt(set[4], 16)});
    }
    return file;
  }

  public int[] getIds() {
    return ids;
  }

  public String getName(int id) {
    return (String) names.get(Integer.valueOf(id));
  }
}
