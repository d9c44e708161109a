/*
 * Runs BarleyBreak inside a headless MicroEmulator that is started once for the class, and checks
 * its board, moves, win and About alerts, ad banner and exit paths. Each test makes a fresh MIDlet
 * with create or start, which set the ad.dir property that the AdLoader stub reads and can put a
 * scripted Random into the MIDlet before startApp. Screens are found by polling the emulator's
 * current Displayable for a class and title. Taps go to Form.pointerPressed on a 4 by 4 grid, and
 * soft keys are fired through the emulator's DisplayAccess. The ad.dir property, the
 * ResourceManager singleton and the gathered emulator messages are shared by every test in the
 * JVM.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

/**
 * Drives BarleyBreak in the headless emulator: taps and soft keys go to the screens as the
 * emulator hands them on.
 */
public class BarleyBreakTest {
  /**
   * An empty temp folder: AdLoader finds the folder, so there is a connection, but no banner file
   * in it.
   */
  private static File noBanner;
  /**
   * Text of every emulator message over the whole run; it is never cleared, so tests search it
   * only for paths unique to their own temp folder.
   */
  private static StringBuffer messages = new StringBuffer();

  @BeforeClass
  public static void emulator() throws Exception {
    noBanner = Files.createTempDirectory("ads").toFile();
    // Set before the emulator starts, so any BarleyBreak it makes at start also sees a folder
    // without a banner.
    System.setProperty("ad.dir", noBanner.getPath());
    Headless.main(new String[] {"--appclassloader", "system", "--logCallLocation", "false", "BarleyBreak"});
    Message.addListener(new MessageListener() {
      public void showMessage(int level, String title, String text, Throwable throwable) {
        messages.append(text).append('\n');
      }
    });
  }

  /**
   * ad.dir is one JVM-wide property read when AdLoader.load runs, so each MIDlet sees the folder
   * set last; the Random has to be in place before startApp, which callers run next.
   */
  private static BarleyBreak create(File adDir, Random random) throws Exception {
    System.setProperty("ad.dir", adDir.getPath());
    BarleyBreak midlet = new BarleyBreak();
    if (random != null) {
      Field field = BarleyBreak.class.getDeclaredField("random");
      field.setAccessible(true);
      field.set(midlet, random);
    }
    return midlet;
  }

  /**
   * A Random whose nextInt gives these picks, then 0.
   */
  private static Random picks(final int... picks) {
    // Only the no-argument nextInt is scripted; nextInt(bound) and the other Random methods still
    // draw from an ordinary seeded sequence.
    return new Random() {
      private int next;

      public int nextInt() {
        return next < picks.length ? picks[next++] : 0;
      }
    };
  }

  private static BarleyBreak start(File adDir, Random random) throws Exception {
    BarleyBreak midlet = create(adDir, random);
    midlet.startApp();
    return midlet;
  }

  /**
   * Waits until a screen of that class and title (null for the board) is current.
   */
  private static Form screen(BarleyBreak midlet, Class type, String title) throws InterruptedException {
    // 400 polls of 20 ms give a screen about 8 seconds to come up.
    for (int i = 0; i < 400; i++) {
      Displayable current = Display.getDisplay(midlet).getCurrent();
      // The class must match exactly, so an Alert, itself a Form, is never taken for the board;
      // String.valueOf turns a null title into "null", so a null title matches only a null title.
      if (current != null && current.getClass() == type && String.valueOf(title).equals(String.valueOf(((Form) current).title))) {
        return (Form) current;
      }
      Thread.sleep(20);
    }
    fail("no " + type.getName() + " " + title + " came up");
    return null;
  }

  private static Form board(BarleyBreak midlet) throws InterruptedException {
    return screen(midlet, Form.class, null);
  }

  /**
   * Lists the current screen's soft key labels joined by spaces, for example "Exit About", and
   * fires the command labelled press; a null press fires nothing, since equals(null) is false.
   */
  private static String softKeys(BarleyBreak midlet, String press) {
    DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    String labels = "";
    Vector commands = access.getCurrentUI().getCommandsUI();
    for (int i = 0; i < commands.size(); i++) {
      javax.microedition.lcdui.Command command = ((CommandUI) commands.elementAt(i)).getCommand();
      labels += " " + command.getLabel();
      if (command.getLabel().equals(press)) {
        access.commandAction(command, access.getCurrent());
      }
    }
    return labels.trim();
  }

