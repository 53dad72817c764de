// Stand-in for the runtime's string helper: joins two strings.
package b.a.a.a;

public final class a_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
