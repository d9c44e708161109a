/**
 * Stand-in for the UI library's ActionEvent: carries the command that was pressed.
 */
public class ActionEvent {
  private Command source;

  public ActionEvent(Command source) {
    this.source = source;
  }

  public Command getSource() {
    return source;
  }
}