  private static void press(Form form, int... cells) {
    for (int cell : cells) {
      // Taps 5 pixels inside the top left of the cell; cell 14 is column 2, row 3, so it taps x =
      // 2 * width / 4 + 5, y = 3 * height / 4 + 5. The board has no title, so its grid starts at
      // the top of the form.
      form.pointerPressed(cell % 4 * form.getWidth() / 4 + 5, cell / 4 * form.getHeight() / 4 + 5);
    }
  }

  private static GameImage[] images(Form form) {
    // The items' images in append order, compared by identity to follow where each tile has moved.
    GameImage[] images = new GameImage[form.items.size()];
    for (int i = 0; i < images.length; i++) {
      images[i] = ((GameItem) form.items.elementAt(i)).getImage();
    }
    return images;
  }

  /**
   * The file name has to be the size AdLoader looks up, SIZE.png or SIZE.txt; every test uses 2.
   */
  private static File banner(String name, byte[] data) throws Exception {
    File dir = Files.createTempDirectory("ads").toFile();
    FileOutputStream out = new FileOutputStream(new File(dir, name));
    out.write(data);
    out.close();
    return dir;
  }

  @Test
  public void boardHasSixteenTilesWithTheGapBottomRight() throws Exception {
    // A folder without a banner brings the board at once.
    BarleyBreak midlet = start(noBanner, null);
    Form board = board(midlet);
    GameImage[] tiles = images(board);
    assertEquals(16, tiles.length);
    int[] pixel = new int[1];
    tiles[15].image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
    // Masks off the alpha byte, so only the colour has to be white.
    assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
    assertEquals("Exit About", softKeys(midlet, null));
    // A single swap in the shuffle would leave the board unsolvable: it takes an even count.
    midlet = start(noBanner, picks(13, 14));
    Field field = BarleyBreak.class.getDeclaredField("tileOrder");
    field.setAccessible(true);
    int[] order = (int[]) field.get(midlet);
    // Counts pairs that are out of order in the tile order; a shuffle that the player can solve
    // needs this count to be even.
    int inversions = 0;
    for (int i = 0; i < 16; i++) {
      for (int j = i + 1; j < 16; j++) {
        inversions += order[i] > order[j] ? 1 : 0;
      }
    }
    assertEquals(0, inversions % 2);
  }

  @Test
  public void aTileAndTheGapSwapInEitherOrder() throws Exception {
    Form board = board(start(noBanner, null));
    GameImage[] before = images(board);
    press(board, 14, 15);
    // assertSame checks identity, so the tile and the gap have really traded places, not just two
    // equal images.
    assertSame(before[15], images(board)[14]);
    assertSame(before[14], images(board)[15]);
    press(board, 14, 15);
    assertArrayEquals(before, images(board));
  }

  @Test
  public void onlyNeighboursOfTheGapMove() throws Exception {
    Form board = board(start(noBanner, null));
    GameImage gap = images(board)[15];
    // Corner 15: the diagonal 10 keeps the choice of 15, then its neighbour 14 takes the gap.
    press(board, 15, 10);
    assertSame(gap, images(board)[15]);
    press(board, 14);
    assertSame(gap, images(board)[14]);
    // Edge 14: 12 is in its row but not beside it; 10 above it is.
    press(board, 14, 12);
    assertSame(gap, images(board)[14]);
    press(board, 10);
    assertSame(gap, images(board)[10]);
    // Middle 10: two neighbours of each other, neither the gap, move nothing.
    GameImage[] before = images(board);
    press(board, 5, 6);
    assertArrayEquals(before, images(board));
    press(board, 10, 15, 9);
    assertSame(gap, images(board)[9]);
  }

  @Test
  public void orderedTilesWinAndOkClosesTheAlert() throws Exception {
    // The shuffle turns tiles 11, 12 and 15 round; four moves of the gap put them back.
    BarleyBreak midlet = start(noBanner, picks(10, 14, 14, 11));
    // The taps come in pairs, a tile and then the gap: 15 with 14, 14 with 10, 10 with 11 and 11
    // with 15, so four moves.
    press(board(midlet), 15, 14, 14, 10, 10, 11, 11, 15);
    screen(midlet, Alert.class, "You win! Movements: 4");
    // "Ok" is both the only label and the one pressed; closing the alert brings back the screen it
    // covered.
    assertEquals("Ok", softKeys(midlet, "Ok"));
    board(midlet);
  }

