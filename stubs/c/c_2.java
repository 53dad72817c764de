// Stand-in for the runtime's synchronized lazy value: runs its initializer once, under the lock
// (itself when none is given), and returns the same value after that.
package c;

import c.e.a.a_2;

public final class c_2<T> implements b_2<T> {
    private a_2<? extends T> initializer;
    private T value;
    private final Object lock;

    public c_2(a_2<? extends T> initializer, Object lock, int mask) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public T a() {
        synchronized (lock) {
            if (initializer != null) {
                value = initializer.a();
                initializer = null;
            }
            return value;
        }
    }
}
