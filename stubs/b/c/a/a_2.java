// Stand-in for TedPermission's listener: told whether the asked permissions were granted.
package b.c.a;

import java.util.ArrayList;

public interface a_2 {
    void a();

    void a(ArrayList<String> deniedPermissions);
}
