/**
 * Stand-in for the ad service's AdResult: the banner's type, "image" or "text", and its content,
 * an lcdui Image or a String; the content is null where the service has no banner.
 */
public class AdResult {
  private String type;
  private Object content;

  AdResult(String type, Object content) {
    this.type = type;
    this.content = content;
  }

  public String getType() {
    return type;
  }

  public Object getContent() {
    return content;
  }
}
