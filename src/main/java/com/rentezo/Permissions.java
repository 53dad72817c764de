/*
 * Lazy supplier of the runtime permissions the scanner screen checks and requests; MainActivity
 * passes the shared INSTANCE to LazyKt.lazy, so invoke runs on first use.
 */
package com.rentezo;

import android.Manifest;

import c.e.b.Lambda;

import kotlin.jvm.functions.Function0;

public final class Permissions extends Lambda implements Function0<String[]> {
    public static final Permissions INSTANCE = new Permissions();

    public Permissions() {
        super(0);
    }

    /**
     * The permissions that the app needs: the camera.
     */
    @Override
    public String[] invoke() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
