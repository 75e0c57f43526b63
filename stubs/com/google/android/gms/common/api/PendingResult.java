// Stand-in for Google Play services' PendingResult. The in-memory services compute a result when
// the call is made, so await() hands it back at once.
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
