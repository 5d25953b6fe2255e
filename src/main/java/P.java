import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// Tune player over the host's media API; each a() gives -1 when done and 0 when it could not.
public class P {

public static Player player;
public static void b() {
if(player!=null){
player.close();
player = null;
}
}
public static int a(java.lang.String resource, java.lang.String type) {
try {
java.io.InputStream in = P.class.getResourceAsStream(resource);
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
public static int a(int count) {
try {
player.setLoopCount(count);
return (-1);
} catch (Exception ee){
return (0);
}
}
public static int a() {
try {
player.start();
return (-1);
} catch (Exception ee){
return (0);
}
}
}
