/*
 * Clears the screen to black and starts a MIDI tune, ending the app if any tune step fails. It
 * then redraws the splash and two text lines in a busy loop until the wall-clock second passes
 * waitto.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class intro {

public static void runintro(Image splash) throws Exception {
Game.graphics.setColor((0),(0),(0));
Game.graphics.fillRect((0),(0),Game.screen.getWidth(),Game.screen.getHeight());
Game.canvas.repaint();
Game.canvas.serviceRepaints();
// Whole seconds plus 4, and the loop runs while the current second is at most this, so the wait
// lasts between 4 and 5 seconds.
intro.waitto = (int)((System.currentTimeMillis()) / (1000))+(4);
// quit unless the player reports success (-1)
if(~Tune.load("/COOKIE.MID","audio/midi")!=0){
FW.fw.destroyApp(true);
Thread.currentThread().join();
Thread.sleep(1000);
}
if(~Tune.setLoopCount(1)!=0){
FW.fw.destroyApp(true);
Thread.currentThread().join();
Thread.sleep(1000);
}
if(~Tune.start()!=0){
FW.fw.destroyApp(true);
Thread.currentThread().join();
Thread.sleep(1000);
}
do{
Game.graphics.drawImage(splash,(0),(0),Graphics.TOP|Graphics.LEFT);
Game.graphics.setColor((0),(0),(200));
Game.graphics.drawString("games.example",(10),(Game.screen.getHeight())-(20),Graphics.TOP|Graphics.LEFT);
Game.graphics.drawString("community.example",(10),(Game.screen.getHeight())-(40),Graphics.TOP|Graphics.LEFT);
Game.canvas.repaint();
Game.canvas.serviceRepaints();
}while(0==((int)((System.currentTimeMillis()) / (1000))<=intro.waitto?0:-1));
}
public static int waitto = (0);
}
