// Stand-in for Play services tasks, which the merged classes need in a shape the served
// artifact does not offer (see README).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
