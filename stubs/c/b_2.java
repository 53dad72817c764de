// Stand-in for the runtime's lazy value: a value computed on first use.
package c;

public interface b_2<T> {
    T a();
}
