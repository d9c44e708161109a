/**
 * Stand-in for the UI library's ActionListener: receives the commands of a form.
 */
public interface ActionListener {
  void actionPerformed(ActionEvent ev);
}
