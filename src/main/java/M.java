import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {

public M() {
super(false);
this.setFullScreenMode(true);
}
public void paint(Graphics g) {
g.drawImage(I, 0, 0, g.TOP | g.LEFT);
}
public void run() {
try {
R();
} catch (Exception ee){}
}
public void keyPressed(int i) {
KC = i;
KP = i;
}
public void keyReleased(int i) {
KP = 0;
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
public static Image I;
public static M T;
public static Graphics G;
public static int KC;
public static int KP;
public static int[] IC;
public static java.lang.String s;
public static int tick;
public static int rf;
public static int x;
public static int y;
public static int n;
public static int o;
public static int w;
public static int z;
public static int fr;
public static int i;
public static int h;
public static int g;
public static int r;
public static int l;
public static int k;
public static int j;
public static int holex;
public static int holey;
public static int left;
public static int bs;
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
public static Image intro_2;
public static SpriteSheet idot;
public static java.util.Random RNG;
public static int[] obj;
public static int f;
public static int gamemode;
public static int most;
public static int a;
public static int b;
public static int c;
public static int d;
public static int e;
// slot of a field in the object table, 15 ints per object
public static int go(int difficulty, int result) throws Exception {
return (((difficulty * 15)) + result);
}
/**
 * Returns -1 only while the pointer is down and strictly inside the box starting at (a,b) with
 * size c by d; otherwise 0.
 */
public static int mousein(int a, int b, int c, int d) throws Exception {
if(0!=((0!=-(mdown==1?-1:0))&(0!=-(mx>(a-1)?-1:0))&(0!=-(my>(b-1)?-1:0))&(0!=-(mx<(a+c)?-1:0))&(0!=-(my<(b+d)?-1:0))?-1:0)){
return (-1);
}
return (0);
}
public static void play(java.lang.String MIDI) throws Exception {
Tune.close();
if(Tune.load(MIDI,"audio/midi")!=0 && Tune.setLoopCount(1)!=0 && Tune.start()!=0){
new java.lang.String("");
}
}
public static int rand(int i, int j) throws Exception {
return ((((RNG.nextInt())&(-1>>>1))%((j-i)+(1)))+(i));
}
public static void clscol(int r, int g, int b) throws Exception {
cls_r = r;
cls_g = g;
cls_b = b;
}
public static void center(java.lang.String text, int yo) throws Exception {
// Centres on x 120, so it assumes a 240-pixel-wide screen.
G.drawString(text,((120)-(G.getFont().stringWidth(text)/(2))),yo,Graphics.TOP|Graphics.LEFT);
}
// fixed-point arctangent approximation
public static int at2(int y, int x) throws Exception {
// Builds pi/4 from 3.14159 in fixed point; the other constant is three times that.
int quarterPi = Fixed.div(Fixed.of((3),(14159)),Fixed.of((4)));
int threeQuarterPi = Fixed.mul(Fixed.of((3)),quarterPi);
int abs = Fixed.abs(x);
int to_deg = Fixed.of((0));
if(0!=(y>=Fixed.of((0))?-1:0)){
to_deg = (quarterPi)-(Fixed.mul(quarterPi,Fixed.div((y)-(abs),(y)+(abs))));
}
if(0!=(y<Fixed.of((0))?-1:0)){
to_deg = (threeQuarterPi)-(Fixed.mul(quarterPi,Fixed.div((y)+(abs),(abs)-(y))));
}
// The result is negated unless x is positive, so x equal to zero takes the negative branch.
int sign = -to_deg;
if(0!=(x>Fixed.of((0))?-1:0)){
sign = to_deg;
}
return (sign);
}
public static void cls() throws Exception {
G.setClip((0),(0),I.getWidth(),I.getHeight());
G.setColor(cls_r,cls_g,cls_b);
G.fillRect((0),(0),I.getWidth(),I.getHeight());
}
public static void R() throws Exception {
RNG = new Random();
IC = new int[25];
KC = 0;
KP = 0;
s = new java.lang.String();
tick = 0;
rf = 0;
x = 0;
y = 0;
n = 0;
o = 0;
w = 0;
z = 0;
fr = 0;
r = 0;
a = 0;
b = 0;
c = 0;
d = 0;
e = 0;
f = 0;
g = 0;
h = 0;
i = 0;
j = 0;
k = 0;
l = 0;
bs = 0;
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
intro_2 = Image.createImage(1,1);
// 5001 ints covers slots 0..100 at 15 ints each; only objects 1..100 are used, and the first six
// fields of each.
obj = new int[5001];
gamemode = 0;
idot = new SpriteSheet();
most = 0;
Lib_sensor.init();
intro_2 = Image.createImage("/cookie.png");
intro.runintro(intro_2);
SpriteSheet idot_2 = sprite.load("/dots.png",(16),(16));
idot= new SpriteSheet().Copy(idot_2);
most = (100);
left = (10);
scrw = I.getWidth();
scrh = I.getHeight();
s = new java.lang.String("");
bs = 0;
clscol((10),(106),(87));
while(true){
cls();
// The status line is rebuilt every frame; below zero hits left it switches to the game over text.
s = new java.lang.String(("Hits Left : "+(left+""))+(" | Level "+(r+"")));
if(0!=(left<(0)?-1:0)){
s = new java.lang.String(("Game Over"+(" | Level "+(r+"")))+"");
}
G.setColor((0),(0),(0));
G.drawString(s,(0),(I.getHeight()-(18)),Graphics.TOP|Graphics.LEFT);
G.drawRect(8,8,224,352);
fr = (0);
// KC is consumed once per frame, so any key press restarts from level 1 with 10 hits.
int ks = KC;
KC = (0);
if(0!=(ks!=(0)?-1:0)){
r = (0);
left = (10);
bs = (0);
}
// bs counts live dots from the previous frame; zero means the level is cleared or just restarted.
if(0!=(bs==(0)?-1:0)){
play("/levup.mid");
// Bonus hits grow with the finished level, e.g. finishing level 3 adds 6.
left = (left+(r*(2)));
r = r+(1);
// Caps the level at 25, so at most 25 dots are placed.
if(0!=(r>(25)?-1:0)){
r = (25);
}
// Clears all 100 objects before placing r new dots, so leftover blasts never carry over.
n = (1);
while(0!=(100>=n?-1:0)){
obj[go(n,(0))-(0)] = 0;
obj[go(n,(1))-(0)] = 0;
obj[go(n,(2))-(0)] = 0;
obj[go(n,(3))-(0)] = 0;
obj[go(n,(4))-(0)] = 0;
obj[go(n,(5))-(0)] = 0;
n = (n)+(1);
}
n = (1);
while(0!=(r>=n?-1:0)){
obj[go(n,(0))-(0)] = 1;
// Positions are stored times 100 for sub-pixel movement; x 20..220 and y 20..360 px.
obj[go(n,(1))-(0)] = (rand((20),(220)))*(100);
obj[go(n,(2))-(0)] = (rand((20),(360)))*(100);
obj[go(n,(3))-(0)] = 0;
obj[go(n,(4))-(0)] = 0;
obj[go(n,(5))-(0)] = 0;
n = (n)+(1);
}
holex = (rand((20),(220)))*(100);
holey = (rand((20),(360)))*(100);
}
bs = (0);
n = (1);
while(0!=(100>=n?-1:0)){
// fields: 0 state, 1 x, 2 y, 3 x speed, 4 y speed, 5 blast hits
a = go(n,(0));
b = go(n,(1));
c = go(n,(2));
d = go(n,(3));
e = go(n,(4));
f = go(n,(5));
sprite.draw(idot,((holex/(100))-(8)),((holey/(100))-(8)),1);
if(0!=(obj[a]==(0)?-1:0)){
// Remembers the last free slot; the next tap spawns its blast there.
fr = (n);
}
// States 1..39 are dots; the sprite frame is the state minus one.
if(0!=((0!=(obj[a]>(0)?-1:0))&(0!=(obj[a]<(40)?-1:0))?-1:0)){
bs = (bs)+(1);
sprite.draw(idot,((obj[b]/(100))-(8)),((obj[c]/(100))-(8)),((obj[a])-(1)));
obj[b] = (obj[b])+(obj[d]);
if(0!=(obj[b]<(8*(100))?-1:0)){
obj[b] = ((8)*(100));
obj[d] = (Math.abs(obj[d]));
}
if(0!=(obj[b]>((240-(8))*(100))?-1:0)){
obj[b] = ((240-(8))*(100));
obj[d] = (0-(Math.abs(obj[d])));
}
if(0!=(obj[d]>(0)?-1:0)){
// Friction: speed moves 4 toward zero each frame and snaps to zero inside -4..4.
obj[d] = (obj[d])-(4);
}
if(0!=(obj[d]<(0)?-1:0)){
obj[d] = (obj[d])+(4);
}
if(0!=((0!=(obj[d]>-(4)?-1:0))&(0!=(obj[d]<(4)?-1:0))?-1:0)){
obj[d] = 0;
}
obj[c] = (obj[c])+(obj[e]);
if(0!=(obj[c]<(8*(100))?-1:0)){
obj[c] = ((8)*(100));
obj[e] = (Math.abs(obj[e]));
}
if(0!=(obj[c]>((360)*(100))?-1:0)){
obj[c] = ((360)*(100));
obj[e] = (0-(Math.abs(obj[e])));
}
if(0!=(obj[e]>(0)?-1:0)){
obj[e] = (obj[e])-(4);
}
if(0!=(obj[e]<(0)?-1:0)){
obj[e] = (obj[e])+(4);
}
if(0!=((0!=(obj[e]>-(4)?-1:0))&(0!=(obj[e]<(4)?-1:0))?-1:0)){
obj[e] = 0;
}
// A dot falls in when within 16 px of the hole on both axes and its total speed is under 2 px per
// frame.
if(0!=((0!=((Math.abs((holex)-(obj[b])))<(16)*(100)?-1:0))&(0!=((Math.abs((holey)-(obj[c])))<(16)*(100)?-1:0))&(0!=(((Math.abs(obj[d]))+(Math.abs(obj[e])))<(2*(100))?-1:0))?-1:0)){
obj[a] = 0;
// Bonus of 2 hits only if exactly one blast moved the dot.
if(0!=(obj[f]==(1)?-1:0)){
left = (left+(2));
play("/inone.mid");
}
}
}
// States 50..80 are a blast; the ring radius grows 2 px per frame, to 60 px at state 80.
if(0!=(obj[a]>(49)?-1:0)){
obj[a] = (obj[a])+(1);
z = ((obj[a])-(50))*(2);
G.setColor((0),z,(0));
// Blast coordinates are plain pixels from the pointer, unlike dot positions which are scaled by
// 100.
x = obj[b];
y = obj[c];
G.setClip((0),(0),I.getWidth(),I.getHeight());
G.drawArc((x)-(z),(y)-(z),(z)*(2),(z)*(2),0,360);
// The push is applied once, at state 60, to dots within 80 px, excluding distance zero.
if(0!=(obj[a]==(60)?-1:0)){
o = (1);
while(0!=(100>=o?-1:0)){
if(0!=(obj[go(o,(0))-(0)]==(1)?-1:0)){
k = (obj[go(o,(1))-(0)])/(100);
k = (obj[b])-(k);
l = (obj[go(o,(2))-(0)])/(100);
l = (obj[c])-(l);
j = Fixed.toInt(Fixed.sqrt(Fixed.of(((k)*(k))+((l)*(l)))));
if(0!=((0!=(j<(8)*(10)?-1:0))&(0!=(j>(0)?-1:0))?-1:0)){
rf = at2(Fixed.of(l),Fixed.of(-k));
// Nearer dots get a stronger push, e.g. 30 px away gives (80-30)*8 = 400, 4 px per frame.
z = (((8)*(10))-(j))*(8);
obj[go(o,(3))-(0)] = Fixed.toInt(Fixed.mul(Fixed.sin(rf),Fixed.of(z)));
obj[go(o,(4))-(0)] = Fixed.toInt(Fixed.mul(-Fixed.cos(rf),Fixed.of(z)));
f = go(o,(5));
obj[f] = (obj[f])+(1);
}
}
o = (o)+(1);
}
}
if(0!=(obj[a]>(((8)*(10)))?-1:0)){
obj[a] = (0);
}
}
n = (n)+(1);
}
// Exactly zero left plays the failure tune once, then -1 marks game over so it does not repeat.
if(0!=(left==(0)?-1:0)){
play("/fail.mid");
left = -(1);
}
// mudown blocks repeated blasts while the pointer stays held; it resets only on release.
if(0!=((0!=(mdown==1?-1:0))&(0!=-(mudown==0?-1:0))&(0!=-(left>0?-1:0))?-1:0)){
mudown = 1;
left = left-(1);
obj[go(fr,(0))-(0)] = (50);
obj[go(fr,(1))-(0)] = mx;
obj[go(fr,(2))-(0)] = my;
}
// Pointer state is read after the blast check, so a tap takes effect on the next frame.
mx = Lib_sensor.pointer_pressed_x();
my = Lib_sensor.pointer_pressed_y();
m2x = Lib_sensor.pointer_dragged_x();
m2y = Lib_sensor.pointer_dragged_y();
mdown = Lib_sensor.pointer_state();
if(0!=(mdown==0?-1:0)){
mudown = 0;
}
fpsdif = (int)(System.currentTimeMillis())-(fpswas);
// Avoids dividing by zero when two frames share a millisecond.
if(0!=(fpsdif==(0)?-1:0)){
fpsdif = 1;
}
fps = (1000)/(fpsdif);
fpswas = (int)(System.currentTimeMillis());
T.repaint();
T.serviceRepaints();
if(0!=(0!=(0)?-1:0)){
FW.fw.destroyApp(true);
break;
}
}
}
}
