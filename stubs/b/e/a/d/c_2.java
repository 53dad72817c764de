// Stand-in for the scanner's result handler: given the text of each decoded code.
package b.e.a.d;

public interface c_2 {
    void a(String rawResult);
}
