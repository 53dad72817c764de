// Stand-in for TedPermission's builder, whose fields MainActivity fills and reads.
package com.gun0912.tedpermission;

import android.content.Context;

/**
 * Here only public fields, with no setters and no check().
 */
public final class PermissionBuilder {
    public PermissionListener listener;
    public String[] permissions;
    public String denyMessage;
    public boolean hasSettingButton = true;
    public String deniedCloseButtonText = "Close";
    public String rationaleConfirmText = "Confirm";
    public final Context context;

    public PermissionBuilder(Context context) {
        this.context = context;
    }
}
