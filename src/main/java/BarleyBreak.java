/*
 * Runs a 4x4 sliding-tile puzzle as a MIDlet, with an ad screen first. startApp reads the screen
 * size and picks an ad size. It then loads an ad through Banner and does one of three things:
 * quits with an error alert, shows the ad form from adv, or goes straight to firstform. firstform
 * shuffles tileOrder, loads one picture per cell and lays out sixteen GameItems in a grid, each
 * bound to its own Command. actionPerformed turns a pair of taps on neighbouring cells into a swap
 * with the gap, keeps the item images and tileOrder in step, and calls check after every tap to
 * detect the solved order.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Acts as its own ActionListener. Every form and alert built here registers this object, so all
 * commands arrive in actionPerformed, where they are told apart by object identity rather than by
 * label.
 */
public class BarleyBreak extends MIDlet implements ActionListener {
  private Command exitCommand = new Command("Exit");
  private Command aboutCommand = new Command("About");
  /**
   * Read once in startApp from Device, and used both for choosing the ad size and for tile
   * positions.
   */
  private int screenWidth;
  private int screenHeight; 
  /**
   * tileImageK holds the picture dealt to cell K by firstform. These references stay fixed while
   * the pictures move between items. Because slot 15 lies outside the shuffle range, on the first
   * deal tileImage15 is loaded from /16.png, and item.getImage() == tileImage15 then finds the gap
   * by reference.
   */
  private GameImage tileImage0;
  private GameImage tileImage1;
  private GameImage tileImage2;
  private GameImage tileImage3;
  private GameImage tileImage4;
  private GameImage tileImage5;
  private GameImage tileImage6;
  private GameImage tileImage7;
  private GameImage tileImage8;
  private GameImage tileImage9;
  private GameImage tileImage10;
  private GameImage tileImage11;
  private GameImage tileImage12;
  private GameImage tileImage13;
  private GameImage tileImage14;
  private GameImage tileImage15;
  /**
   * The game grid built by firstform; each call replaces it with a new Form.
   */
  private Form form;
  /**
   * Counts taps, not moves. A move takes two taps, so check divides by two when it reports the
   * result.
   */
  private int moveCount;
  /**
   * Scratch holder for swapping two tileOrder entries inside actionPerformed.
   */
  private int swapTemp; 
  /**
   * Scratch holder for swapping the pictures of two items inside actionPerformed.
   */
  private GameImage swapImage;
  private Random random = new Random();
  /**
   * Random indices drawn in firstform; they are kept as fields but only used inside its shuffle
   * loop.
   */
  private int rndA;
  private int rndB;
  /**
   * tileOrder[i] is the tile number shown in grid cell i, and value 16 is the gap. The board is
   * solved when every cell i holds i + 1, which is the starting order before firstform shuffles.
   */
  private int[] tileOrder = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
  /**
   * Each cell gets its own empty-labelled command. The labels are all alike, so only the object
   * reference tells actionPerformed which cell was tapped.
   */
  private Command command0 = new Command("");
  private Command command1 = new Command("");
  private Command command2 = new Command("");
  private Command command3 = new Command("");
  private Command command4 = new Command("");
  private Command command5 = new Command("");
  private Command command6 = new Command("");
  private Command command7 = new Command("");
  private Command command8 = new Command("");
  private Command command9 = new Command("");
  private Command command10 = new Command("");
  private Command command11 = new Command("");
  private Command command12 = new Command("");
  private Command command13 = new Command("");
  private Command command14 = new Command("");
  private Command command15 = new Command("");
  /**
   * One item per grid cell, in row-major order. Each carries the matching commandK and shows the
   * picture currently at that cell.
   */
  private GameItem item0;
  private GameItem item1;
  private GameItem item2;
  private GameItem item3;
  private GameItem item4;
  private GameItem item5;
  private GameItem item6;
  private GameItem item7;
  private GameItem item8;
  private GameItem item9;
  private GameItem item10;
  private GameItem item11;
  private GameItem item12;
  private GameItem item13;
  private GameItem item14;
  private GameItem item15;
  /**
   * 0 means no cell is selected; otherwise it holds the first tapped cell's index plus one, from 1
   * for cell 0 up to 16 for cell 15.
   */
  private int selectState;
  private Command skipCommand = new Command("Skip");
  /**
   * Size code passed to AdLoader, chosen from screenWidth in startApp, from 1 to 4.
   */
  private int adSize;
  // ad service application id
  private static final int AD_APP_ID = 0;
  /**
   * Created in Banner. Once set, startApp treats a second call as a resume, and destroyApp and the
   * Click ad command use it.
   */
  private AdLoader adLoader;
  /**
   * A null result after load makes startApp show the no-connection alert and quit.
   */
  private AdResult adResult;
  private Command clickAdCommand = new Command("Click ad");
  /**
   * Banner sets only one of adImage and adText, depending on the result type; the other stays null
   * when adv hands both to the item.
   */
  private GameImage adImage;
  private String adText;
  
