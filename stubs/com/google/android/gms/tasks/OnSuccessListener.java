// Stand-in for Play services tasks, written from this app's calls (SplashAct, MainAct).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
