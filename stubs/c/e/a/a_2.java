// Stand-in for the runtime's function of no arguments.
package c.e.a;

public interface a_2<R> {
    R a();
}
