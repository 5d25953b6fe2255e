import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class sprite {

public static SpriteSheet load(String path, int width, int height) throws Exception {
SpriteSheet sheet = new SpriteSheet();
sheet.img =Image.createImage(path);
sheet.w = width;
sheet.h = height;
return (sheet);
}
// frames sit side by side in the image; clip to the chosen one
public static void draw(SpriteSheet sheet, int x, int y, int frame) throws Exception {
Game.graphics.setClip(x,y,sheet.w,sheet.h);
Game.graphics.drawImage(sheet.img,((x)-((sheet.w)*(frame))),y,Graphics.TOP|Graphics.LEFT);
// Restores the full-screen clip so later drawing is not cut off.
Game.graphics.setClip((0),(0),Game.screen.getWidth(),Game.screen.getHeight());
}
}
