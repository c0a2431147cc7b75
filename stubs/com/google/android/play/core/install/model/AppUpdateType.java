// Stand-in for Play core app update, written from this app's calls (MainAct): no update is ever available.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
