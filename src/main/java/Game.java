/*
 * Runs a touch-driven puzzle on a full-screen canvas: the player taps to set off expanding blasts
 * that push dots, which must be eased into a hole to clear each level. run calls runGame, which
 * resets every static, shows the intro, loads the 16-pixel dot sheet and then loops forever,
 * drawing into the shared screen image through graphics and repainting the canvas each frame. Key
 * and pointer callbacks only store values in statics or Lib_sensor fields, which the loop polls
 * once per frame. Every object lives in the flat obj array.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class Game extends GameCanvas implements Runnable {

/**
 * Passing false keeps the ordinary keyPressed and keyReleased callbacks active, and these feed
 * keyCode and keyHeld.
 */
public Game() {
super(false);
this.setFullScreenMode(true);
}
public void paint(Graphics g) {
g.drawImage(screen, 0, 0, g.TOP | g.LEFT);
}
public void run() {
try {
runGame();
} catch (Exception ee){}
}
public void keyPressed(int i) {
keyCode = i;
keyHeld = i;
}
public void keyReleased(int i) {
keyHeld = 0;
}
public void pointerPressed(int x, int y) {
Lib_sensor.pressed_x = x;
Lib_sensor.pressed_y = y;
Lib_sensor.state = 1;
}
public void pointerDragged(int x, int y) {
Lib_sensor.dragged_x = x;
Lib_sensor.dragged_y = y;
}
public void pointerReleased(int x, int y) {
Lib_sensor.state = 0;
}
public static Image screen;
public static Game canvas;
public static Graphics graphics;
public static int keyCode;
public static int keyHeld;
public static int[] IC;
public static String status;
public static int tick;
public static int angle;
public static int x;
public static int y;
public static int n;
public static int o;
public static int w;
public static int z;
public static int freeObject;
public static int i;
public static int h;
public static int g;
public static int level;
public static int dy;
public static int dx;
public static int distance;
public static int holex;
public static int holey;
public static int left;
public static int dotCount;
public static int cls_r;
public static int cls_g;
public static int cls_b;
public static int fpsdif;
public static int fps;
public static int fpswas;
public static int mudown;
public static int mdown;
public static int mx;
public static int my;
public static int m2x;
public static int m2y;
public static int scrw;
public static int scrh;
public static Image splash;
public static SpriteSheet idot;
public static Random RNG;
/**
 * Flat table of 15-int records. Objects 1 to 100 are used, reaching index 1514. Object 0 receives
 * a blast only when no other record is free.
 */
public static int[] obj;
public static int blastsSlot;
public static int gamemode;
public static int most;
public static int stateSlot;
public static int xSlot;
public static int ySlot;
public static int xSpeedSlot;
public static int ySpeedSlot;
// slot of a field in the object table, 15 ints per object
public static int slot(int object, int field) throws Exception {
return (((object * 15)) + field);
}
/**
 * Returns -1 when the pointer is down inside the rectangle at (a, b) spanning c by d pixels, with
 * the right and bottom edges excluded, else 0. For a=10 and c=20, x from 10 to 29 counts.
 */
public static int mousein(int a, int b, int c, int d) throws Exception {
if(0!=((0!=-(mdown==1?-1:0))&(0!=-(mx>(a-1)?-1:0))&(0!=-(my>(b-1)?-1:0))&(0!=-(mx<(a+c)?-1:0))&(0!=-(my<(b+d)?-1:0))?-1:0)){
return (-1);
}
return (0);
}
/**
 * Closes the current tune first. The && chain stops at the first step returning 0, and the empty
 * body means the outcomes are otherwise ignored.
 */
public static void play(String tune) throws Exception {
Tune.close();
if(Tune.load(tune,"audio/midi")!=0 && Tune.setLoopCount(1)!=0 && Tune.start()!=0){
}
}
/**
 * Clearing the sign bit keeps the modulo non-negative, giving an inclusive range: rand(20, 220)
 * yields 20 to 220.
 */
