// Stand-in for the runtime's unchecked null-pointer exception, thrown by c.e.b.a_2.a().
package c;

public class a_2 extends NullPointerException {
}
