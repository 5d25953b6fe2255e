/*
 * Each test sets up a known field by writing straight into Game's static state: hole position,
 * object slots, hits left and the random source. It then sends pointer or key events to the canvas
 * and polls with await until the game loop shows the expected status or slots. Every test shares
 * the one game and loop thread that start boots. field() is what clears the state an earlier test
 * left behind.
 */
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

// Drives the game as the phone runs it: MicroEmulator's headless host starts the MIDlet FW in this JVM.
public class GameTest {

// With this seed no dot of levels 1, 4 and 25 is placed on the hole.
static final long SEED = 2;
static long introMillis;
static String firstStatus;
static int firstDots;

@BeforeClass
public static void start() throws Exception {
long started = System.currentTimeMillis();
org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "400", "FW"});
// Swap in a seeded Random as soon as Game has made one, before level 1 is laid out, so dot
// placement repeats from run to run.
await(() -> Game.RNG != null);
Game.RNG = new Random(SEED);
await(() -> Game.status.endsWith("Level 1"));
introMillis = System.currentTimeMillis() - started;
firstStatus = Game.status;
firstDots = dots();
}

interface Done {
boolean done() throws Exception;
}

/**
 * Polls about once a millisecond and fails the test after 8 seconds.
 */
static void await(Done done) throws Exception {
long end = System.currentTimeMillis() + 8000;
while (!done.done()) {
assertTrue("timed out", System.currentTimeMillis() < end);
Thread.sleep(1);
}
}

static int obj(int n, int field) throws Exception {
return Game.obj[Game.slot(n, field)];
}

static void dot(int n, int x, int y, int blasts) throws Exception {
// Dot positions are stored times 100: dot(1, 220, 20, 0) writes {1, 22000, 2000, 0, 0, 0}.
int[] fields = {1, x * 100, y * 100, 0, 0, blasts};
// Field 0, which marks the slot as a dot, is written last so the loop never sees a dot whose other
// fields are still stale.
for (int field = 5; field >= 0; field--) {
Game.obj[Game.slot(n, field)] = fields[field];
}
}

static int dots() throws Exception {
int count = 0;
for (int n = 1; n <= 100; n++) {
count += obj(n, 0) == 1 ? 1 : 0;
}
return count;
}

// A quiet field: the hole down-left, one dot at rest up-right in slot 1, pointer up.
static void field(int hits) throws Exception {
// Lifts any press left over from an earlier test so it cannot fire into the new field.
Game.canvas.pointerReleased(0, 0);
await(() -> Game.mudown == 0);
Game.holex = 20 * 100;
Game.holey = 340 * 100;
dot(1, 220, 20, 0);
for (int n = 2; n <= 100; n++) {
Game.obj[Game.slot(n, 0)] = 0;
}
Game.left = hits;
}

static void tap(int x, int y) throws Exception {
Game.canvas.pointerPressed(x, y);
await(() -> Game.mdown == 1);
}

@Test
public void startShowsTheSplashThenLevelOne() {
// The splash must hold the first status back for 4 to 7 seconds.
assertTrue(introMillis >= 4000 && introMillis < 7000);
assertEquals("Hits Left : 10 | Level 1", firstStatus);
assertEquals(1, firstDots);
}

@Test
public void tapSpendsOneHitAndFiresOncePerPress() throws Exception {
field(10);
tap(120, 200);
await(() -> Game.left == 9);
boolean blast = false;
for (int n = 1; n <= 100; n++) {
// A blast shows up as a slot whose field 0 is between 50 and 80, with the unscaled tap point as
// its position.
blast |= obj(n, 0) >= 50 && obj(n, 0) <= 80 && obj(n, 1) == 120 && obj(n, 2) == 200;
}
assertTrue(blast);
// Keep the pointer held a while to show that holding it down does not fire a second blast.
Thread.sleep(50);
assertEquals(9, Game.left);
Game.canvas.pointerReleased(120, 200);
await(() -> Game.mudown == 0);
tap(100, 200);
await(() -> Game.left == 8);
}

