// Stand-in for TedPermission's builder: makes a request for a context.
package com.gun0912.tedpermission;

import android.content.Context;

public final class TedPermission {
    public static PermissionBuilder with(Context context) {
        return new PermissionBuilder(context);
    }
}
