// Pointer input: Game hands its pointer events here and the game loop reads them each frame.
public class Lib_sensor {

public static int pressed_x;
public static int pressed_y;
public static int dragged_x;
public static int dragged_y;
/**
 * 1 while the pointer is down, 0 after release; the coordinates keep their last values.
 */
public static int state;
public static void init() {
state = (0);
}
public static int pointer_pressed_x() {
return (pressed_x);
}
public static int pointer_pressed_y() {
return (pressed_y);
}
public static int pointer_dragged_x() {
return (dragged_x);
}
public static int pointer_dragged_y() {
return (dragged_y);
}
public static int pointer_state() {
return (state);
}
}