  @Test
  public void aboutShowsTheAuthorForFiveSeconds() throws Exception {
    BarleyBreak midlet = start(noBanner, null);
    board(midlet);
    softKeys(midlet, "About");
    long shown = System.currentTimeMillis();
    screen(midlet, Alert.class, "About");
    board(midlet);
    // Five seconds less 500 ms of slack for the polling and the timer.
    assertTrue(System.currentTimeMillis() - shown > 4500);
  }

  @Test
  public void skipOpensTheBoardAndExitReleasesTheAdAndEnds() throws Exception {
    File ads = banner("2.txt", "Ad".getBytes());
    BarleyBreak midlet = start(ads, null);
    Form ad = screen(midlet, Form.class, "Memory Game");
    softKeys(midlet, "Skip");
    Form board = board(midlet);
    assertEquals(16, board.items.size());
    // A pause and resume keep the game, and the ad isn't loaded again.
    MIDletBridge.getMIDletAccess(midlet).pauseApp();
    MIDletBridge.getMIDletAccess(midlet).startApp();
    Thread.sleep(300);
    assertSame(board, Display.getDisplay(midlet).getCurrent());
    assertSame(midlet, MIDletBridge.getCurrentMIDlet());
    softKeys(midlet, "Exit");
    // Once Exit has run, the emulator no longer holds this MIDlet as current.
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    // A tap on the old ad screen after Exit must not ask to open the banner file: its path must
    // not appear in the messages.
    press(ad, 5);
    Thread.sleep(300);
    assertTrue(messages.indexOf(ads.getPath()) < 0);
  }

  @Test
  public void noConnectionWarnsForFiveSecondsThenEnds() throws Exception {
    // This folder does not exist, so AdLoader.load gives null, meaning there is no connection.
    final BarleyBreak midlet = create(new File(noBanner, "missing"), null);
    final MIDletContext context = MIDletBridge.getMIDletContext(midlet);
    Thread app = new Thread() {
      public void run() {
        // startApp runs on its own thread, with the MIDlet's context bound for MIDletBridge
        // lookups, so this thread can poll for the alert in the meantime.
        MIDletBridge.setThreadMIDletContext(context);
        midlet.startApp();
      }
    };
    // The emulator makes a MIDlet's Display on first ask, unlocked: made here, both threads share it.
    Display.getDisplay(midlet);
    long started = System.currentTimeMillis();
    app.start();
    screen(midlet, Alert.class, "Error");
    // Waits at most 8 seconds for startApp to return.
    app.join(8000);
    assertTrue(System.currentTimeMillis() - started >= 5000);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }

  @Test
  public void bannerShowsAnImageOrText() throws Exception {
    // The app's own 16.png serves as the image banner.
    BarleyBreak midlet = start(banner("2.png", Files.readAllBytes(new File("src/main/resources/16.png").toPath())), null);
    GameItem item = (GameItem) screen(midlet, Form.class, "Memory Game").items.elementAt(0);
    assertNotNull(item.getImage());
    assertEquals("Click ad Skip", softKeys(midlet, null));
    midlet = start(banner("2.txt", "Buy barley\n".getBytes()), null);
    item = (GameItem) screen(midlet, Form.class, "Memory Game").items.elementAt(0);
    // AdLoader trims the text, so the trailing newline is gone.
    assertEquals("Buy barley", item.text);
  }

  @Test
  public void clickAdRequestsTheBannersFile() throws Exception {
    File ads = banner("2.txt", "Ad".getBytes());
    BarleyBreak midlet = start(ads, null);
    press(screen(midlet, Form.class, "Memory Game"), 5);
    // Polls up to 50 times 20 ms, about 1 second, for the emulator to report the request.
    for (int i = 0; i < 50 && messages.indexOf(ads.getPath()) < 0; i++) {
      Thread.sleep(20);
    }
    // AdLoader hands platformRequest the file's URI; for an absolute Unix path that is "file:"
    // plus the path. The whole message log is the failure text.
    assertTrue(messages.toString(), messages.indexOf("file:" + new File(ads, "2.txt").getPath()) >= 0);
  }

  @Test
  public void startMakesTheFirstSetOfBbResActive() throws Exception {
    start(noBanner, null);
    // The expected colours are the set that startApp makes active in the shared ResourceManager
    // singleton.
    assertArrayEquals(new int[] {0xF5E6C4, 0x3B2A14, 0xC0392B}, ResourceManager.getInstance().colours());
  }
}
