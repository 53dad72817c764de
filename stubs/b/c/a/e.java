// Stand-in for TedPermission's request, whose fields MainActivity fills and reads.
package b.c.a;

import android.content.Context;

public final class e {
    public a_2 a;
    public String[] b_4;
    public String c;
    public boolean d = true;
    public String e = "Close";
    public String f = "Confirm";
    public final Context g;

    public e(Context context) {
        this.g = context;
    }
}
