/**
 * Stand-in for the UI library's Command (no registry serves that library): a command with its
 * label, of type SCREEN, shown on a soft key or bound to an item.
 */
public class Command extends javax.microedition.lcdui.Command {
  public Command(String label) {
    super(label, SCREEN, 1);
  }
}
