// Stand-in for Play services tasks, which the merged classes need in a shape the served
// artifact does not offer (see README).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
