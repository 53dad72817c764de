// Stand-in for TedPermission's builder: makes a request for a context.
package b.c.a;

import android.content.Context;

public final class f {
    public static e a(Context context) {
        return new e(context);
    }
}
