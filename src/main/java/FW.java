import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet: makes the canvas Game with its off-screen image and runs the game loop in a thread.
public class FW extends MIDlet {

public static FW fw;
public void startApp() {
// Resuming after pauseApp keeps the running game.
if(fw==this){
return;
}
fw = this;
Game.canvas = new Game();
// Same size as the full-screen canvas; the loop draws only into this image and paint copies it
// out.
Game.screen = Image.createImage(Game.canvas.getWidth(),Game.canvas.getHeight());
Game.graphics = Game.screen.getGraphics();
Display.getDisplay(this).setCurrent(Game.canvas);
new Thread(Game.canvas).start();
}
public void pauseApp() {
}
public void destroyApp(boolean unconditional) {
notifyDestroyed();
}
}
