import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// Tune player over the host's media API; each call gives -1 when done and 0 when it could not.
public class Tune {

/**
 * One player at a time; Game.play closes the previous one before loading.
 */
public static Player player;
public static void close() {
if(player!=null){
player.close();
player = null;
}
}
public static int load(String resource, String type) {
try {
java.io.InputStream in = Tune.class.getResourceAsStream(resource);
if(in==null){
return (0);
}
player = Manager.createPlayer(in,type);
player.realize();
return (-1);
} catch (Exception ee){
return (0);
}
}
public static int setLoopCount(int count) {
try {
// With no loaded player the call throws inside the try and gives 0.
player.setLoopCount(count);
return (-1);
} catch (Exception ee){
return (0);
}
}
public static int start() {
try {
player.start();
return (-1);
} catch (Exception ee){
return (0);
}
}
}
