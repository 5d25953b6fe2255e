import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class sprite {

public static SpriteSheet load(java.lang.String path, int width, int height) throws Exception {
SpriteSheet sheet = new SpriteSheet();
sheet.img =Image.createImage(path);
sheet.w = width;
sheet.h = height;
return (sheet);
}
// frames sit side by side in the image; clip to the chosen one
public static void draw(SpriteSheet sprite, int x, int y, int frame) throws Exception {
M.G.setClip(x,y,sprite.w,sprite.h);
M.G.drawImage(sprite.img,((x)-((sprite.w)*(frame))),y,Graphics.TOP|Graphics.LEFT);
// Restores the full-screen clip so later drawing is not cut off.
M.G.setClip((0),(0),M.I.getWidth(),M.I.getHeight());
}
}
