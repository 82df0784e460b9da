// Stand-in for Play services tasks, which the merged classes need in a shape the served
// artifact does not offer (see README).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