@Test
public void blastPushesNearDotsAwayHarderWhenNearer() throws Exception {
field(10);
dot(2, 150, 100, 0);
dot(3, 120, 130, 0);
dot(4, 60, 100, 0);
Game.canvas.pointerPressed(120, 100);
// Friction takes 4 a frame from the push: catch the speeds in the frame they are set.
long end = System.currentTimeMillis() + 8000;
while (obj(4, 5) == 0) {
assertTrue("timed out", System.currentTimeMillis() < end);
}
int near = obj(2, 3);
// Dot 2, right of the tap, moves right, dot 3 below it moves down and dot 4 moves left. Dot 4, 60
// away, is slower than dot 2, which is 30 away.
assertTrue(near > 0 && obj(3, 4) > 0 && obj(4, 3) < 0 && -obj(4, 3) < near);
// Dot 1 is too far off to be pushed or counted as blasted.
assertEquals(0, obj(1, 5));
assertEquals(0, obj(1, 3));
}

@Test
public void dotSinksWithBonusOnlyAfterOneBlastAndClearsTheLevel() throws Exception {
field(10);
Game.level = 3;
// A dot that took two blasts sinks into the hole without changing the hits left.
dot(2, 20, 340, 2);
await(() -> obj(2, 0) == 0);
assertEquals(10, Game.left);
Game.RNG = new Random(SEED);
dot(1, 20, 340, 1);
await(() -> Game.status.equals("Hits Left : 18 | Level 4"));
assertEquals(4, dots());
Game.RNG = new Random(SEED);
Game.level = 25;
for (int n = 1; n <= 100; n++) {
Game.obj[Game.slot(n, 0)] = 0;
}
await(() -> Game.status.equals("Hits Left : 68 | Level 25"));
assertEquals(25, dots());
}

@Test
public void noHitsLeftIsGameOverAndTapsDoNothing() throws Exception {
field(1);
tap(120, 200);
await(() -> Game.status.equals("Game Over | Level " + Game.level));
assertEquals(-1, Game.left);
Game.canvas.pointerReleased(120, 200);
Thread.sleep(100);
tap(120, 200);
Thread.sleep(100);
assertEquals(-1, Game.left);
assertEquals(1, dots());
for (int n = 1; n <= 100; n++) {
assertTrue(obj(n, 0) < 50);
}
}

@Test
public void anyKeyRestartsAtLevelOne() throws Exception {
// A negative hit count is the game-over state that the key press must leave.
field(-1);
Game.level = 7;
Game.RNG = new Random(SEED);
Game.canvas.keyPressed(Game.KEY_NUM5);
Game.canvas.keyReleased(Game.KEY_NUM5);
await(() -> Game.status.equals("Hits Left : 10 | Level 1"));
assertEquals(1, dots());
}

// at2(y, x) is the angle whose cosine goes with y and sine with x.
@Test
public void at2FindsTheAngleInAllFourQuadrants() throws Exception {
// at2 takes the cosine part first, so it is checked against Math.atan2(x, y) in radians, within
// 0.1.
int one = Fixed.of(1);
int[][] cases = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};
for (int[] c : cases) {
double angle = Game.at2(c[0] * one, c[1] * one) / (double) one;
assertEquals(Math.atan2(c[1], c[0]), angle, 0.1);
}
}

@Test
public void playerPlaysJarTunesAndRefusesMissingOnes() {
for (String tune : new String[] {"/COOKIE.MID", "/levup.mid", "/inone.mid", "/fail.mid"}) {
assertEquals(-1, Tune.load(tune, "audio/midi"));
assertEquals(-1, Tune.setLoopCount(1));
assertEquals(-1, Tune.start());
Tune.close();
}
assertEquals(0, Tune.load("/none.mid", "audio/midi"));
}
}
