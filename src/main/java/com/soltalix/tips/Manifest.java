/*
 * Constant strings naming the app's two custom permissions, each prefixed with the app's package
 * name.
 */
package com.soltalix.tips;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String UA_DATA="com.soltalix.tips.permission.UA_DATA";
        public static final java.lang.String C2D_MESSAGE="com.soltalix.tips.permission.C2D_MESSAGE";
    }
}
