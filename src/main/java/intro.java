import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class intro {

public static void runintro(Image from) throws Exception {
M.G.setColor((0),(0),(0));
M.G.fillRect((0),(0),M.I.getWidth(),M.I.getHeight());
M.T.repaint();
M.T.serviceRepaints();
// Intro runs until the clock passes four whole seconds past now, so 4 to 5 s.
intro.waitto = (int)((System.currentTimeMillis()) / (1000))+(4);
// quit unless the player reports success (-1)
if(~Tune.load("/COOKIE.MID","audio/midi")!=0){
FW.fw.destroyApp(true);
// Joining its own thread blocks this thread for good, so intro never continues after quitting.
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
M.G.drawImage(from,(0),(0),Graphics.TOP|Graphics.LEFT);
M.G.setColor((0),(0),(200));
M.G.drawString("games.example",(10),(M.I.getHeight())-(20),Graphics.TOP|Graphics.LEFT);
M.G.drawString("community.example",(10),(M.I.getHeight())-(40),Graphics.TOP|Graphics.LEFT);
M.T.repaint();
M.T.serviceRepaints();
}while(0==((int)((System.currentTimeMillis()) / (1000))<=intro.waitto?0:-1));
}
public static int waitto = (0);
}