  // Load ad
  public void Banner() {
    // Runs once per app run, because startApp returns early when adLoader is already set.
    adLoader = new AdLoader(AD_APP_ID, adSize, this);
    // The result decides the start path in startApp: null quits, empty content goes straight to
    // the game, and any content shows the ad first.
    adResult = adLoader.load();
    if(adResult != null && adResult.getContent() != null) {
      // Only the type string "image" takes the picture path; every other type is cast to String
      // and shown as text.
      if(adResult.getType().equals("image")) {     	  
    	  adImage = GameImage.fromImage((Image)adResult.getContent());
      } else {
        adText = (String)adResult.getContent();
      }
    }
  }
  //No Internet Banner
  public void nointernet() {
    // Builds a text-only alert reporting the failed ad request. startApp calls it just before
    // destroying the app.
    Label label = new Label(1, 5, 0);
    label.setFocusable(false);
    label.setText("No internet connection avilable");
    Alert alert = new Alert("Error");
    alert.setLayout(new Layout());
    alert.setTimeout(Timing.of(500));
    alert.add("Center", label);
    alert.setAlignment(0);
    alert.setDuration(5000);
    alert.show();
  }
  /**
   * Compares each cell with its solved value i + 1 and clears solved on any mismatch; all sixteen
   * cells are compared even after the first miss. Called after every cell tap, including the first
   * tap of a pair.
   */
  public void check() {
    boolean solved = true;
    if  (tileOrder[0] != 1) {solved = false;}
    if  (tileOrder[1] != 2) {solved = false;}
    if  (tileOrder[2] != 3) {solved = false;}
    if  (tileOrder[3] != 4) {solved = false;}
    if  (tileOrder[4] != 5) {solved = false;}
    if  (tileOrder[5] != 6) {solved = false;}
    if  (tileOrder[6] != 7) {solved = false;}
    if  (tileOrder[7] != 8) {solved = false;}
    if  (tileOrder[8] != 9) {solved = false;}
    if  (tileOrder[9] != 10) {solved = false;}
    if  (tileOrder[10] != 11) {solved = false;}
    if  (tileOrder[11] != 12) {solved = false;}
    if  (tileOrder[12] != 13) {solved = false;}
    if  (tileOrder[13] != 14) {solved = false;}
    if  (tileOrder[14] != 15) {solved = false;}
    if  (tileOrder[15] != 16) {solved = false;}
    // Only a fully ordered board reaches the win alert; otherwise the method returns with no
    // visible effect.
    if  (solved == true)
    {
      try{
        Command okCommand = new Command("Ok");
        // If the full picture fails to load, the IOException is caught and the win alert is not
        // shown at all.
        GameImage tileFull = GameImage.load("/full.png");
        Picture backgr = new Picture();
        backgr.setImage(tileFull);
        backgr.setAlignment(4); 
        // moveCount counts taps, so halving gives moves: 12 taps, that is 6 two-tap moves, show as
        // 6; an odd count rounds down.
        Alert alert = new Alert("You win! Movements: " + moveCount/2);
        alert.setLayout(new Layout());
        alert.setTimeout(Timing.of(1000));
        alert.add("Center", backgr);
        alert.setAlignment(0);
        alert.showModal();
        alert.addCommand(okCommand);
        alert.setCommandListener(this);
        alert.setBounds(10, 10, 10, 10, true);
      }
      catch(IOException ex)
      {
      }
    }
    return;
  }
  /**
   * Deals a new game. It shuffles tileOrder, loads a picture for each cell from the resulting
   * order, wraps each picture in an item bound to that cell's command, and shows the items in a
   * 4x4 grid with Exit and About. Skip on the ad screen calls it, as does startApp when the ad has
   * no content.
   */
  public void firstform() {
    int tileTemp;
    int swaps = 0;
    // Fifteen random transpositions over indices 0 to 14. Slot 15, holding the gap value 16, is
    // never drawn, so the gap starts in the bottom-right corner.
    for (int each=0; each<15; each++) {
      rndA = (Math.abs(random.nextInt()) % 15);
      rndB = (Math.abs(random.nextInt()) % 15);
      // Swapping a slot with itself changes nothing, so only distinct pairs count toward parity.
      // For example, if 2 of the 15 draws pick the same index twice, swaps ends at 13, which is
      // odd, and the fix-up below runs.
      if (rndA != rndB) {swaps++;}
      tileTemp = tileOrder[rndA];
      tileOrder[rndA] = tileOrder[rndB];
      tileOrder[rndB] = tileTemp;
    }
    // With the gap kept in its corner, only an even number of swaps leaves the board solvable, so
    // an odd count gets one more swap.
    if (swaps % 2 == 1) {
      // Swapping slots 0 and 1 adds one transposition, turning 13 into 14, and leaves the gap in
      // slot 15 alone.
      tileTemp = tileOrder[0];
      tileOrder[0] = tileOrder[1];
      tileOrder[1] = tileTemp;
    }
    // Resets the tap count for the new deal; selectState is not reset here.
    moveCount = 0;
    try {
      // Each cell loads the picture named after the tile number it now holds; for example,
      // tileOrder[0] = 7 loads /7.png. Loading comes after the parity fix so the pictures match
      // the final order.
      tileImage0 = GameImage.load("/"+ tileOrder[0] +".png");
      tileImage1 = GameImage.load("/"+ tileOrder[1] +".png");
      tileImage2 = GameImage.load("/"+ tileOrder[2] +".png");
      tileImage3 = GameImage.load("/"+ tileOrder[3] +".png");
      tileImage4 = GameImage.load("/"+ tileOrder[4] +".png");
      tileImage5 = GameImage.load("/"+ tileOrder[5] +".png");
      tileImage6 = GameImage.load("/"+ tileOrder[6] +".png");
      tileImage7 = GameImage.load("/"+ tileOrder[7] +".png");
      tileImage8 = GameImage.load("/"+ tileOrder[8] +".png");
      tileImage9 = GameImage.load("/"+ tileOrder[9] +".png");
      tileImage10 = GameImage.load("/"+ tileOrder[10] +".png");
      tileImage11 = GameImage.load("/"+ tileOrder[11] +".png");
      tileImage12 = GameImage.load("/"+ tileOrder[12] +".png");
      tileImage13 = GameImage.load("/"+ tileOrder[13] +".png");
      tileImage14 = GameImage.load("/"+ tileOrder[14] +".png");
      tileImage15 = GameImage.load("/"+ tileOrder[15] +".png");
      // All sixteen pictures get the same point, three quarters of a quarter of the screen. For a
      // 240x320 screen: 240/4 = 60 and 60 - 15 = 45; 320/4 = 80 and 80 - 20 = 60, giving (45, 60).
      tileImage0.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage1.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage2.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage3.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage4.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage5.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage6.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage7.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage8.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage9.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage10.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage11.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage12.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage13.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage14.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
      tileImage15.setPosition((int)(screenWidth/4-0.25*(screenWidth/4)), (int)(screenHeight/4-0.25*(screenHeight/4)));
    }
    catch (IOException ex) {
    }
    // Binding commandK to itemK is what lets actionPerformed work out which cell a tap came from.
    item0 = new GameItem(command0);
    item1 = new GameItem(command1);
    item2 = new GameItem(command2);
    item3 = new GameItem(command3);
    item4 = new GameItem(command4);
    item5 = new GameItem(command5);
    item6 = new GameItem(command6);
    item7 = new GameItem(command7);
    item8 = new GameItem(command8);
    item9 = new GameItem(command9);
    item10 = new GameItem(command10);
    item11 = new GameItem(command11);
    item12 = new GameItem(command12);
    item13 = new GameItem(command13);
    item14 = new GameItem(command14);
    item15 = new GameItem(command15);
    // The items take the tileImage references themselves, so the identity test against tileImage15
    // in actionPerformed works after any number of swaps.
    item0.setImage(tileImage0);
    item1.setImage(tileImage1);
    item2.setImage(tileImage2);
    item3.setImage(tileImage3);
    item4.setImage(tileImage4);
    item5.setImage(tileImage5);
    item6.setImage(tileImage6);
    item7.setImage(tileImage7);
    item8.setImage(tileImage8);
    item9.setImage(tileImage9);
    item10.setImage(tileImage10);
    item11.setImage(tileImage11);
    item12.setImage(tileImage12);
    item13.setImage(tileImage13);
    item14.setImage(tileImage14);
    item15.setImage(tileImage15);
    item0.setAlignment(4);
    item1.setAlignment(4);
    item2.setAlignment(4);
    item3.setAlignment(4);
    item4.setAlignment(4);
    item5.setAlignment(4);
    item6.setAlignment(4);
    item7.setAlignment(4);
    item8.setAlignment(4);
    item9.setAlignment(4);
    item10.setAlignment(4);
    item11.setAlignment(4);
    item12.setAlignment(4);
    item13.setAlignment(4);
    item14.setAlignment(4);
    item15.setAlignment(4);
    // A fresh form is built on each deal; the previous one is just replaced by show.
    form = new Form();
    // With GridLayout(4, 4) and items appended in index order, item i sits at row i / 4, column i
    // % 4. For example, item 6 is row 1, column 2. The neighbour rules in actionPerformed depend
    // on this order.
    form.setLayout(new GridLayout(4, 4));
    form.append(item0);
    form.append(item1);
    form.append(item2);
    form.append(item3);
    form.append(item4);
    form.append(item5);
    form.append(item6);
    form.append(item7);
    form.append(item8);
    form.append(item9);
    form.append(item10);
    form.append(item11);
    form.append(item12);
    form.append(item13);
    form.append(item14);
    form.append(item15);
    form.addCommand(exitCommand);
    form.addCommand(aboutCommand);
    form.setCommandListener(this);
    form.show();
  }
  //Banner
  public void adv() {
    Form banner = new Form("Memory Game");
    banner.setLayout(new Layout());
    //Create game item
    GameItem item = new GameItem(clickAdCommand);
    // One of adImage and adText is null, because Banner fills only the one that matches the result
    // type.
    item.setImage(adImage);
    item.setText(adText);
    item.setAlignment(4);
    banner.add("Center", item);
    banner.addCommand(clickAdCommand);
    banner.addCommand(skipCommand);
    banner.setCommandListener(this);
    banner.show();
  }
  // start Application
  public void startApp() {
    // The platform calls startApp again on resume: the ad and the game already shown stay.
    if(adLoader != null) {
      return;
    }
    //device init
    Device.init(this);
    // read screensize
    screenWidth = Device.getInstance().getWidth();
    screenHeight = Device.getInstance().getHeight();
    // set adsize
    adSize = 2; // default
    // Later tests overwrite earlier ones, so the largest threshold passed wins. Width 240 passes
    // 119, 167 and 215 and ends at 3; widths 120 to 167 give 1; width 100 passes none and keeps
    // the default 2.
    if(screenWidth > 119) adSize = 1;
    if(screenWidth > 167) adSize = 2;
    if(screenWidth > 215) adSize = 3;
    if(screenWidth > 299) adSize = 4;
    // set resource file
    try {
      // Opens the bundled resource file and makes the set named by its first id active. An
      // IOException is swallowed, leaving whatever set was active before.
      ResourceFile resource = ResourceFile.open("/bb.res");
      ResourceManager.getInstance().setActive(resource.getName(resource.getIds()[0]));
    } catch(IOException ex) {}
    //init Banner
    Banner();
    // A null result means the ad request failed; the game never starts and the app shuts itself
    // down.
    if(adResult == null) {
      nointernet();
      destroyApp(false);
      notifyDestroyed();
    } else {
      // A result without content skips the ad screen and deals the puzzle at once.
      if(adResult.getContent() != null) {
          adv();
      } else {
        firstform();
      }
    }
  }

