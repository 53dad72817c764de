package com.rentezo;

import android.Manifest;

import c.e.a.a_2;
import c.e.b.b_2;

public final class Permissions extends b_2 implements a_2<String[]> {
    /**
     * Single shared instance, handed to the delegate that supplies the permission list.
     */
    public static final Permissions INSTANCE = new Permissions();

    public Permissions() {
        super(0);
    }

    /**
     * The permissions that the app needs: the camera.
     */
    @Override
    public String[] a() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
