// Fixed-point maths: ints with 12 fraction bits, so squared distances across the screen still fit.
public class Fixed {

public static final int ONE = (1<<12);
public static int of(int whole) {
return (whole*ONE);
}
// The fraction's decimal digits follow the point: of(3,14159) is 3.14159.
public static int of(int whole, int fraction) {
long scale = (1);
// Finds the first power of ten above fraction, e.g. 14159 gives 100000.
while(scale<=fraction){
scale = scale*(10);
}
return (whole*ONE)+(int)((fraction*(long)ONE)/scale);
}
public static int toInt(int a) {
return (a/ONE);
}
public static int mul(int a, int b) {
// The long product avoids overflow: 2.0 times 3.0 is 8192*12288/4096 = 24576, which is 6.0.
return (int)((a*(long)b)/ONE);
}
public static int div(int a, int b) {
return (int)((a*(long)ONE)/b);
}
public static int abs(int a) {
return Math.abs(a);
}
public static int sqrt(int a) {
return (int)Math.sqrt((a*(double)ONE));
}
public static int sin(int a) {
return (int)(Math.sin(a/(double)ONE)*ONE);
}
public static int cos(int a) {
return (int)(Math.cos(a/(double)ONE)*ONE);
}
}