  /**
   * Nothing is released on pause; on resume, the guard in startApp keeps the current screen and
   * game state.
   */
  public void pauseApp() {
  }

  /**
   * Releases the ad loader. Any exception, including the NullPointerException raised if adLoader
   * was never created, is swallowed so shutdown continues.
   */
  public void destroyApp(boolean unconditional) {
    try {
      adLoader.release();
    } catch(Exception ignored) {
    }
  }

  /**
   * Handles every command by reference. A cell tap works in two steps: when nothing is selected,
   * the tap records the cell as index + 1. A later tap from a grid neighbour of that cell swaps
   * the two only if one of them shows the gap picture, then clears the selection. Tapping the same
   * cell again, or a cell that is not a neighbour, leaves the selection unchanged. Every cell tap
   * increments moveCount and then runs check.
   */
  public void actionPerformed(ActionEvent ev) {
    Command cmd = ev.getSource();
    // Releases the ad loader before telling the platform the MIDlet has finished.
    if(cmd == exitCommand)
    {
      destroyApp(false);
      notifyDestroyed();
    }
    // Stays on the ad form; only Skip leaves it.
    if(cmd == clickAdCommand) {
      adLoader.click();
    }
    // Skip exists only on the ad form, so it is the route from the ad screen into the game.
    if(cmd == skipCommand) {
      firstform();
    }
    // Cell 0, top-left: its neighbours are cell 1 (state 2) and cell 4 (state 5).
    if(cmd == command0) {
      moveCount++;
      if (selectState == 0) {
        selectState = 1;
      }
      else {
        if (selectState == 2) {
          // A swap happens only if the gap is in one of the two cells, so two numbered tiles never
          // trade places. Example: cell 1 is tapped first and cell 0 shows the gap; the tile in
          // cell 1 moves to cell 0 and the gap moves to cell 1.
          if (item1.getImage() == tileImage15 || item0.getImage() == tileImage15){
            swapImage = item1.getImage();
            item1.setImage(item0.getImage());
            item0.setImage(swapImage);
            // tileOrder is swapped over the same pair so that check sees the board the player
            // sees.
            swapTemp = tileOrder[1];
            tileOrder[1] = tileOrder[0];
            tileOrder[0] = swapTemp;
          }
          // Cleared inside each matched branch, so the later tests in this block see 0 and cannot
          // trigger a second swap on the same tap.
          selectState = 0;
        }
        if (selectState == 5) {
          if (item4.getImage() == tileImage15 || item0.getImage() == tileImage15){
            swapImage = item4.getImage();
            item4.setImage(item0.getImage());
            item0.setImage(swapImage);
            swapTemp = tileOrder[4];
            tileOrder[4] = tileOrder[0];
            tileOrder[0] = swapTemp;
          }
          selectState = 0;
        }
      }
      // Runs after every tap, including a first tap that only records a selection.
      check();
    }
    // Cell 1: neighbours are cells 0, 2 and 5, stored as states 1, 3 and 6.
    if(cmd == command1) {
      moveCount++;
      if (selectState == 0) {
        selectState = 2;
      }
      else {
        if (selectState == 1) {
          if (item1.getImage() == tileImage15 || item0.getImage() == tileImage15){
            swapImage = item1.getImage();
            item1.setImage(item0.getImage());
            item0.setImage(swapImage);
            swapTemp = tileOrder[1];
            tileOrder[1] = tileOrder[0];
            tileOrder[0] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 3) {
          if (item1.getImage() == tileImage15 || item2.getImage() == tileImage15){
            swapImage = item2.getImage();
            item2.setImage(item1.getImage());
            item1.setImage(swapImage);
            swapTemp = tileOrder[2];
            tileOrder[2] = tileOrder[1];
            tileOrder[1] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 6) {
          if (item1.getImage() == tileImage15 || item5.getImage() == tileImage15){
            swapImage = item5.getImage();
            item5.setImage(item1.getImage());
            item1.setImage(swapImage);
            swapTemp = tileOrder[5];
            tileOrder[5] = tileOrder[1];
            tileOrder[1] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 15, bottom-right: neighbours are cells 11 and 14, stored as states 12 and 15.
    if(cmd == command15) {
      moveCount++;
      if (selectState == 0) {
        // Selection codes are the cell index plus one, so cell 15 stores 16 and 0 stays free for
        // "nothing selected".
        selectState = 16;
      }
      else {
        if (selectState == 12) {
          if (item11.getImage() == tileImage15 || item15.getImage() == tileImage15){
            swapImage = item11.getImage();
            item11.setImage(item15.getImage());
            item15.setImage(swapImage);
            swapTemp = tileOrder[11];
            tileOrder[11] = tileOrder[15];
            tileOrder[15] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 15) {
          if (item14.getImage() == tileImage15 || item15.getImage() == tileImage15){
            swapImage = item14.getImage();
            item14.setImage(item15.getImage());
            item15.setImage(swapImage);
            swapTemp = tileOrder[14];
            tileOrder[14] = tileOrder[15];
            tileOrder[15] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 14: neighbours are cells 15, 10 and 13, stored as states 16, 11 and 14.
    if(cmd == command14) {
      moveCount++;
      if (selectState == 0) {
        selectState = 15;
      }
      else {
        if (selectState == 16) {
          if (item15.getImage() == tileImage15 || item14.getImage() == tileImage15){
            swapImage = item15.getImage();
            item15.setImage(item14.getImage());
            item14.setImage(swapImage);
            swapTemp = tileOrder[15];
            tileOrder[15] = tileOrder[14];
            tileOrder[14] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 11) {
          if (item10.getImage() == tileImage15 || item14.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item14.getImage());
            item14.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[14];
            tileOrder[14] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 14) {
          if (item13.getImage() == tileImage15 || item14.getImage() == tileImage15){
            swapImage = item13.getImage();
            item13.setImage(item14.getImage());
            item14.setImage(swapImage);
            swapTemp = tileOrder[13];
            tileOrder[13] = tileOrder[14];
            tileOrder[14] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 13: neighbours are cells 12, 9 and 14, stored as states 13, 10 and 15.
    if(cmd == command13) {
      moveCount++;
      if (selectState == 0) {
        selectState = 14;
      }
      else {
        if (selectState == 13) {
          if (item12.getImage() == tileImage15 || item13.getImage() == tileImage15){
            swapImage = item12.getImage();
            item12.setImage(item13.getImage());
            item13.setImage(swapImage);
            swapTemp = tileOrder[12];
            tileOrder[12] = tileOrder[13];
            tileOrder[13] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 10) {
          if (item9.getImage() == tileImage15 || item13.getImage() == tileImage15){
            swapImage = item9.getImage();
            item9.setImage(item13.getImage());
            item13.setImage(swapImage);
            swapTemp = tileOrder[9];
            tileOrder[9] = tileOrder[13];
            tileOrder[13] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 15) {
          if (item13.getImage() == tileImage15 || item14.getImage() == tileImage15){
            swapImage = item13.getImage();
            item13.setImage(item14.getImage());
            item14.setImage(swapImage);
            swapTemp = tileOrder[13];
            tileOrder[13] = tileOrder[14];
            tileOrder[14] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 12, bottom-left: neighbours are cells 13 and 8, stored as states 14 and 9.
    if(cmd == command12) {
      moveCount++;
      if (selectState == 0) {
        selectState = 13;
      }
      else {
        if (selectState == 14) {
          if (item13.getImage() == tileImage15 || item12.getImage() == tileImage15){
            swapImage = item13.getImage();
            item13.setImage(item12.getImage());
            item12.setImage(swapImage);
            swapTemp = tileOrder[13];
            tileOrder[13] = tileOrder[12];
            tileOrder[12] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 9) {
          if (item8.getImage() == tileImage15 || item12.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item12.getImage());
            item12.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[12];
            tileOrder[12] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 11: neighbours are cells 15, 10 and 7, stored as states 16, 11 and 8.
    if(cmd == command11) {
      moveCount++;
      if (selectState == 0) {
        selectState = 12;
      }
      else {
        if (selectState == 16) {
          if (item15.getImage() == tileImage15 || item11.getImage() == tileImage15){
            swapImage = item11.getImage();
            item11.setImage(item15.getImage());
            item15.setImage(swapImage);
            swapTemp = tileOrder[11];
            tileOrder[11] = tileOrder[15];
            tileOrder[15] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 11) {
          if (item10.getImage() == tileImage15 || item11.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item11.getImage());
            item11.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[11];
            tileOrder[11] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 8) {
          if (item7.getImage() == tileImage15 || item11.getImage() == tileImage15){
            swapImage = item7.getImage();
            item7.setImage(item11.getImage());
            item11.setImage(swapImage);
            swapTemp = tileOrder[11];
            tileOrder[11] = tileOrder[7];
            tileOrder[7] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 10 has four neighbours: cells 6, 11, 9 and 14, stored as states 7, 12, 10 and 15.
    if(cmd == command10) {
      moveCount++;
      if (selectState == 0) {
        selectState = 11;
      }
      else {
        if (selectState == 7) {
          if (item6.getImage() == tileImage15 || item10.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item6.getImage());
            item6.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[6];
            tileOrder[6] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 12) {
          if (item10.getImage() == tileImage15 || item11.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item11.getImage());
            item11.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[11];
            tileOrder[11] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 10) {
          if (item9.getImage() == tileImage15 || item10.getImage() == tileImage15){
            swapImage = item9.getImage();
            item9.setImage(item10.getImage());
            item10.setImage(swapImage);
            swapTemp = tileOrder[9];
            tileOrder[9] = tileOrder[10];
            tileOrder[10] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 15) {
          if (item14.getImage() == tileImage15 || item10.getImage() == tileImage15){
            swapImage = item14.getImage();
            item14.setImage(item10.getImage());
            item10.setImage(swapImage);
            swapTemp = tileOrder[14];
            tileOrder[14] = tileOrder[10];
            tileOrder[10] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 9 has four neighbours: cells 5, 10, 8 and 13, stored as states 6, 11, 9 and 14.
    if(cmd == command9) {
      moveCount++;
      if (selectState == 0) {
        selectState = 10;
      }
      else {
        if (selectState == 6) {
          if (item5.getImage() == tileImage15 || item9.getImage() == tileImage15){
            swapImage = item9.getImage();
            item9.setImage(item5.getImage());
            item5.setImage(swapImage);
            swapTemp = tileOrder[9];
            tileOrder[9] = tileOrder[5];
            tileOrder[5] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 11) {
          if (item10.getImage() == tileImage15 || item9.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item9.getImage());
            item9.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[9];
            tileOrder[9] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 9) {
          if (item8.getImage() == tileImage15 || item9.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item9.getImage());
            item9.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[9];
            tileOrder[9] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 14) {
          if (item13.getImage() == tileImage15 || item9.getImage() == tileImage15){
            swapImage = item13.getImage();
            item13.setImage(item9.getImage());
            item9.setImage(swapImage);
            swapTemp = tileOrder[13];
            tileOrder[13] = tileOrder[9];
            tileOrder[9] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 8: neighbours are cells 4, 9 and 12, stored as states 5, 10 and 13.
    if(cmd == command8) {
      moveCount++;
      if (selectState == 0) {
        selectState = 9;
      }
      else {
        if (selectState == 5) {
          if (item4.getImage() == tileImage15 || item8.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item4.getImage());
            item4.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[4];
            tileOrder[4] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 10) {
          if (item9.getImage() == tileImage15 || item8.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item9.getImage());
            item9.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[9];
            tileOrder[9] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 13) {
          if (item12.getImage() == tileImage15 || item8.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item12.getImage());
            item12.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[12];
            tileOrder[12] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 4: neighbours are cells 0, 5 and 8, stored as states 1, 6 and 9.
    if(cmd == command4) {
      moveCount++;
      if (selectState == 0) {
        selectState = 5;
      }
      else {
        if (selectState == 1) {
          if (item4.getImage() == tileImage15 || item0.getImage() == tileImage15){
            swapImage = item0.getImage();
            item0.setImage(item4.getImage());
            item4.setImage(swapImage);
            swapTemp = tileOrder[0];
            tileOrder[0] = tileOrder[4];
            tileOrder[4] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 6) {
          if (item5.getImage() == tileImage15 || item4.getImage() == tileImage15){
            swapImage = item5.getImage();
            item5.setImage(item4.getImage());
            item4.setImage(swapImage);
            swapTemp = tileOrder[5];
            tileOrder[5] = tileOrder[4];
            tileOrder[4] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 9) {
          if (item8.getImage() == tileImage15 || item4.getImage() == tileImage15){
            swapImage = item8.getImage();
            item8.setImage(item4.getImage());
            item4.setImage(swapImage);
            swapTemp = tileOrder[8];
            tileOrder[8] = tileOrder[4];
            tileOrder[4] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 5 has four neighbours: cells 9, 4, 1 and 6, stored as states 10, 5, 2 and 7.
    if(cmd == command5) {
      moveCount++;
      if (selectState == 0) {
        selectState = 6;
      }
      else {
        if (selectState == 10) {
          if (item5.getImage() == tileImage15 || item9.getImage() == tileImage15){
            swapImage = item9.getImage();
            item9.setImage(item5.getImage());
            item5.setImage(swapImage);
            swapTemp = tileOrder[9];
            tileOrder[9] = tileOrder[5];
            tileOrder[5] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 5) {
          if (item4.getImage() == tileImage15 || item5.getImage() == tileImage15){
            swapImage = item4.getImage();
            item4.setImage(item5.getImage());
            item5.setImage(swapImage);
            swapTemp = tileOrder[4];
            tileOrder[4] = tileOrder[5];
            tileOrder[5] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 2) {
          if (item1.getImage() == tileImage15 || item5.getImage() == tileImage15){
            swapImage = item1.getImage();
            item1.setImage(item5.getImage());
            item5.setImage(swapImage);
            swapTemp = tileOrder[1];
            tileOrder[1] = tileOrder[5];
            tileOrder[5] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 7) {
          if (item6.getImage() == tileImage15 || item5.getImage() == tileImage15){
            swapImage = item6.getImage();
            item6.setImage(item5.getImage());
            item5.setImage(swapImage);
            swapTemp = tileOrder[6];
            tileOrder[6] = tileOrder[5];
            tileOrder[5] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 6 has four neighbours: cells 10, 5, 2 and 7, stored as states 11, 6, 3 and 8.
    if(cmd == command6) {
      moveCount++;
      if (selectState == 0) {
        selectState = 7;
      }
      else {
        if (selectState == 11) {
          if (item6.getImage() == tileImage15 || item10.getImage() == tileImage15){
            swapImage = item10.getImage();
            item10.setImage(item6.getImage());
            item6.setImage(swapImage);
            swapTemp = tileOrder[10];
            tileOrder[10] = tileOrder[6];
            tileOrder[6] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 6) {
          if (item5.getImage() == tileImage15 || item6.getImage() == tileImage15){
            swapImage = item5.getImage();
            item5.setImage(item6.getImage());
            item6.setImage(swapImage);
            swapTemp = tileOrder[5];
            tileOrder[5] = tileOrder[6];
            tileOrder[6] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 3) {
          if (item6.getImage() == tileImage15 || item2.getImage() == tileImage15){
            swapImage = item6.getImage();
            item6.setImage(item2.getImage());
            item2.setImage(swapImage);
            swapTemp = tileOrder[6];
            tileOrder[6] = tileOrder[2];
            tileOrder[2] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 8) {
          if (item6.getImage() == tileImage15 || item7.getImage() == tileImage15){
            swapImage = item6.getImage();
            item6.setImage(item7.getImage());
            item7.setImage(swapImage);
            swapTemp = tileOrder[6];
            tileOrder[6] = tileOrder[7];
            tileOrder[7] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 7: neighbours are cells 3, 6 and 11, stored as states 4, 7 and 12.
    if(cmd == command7) {
      moveCount++;
      if (selectState == 0) {
        selectState = 8;
      }
      else {
        if (selectState == 4) {
          if (item3.getImage() == tileImage15 || item7.getImage() == tileImage15){
            swapImage = item3.getImage();
            item3.setImage(item7.getImage());
            item7.setImage(swapImage);
            swapTemp = tileOrder[3];
            tileOrder[3] = tileOrder[7];
            tileOrder[7] = swapTemp;
          }
          selectState = 0;        
        }
        if (selectState == 7) {
          if (item6.getImage() == tileImage15 || item7.getImage() == tileImage15){
            swapImage = item6.getImage();
            item6.setImage(item7.getImage());
            item7.setImage(swapImage);
            swapTemp = tileOrder[6];
            tileOrder[6] = tileOrder[7];
            tileOrder[7] = swapTemp;
          }
          selectState = 0;        
        }
        if (selectState == 12) {
          if (item11.getImage() == tileImage15 || item7.getImage() == tileImage15){
            swapImage = item11.getImage();
            item11.setImage(item7.getImage());
            item7.setImage(swapImage);
            swapTemp = tileOrder[11];
            tileOrder[11] = tileOrder[7];
            tileOrder[7] = swapTemp;
          }
          selectState = 0;        
        }
      }
      check();
    }
    // Cell 2: neighbours are cells 1, 3 and 6, stored as states 2, 4 and 7.
    if(cmd == command2) {
      moveCount++;
      if (selectState == 0) {
        selectState = 3;
      }
      else {
        if (selectState == 2) {
          if (item1.getImage() == tileImage15 || item2.getImage() == tileImage15){
            swapImage = item1.getImage();
            item1.setImage(item2.getImage());
            item2.setImage(swapImage);
            swapTemp = tileOrder[1];
            tileOrder[1] = tileOrder[2];
            tileOrder[2] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 4) {
          if (item3.getImage() == tileImage15 || item2.getImage() == tileImage15){
            swapImage = item3.getImage();
            item3.setImage(item2.getImage());
            item2.setImage(swapImage);
            swapTemp = tileOrder[3];
            tileOrder[3] = tileOrder[2];
            tileOrder[2] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 7) {
          if (item6.getImage() == tileImage15 || item2.getImage() == tileImage15){
            swapImage = item6.getImage();
            item6.setImage(item2.getImage());
            item2.setImage(swapImage);
            swapTemp = tileOrder[6];
            tileOrder[6] = tileOrder[2];
            tileOrder[2] = swapTemp;
          }
          selectState = 0;
        }
      }
      check();
    }
    // Cell 3, top-right: neighbours are cells 2 and 7, stored as states 3 and 8.
    if(cmd == command3) {
      moveCount++;
      if (selectState == 0) {
        selectState = 4;
      }
      else {
        if (selectState == 3) {
          if (item2.getImage() == tileImage15 || item3.getImage() == tileImage15){
            swapImage = item2.getImage();
            item2.setImage(item3.getImage());
            item3.setImage(swapImage);
            swapTemp = tileOrder[2];
            tileOrder[2] = tileOrder[3];
            tileOrder[3] = swapTemp;
          }
          selectState = 0;
        }
        if (selectState == 8) {
          if (item7.getImage() == tileImage15 || item3.getImage() == tileImage15){
            swapImage = item7.getImage();
            item7.setImage(item3.getImage());
            item3.setImage(swapImage);
            swapTemp = tileOrder[7];
            tileOrder[7] = tileOrder[3];
            tileOrder[3] = swapTemp;
          }
          selectState = 0;
        }
        
      }
      check();
    }
    // Builds a text alert with the author's contact details, in the same layout as the
    // no-connection alert.
    if(cmd == aboutCommand) {
      Label label = new Label(1, 5, 0);
      label.setFocusable(false);
      label.setText("Author:\nAlex Sample.\n" +
        "site.example\nalex.sample@mail.example");
      Alert alert = new Alert("About");
      alert.setLayout(new Layout());
      alert.setTimeout(Timing.of(1000));
      alert.add("Center", label);
      alert.setAlignment(0);
      alert.setDuration(5000);
      alert.setBounds(10, 10, 10, 10, true);
    } // about
  }
}