public static int rand(int i, int j) throws Exception {
return ((((RNG.nextInt())&(-1>>>1))%((j-i)+(1)))+(i));
}
public static void clscol(int r, int g, int b) throws Exception {
cls_r = r;
cls_g = g;
cls_b = b;
}
public static void center(String text, int yo) throws Exception {
graphics.drawString(text,((120)-(graphics.getFont().stringWidth(text)/(2))),yo,Graphics.TOP|Graphics.LEFT);
}
// fixed-point arctangent approximation
public static int at2(int y, int x) throws Exception {
int quarterPi = Fixed.div(Fixed.of((3),(14159)),Fixed.of((4)));
int threeQuarterPi = Fixed.mul(Fixed.of((3)),quarterPi);
int abs = Fixed.abs(x);
int theta = Fixed.of((0));
if(0!=(y>=Fixed.of((0))?-1:0)){
theta = (quarterPi)-(Fixed.mul(quarterPi,Fixed.div((y)-(abs),(y)+(abs))));
}
if(0!=(y<Fixed.of((0))?-1:0)){
theta = (threeQuarterPi)-(Fixed.mul(quarterPi,Fixed.div((y)+(abs),(abs)-(y))));
}
int signed = -theta;
if(0!=(x>Fixed.of((0))?-1:0)){
signed = theta;
}
return (signed);
}
public static void cls() throws Exception {
graphics.setClip((0),(0),screen.getWidth(),screen.getHeight());
graphics.setColor(cls_r,cls_g,cls_b);
graphics.fillRect((0),(0),screen.getWidth(),screen.getHeight());
}
/**
 * Resets every static field before the intro. screen, graphics and canvas are not assigned here
 * and must already be set.
 */
