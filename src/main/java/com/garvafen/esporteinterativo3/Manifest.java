package com.garvafen.esporteinterativo3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Mirrors the permission name declared in the app manifest, prefixed with the package.
         */
        public static final String C2D_MESSAGE="com.garvafen.esporteinterativo3.permission.C2D_MESSAGE";
    }
}
