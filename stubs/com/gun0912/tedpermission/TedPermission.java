// Stand-in for TedPermission's entry point: makes a builder for a context.
package com.gun0912.tedpermission;

import android.content.Context;

public final class TedPermission {
    public static PermissionBuilder with(Context context) {
        return new PermissionBuilder(context);
    }
}
