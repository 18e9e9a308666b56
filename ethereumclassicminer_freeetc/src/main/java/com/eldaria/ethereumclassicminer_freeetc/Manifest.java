/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package com.eldaria.ethereumclassicminer_freeetc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.eldaria.ethereumclassicminer_freeetc.permission.C2D_MESSAGE";
    }
}
