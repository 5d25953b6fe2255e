/*
 * Holds a sprite image with its frame size; Copy takes another sheet's three fields and returns
 * this.
 */
import javax.microedition.lcdui.Image;

public class SpriteSheet {

  public Image  img;
  public int  w;
  public int  h;
  public SpriteSheet Copy(SpriteSheet other) {
  img= other.img;
  w = other.w;
  h = other.h;
  return this;
  }
  public SpriteSheet() {
  super();
  img = Image.createImage(1,1);
  w = (0);
  h = (0);
  }
}