public static void runGame() throws Exception {
RNG = new Random();
IC = new int[25];
keyCode = 0;
keyHeld = 0;
status = "";
tick = 0;
angle = 0;
x = 0;
y = 0;
n = 0;
o = 0;
w = 0;
z = 0;
freeObject = 0;
level = 0;
stateSlot = 0;
xSlot = 0;
ySlot = 0;
xSpeedSlot = 0;
ySpeedSlot = 0;
blastsSlot = 0;
g = 0;
h = 0;
i = 0;
distance = 0;
dx = 0;
dy = 0;
dotCount = 0;
mx = 0;
my = 0;
m2x = 0;
m2y = 0;
mdown = 0;
mudown = 0;
cls_r = 0;
cls_g = 0;
cls_b = 0;
fpsdif = 0;
fps = 0;
fpswas = 0;
scrw = 0;
scrh = 0;
holex = 0;
holey = 0;
left = 0;
splash = Image.createImage(1,1);
obj = new int[5001];
gamemode = 0;
idot = new SpriteSheet();
most = 0;
Lib_sensor.init();
splash = Image.createImage("/cookie.png");
intro.runintro(splash);
idot= new SpriteSheet().Copy(sprite.load("/dots.png",(16),(16)));
// left starts at 10 and level at 0. The first frame sees dotCount 0, adds level*2 = 0 hits and
// moves to level 1.
most = (100);
left = (10);
scrw = screen.getWidth();
scrh = screen.getHeight();
status = "";
dotCount = 0;
clscol((10),(106),(87));
while(true){
cls();
status = "Hits Left : "+left+" | Level "+level;
if(0!=(left<(0)?-1:0)){
status = "Game Over | Level "+level;
}
graphics.setColor((0),(0),(0));
graphics.drawString(status,(0),(screen.getHeight()-(18)),Graphics.TOP|Graphics.LEFT);
// Outlines the playfield from 8 to 232 across and 8 to 360 down, matching the bounce limits below.
graphics.drawRect(8,8,224,352);
// Recomputed each frame as the highest-numbered object with state 0, so 0 means none was found.
freeObject = (0);
// keyCode is consumed once per frame, so any key press restarts from level 1 with 10 hits.
int ks = keyCode;
keyCode = (0);
if(0!=(ks!=(0)?-1:0)){
level = (0);
left = (10);
dotCount = (0);
}
// dotCount counts live dots from the previous frame; zero means the level is cleared or just restarted.
if(0!=(dotCount==(0)?-1:0)){
play("/levup.mid");
// Hits are added before level increments: clearing level 3 adds 6 and moves to level 4. The cap of
// 25 also caps the dots placed.
left = (left+(level*(2)));
level = level+(1);
if(0!=(level>(25)?-1:0)){
level = (25);
}
// Clears all 100 objects before placing one dot per level, so leftover blasts never carry over.
n = (1);
while(0!=(100>=n?-1:0)){
obj[slot(n,(0))-(0)] = 0;
obj[slot(n,(1))-(0)] = 0;
obj[slot(n,(2))-(0)] = 0;
obj[slot(n,(3))-(0)] = 0;
obj[slot(n,(4))-(0)] = 0;
obj[slot(n,(5))-(0)] = 0;
n = (n)+(1);
}
n = (1);
while(0!=(level>=n?-1:0)){
obj[slot(n,(0))-(0)] = 1;
// Dot positions are stored in hundredths of a pixel, so 20 to 220 pixels becomes 2000 to 22000.
obj[slot(n,(1))-(0)] = (rand((20),(220)))*(100);
obj[slot(n,(2))-(0)] = (rand((20),(360)))*(100);
obj[slot(n,(3))-(0)] = 0;
obj[slot(n,(4))-(0)] = 0;
obj[slot(n,(5))-(0)] = 0;
n = (n)+(1);
}
holex = (rand((20),(220)))*(100);
holey = (rand((20),(360)))*(100);
}
// Counted afresh during this pass; the next frame uses it to detect a cleared level.
dotCount = (0);
n = (1);
while(0!=(100>=n?-1:0)){
// fields: 0 state, 1 x, 2 y, 3 x speed, 4 y speed, 5 blast hits
stateSlot = slot(n,(0));
xSlot = slot(n,(1));
ySlot = slot(n,(2));
xSpeedSlot = slot(n,(3));
ySpeedSlot = slot(n,(4));
blastsSlot = slot(n,(5));
// Sprites are 16 by 16, so subtracting 8 centers them. The hole uses frame 1.
sprite.draw(idot,((holex/(100))-(8)),((holey/(100))-(8)),1);
if(0!=(obj[stateSlot]==(0)?-1:0)){
freeObject = (n);
}
// States 1 to 39 are dots, drawn with frame state - 1. States 50 to 80 are blasts, and 0 is free.
if(0!=((0!=(obj[stateSlot]>(0)?-1:0))&(0!=(obj[stateSlot]<(40)?-1:0))?-1:0)){
dotCount = (dotCount)+(1);
sprite.draw(idot,((obj[xSlot]/(100))-(8)),((obj[ySlot]/(100))-(8)),((obj[stateSlot])-(1)));
// Bounces off 8 and 232 pixels by forcing the sign of the speed. Friction then takes 4 from the
// magnitude each frame and zeroes anything below 4, so a speed of 400 stops after 100 frames.
obj[xSlot] = (obj[xSlot])+(obj[xSpeedSlot]);
if(0!=(obj[xSlot]<(8*(100))?-1:0)){
obj[xSlot] = ((8)*(100));
obj[xSpeedSlot] = (Math.abs(obj[xSpeedSlot]));
}
if(0!=(obj[xSlot]>((240-(8))*(100))?-1:0)){
obj[xSlot] = ((240-(8))*(100));
obj[xSpeedSlot] = (0-(Math.abs(obj[xSpeedSlot])));
}
if(0!=(obj[xSpeedSlot]>(0)?-1:0)){
obj[xSpeedSlot] = (obj[xSpeedSlot])-(4);
}
if(0!=(obj[xSpeedSlot]<(0)?-1:0)){
obj[xSpeedSlot] = (obj[xSpeedSlot])+(4);
}
if(0!=((0!=(obj[xSpeedSlot]>-(4)?-1:0))&(0!=(obj[xSpeedSlot]<(4)?-1:0))?-1:0)){
obj[xSpeedSlot] = 0;
}
// Same bounce and friction on y, between 8 and 360 pixels.
obj[ySlot] = (obj[ySlot])+(obj[ySpeedSlot]);
if(0!=(obj[ySlot]<(8*(100))?-1:0)){
obj[ySlot] = ((8)*(100));
obj[ySpeedSlot] = (Math.abs(obj[ySpeedSlot]));
}
if(0!=(obj[ySlot]>((360)*(100))?-1:0)){
obj[ySlot] = ((360)*(100));
obj[ySpeedSlot] = (0-(Math.abs(obj[ySpeedSlot])));
}
if(0!=(obj[ySpeedSlot]>(0)?-1:0)){
obj[ySpeedSlot] = (obj[ySpeedSlot])-(4);
}
if(0!=(obj[ySpeedSlot]<(0)?-1:0)){
obj[ySpeedSlot] = (obj[ySpeedSlot])+(4);
}
if(0!=((0!=(obj[ySpeedSlot]>-(4)?-1:0))&(0!=(obj[ySpeedSlot]<(4)?-1:0))?-1:0)){
obj[ySpeedSlot] = 0;
}
// A dot sinks when it is within 16 pixels of the hole on both axes and its summed speed is under 2
// pixels per frame. A dot pushed by exactly one blast earns 2 extra hits.
if(0!=((0!=((Math.abs((holex)-(obj[xSlot])))<(16)*(100)?-1:0))&(0!=((Math.abs((holey)-(obj[ySlot])))<(16)*(100)?-1:0))&(0!=(((Math.abs(obj[xSpeedSlot]))+(Math.abs(obj[ySpeedSlot])))<(2*(100))?-1:0))?-1:0)){
obj[stateSlot] = 0;
if(0!=(obj[blastsSlot]==(1)?-1:0)){
left = (left+(2));
play("/inone.mid");
}
}
}
// State rises by one each frame from 50, and the ring radius and green level are z = (state - 50)
// * 2. The first frame draws radius 2, and state 60 draws 20.
if(0!=(obj[stateSlot]>(49)?-1:0)){
obj[stateSlot] = (obj[stateSlot])+(1);
z = ((obj[stateSlot])-(50))*(2);
graphics.setColor((0),z,(0));
// Blast coordinates are plain pixels taken from the pointer, unlike dot coordinates in hundredths.
x = obj[xSlot];
y = obj[ySlot];
graphics.setClip((0),(0),screen.getWidth(),screen.getHeight());
graphics.drawArc((x)-(z),(y)-(z),(z)*(2),(z)*(2),0,360);
// Pushes every dot within 80 pixels, skipping distance 0. At distance 30, z = (80 - 30) * 8 = 400,
// an initial speed of 4 pixels per frame along the at2 angle. The dot's blast count rises by one.
if(0!=(obj[stateSlot]==(60)?-1:0)){
o = (1);
while(0!=(100>=o?-1:0)){
if(0!=(obj[slot(o,(0))-(0)]==(1)?-1:0)){
dx = (obj[slot(o,(1))-(0)])/(100);
dx = (obj[xSlot])-(dx);
dy = (obj[slot(o,(2))-(0)])/(100);
dy = (obj[ySlot])-(dy);
distance = Fixed.toInt(Fixed.sqrt(Fixed.of(((dx)*(dx))+((dy)*(dy)))));
if(0!=((0!=(distance<(8)*(10)?-1:0))&(0!=(distance>(0)?-1:0))?-1:0)){
angle = at2(Fixed.of(dy),Fixed.of(-dx));
z = (((8)*(10))-(distance))*(8);
obj[slot(o,(3))-(0)] = Fixed.toInt(Fixed.mul(Fixed.sin(angle),Fixed.of(z)));
obj[slot(o,(4))-(0)] = Fixed.toInt(Fixed.mul(-Fixed.cos(angle),Fixed.of(z)));
blastsSlot = slot(o,(5));
obj[blastsSlot] = (obj[blastsSlot])+(1);
}
}
o = (o)+(1);
}
}
// Frees the record at state 81, so each blast lasts 31 frames.
if(0!=(obj[stateSlot]>(((8)*(10)))?-1:0)){
obj[stateSlot] = (0);
}
}
n = (n)+(1);
}
// Setting left to -1 plays the fail tune once and switches the status to Game Over. Firing needs
// left above 0.
if(0!=(left==(0)?-1:0)){
play("/fail.mid");
left = -(1);
}
// mudown blocks further shots until release, so one press fires one blast. The shot uses pointer
// values from the previous frame, since they are refreshed just below.
if(0!=((0!=(mdown==1?-1:0))&(0!=-(mudown==0?-1:0))&(0!=-(left>0?-1:0))?-1:0)){
mudown = 1;
left = left-(1);
obj[slot(freeObject,(0))-(0)] = (50);
obj[slot(freeObject,(1))-(0)] = mx;
obj[slot(freeObject,(2))-(0)] = my;
}
mx = Lib_sensor.pointer_pressed_x();
my = Lib_sensor.pointer_pressed_y();
m2x = Lib_sensor.pointer_dragged_x();
m2y = Lib_sensor.pointer_dragged_y();
mdown = Lib_sensor.pointer_state();
if(0!=(mdown==0?-1:0)){
mudown = 0;
}
// Milliseconds since the last frame, forced to at least 1 to avoid division by zero; 40 ms gives
// fps 25.
fpsdif = (int)(System.currentTimeMillis())-(fpswas);
if(0!=(fpsdif==(0)?-1:0)){
fpsdif = 1;
}
fps = (1000)/(fpsdif);
fpswas = (int)(System.currentTimeMillis());
canvas.repaint();
canvas.serviceRepaints();
if(0!=(0!=(0)?-1:0)){
FW.fw.destroyApp(true);
break;
}
}
}
}
