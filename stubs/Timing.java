/**
 * Stand-in for the UI library's Timing: a span of time in milliseconds.
 */
public class Timing {
  int ms;

  public static Timing of(int ms) {
    Timing timing = new Timing();
    timing.ms = ms;
    return timing;
  }
}
