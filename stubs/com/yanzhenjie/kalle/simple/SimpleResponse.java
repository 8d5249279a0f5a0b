// Stand-in for the Kalle HTTP library: the status code and raw body String of a finished request.
package com.yanzhenjie.kalle.simple;

public final class SimpleResponse<S, F> {

    private final int mCode;
    private final S mSucceed;

    SimpleResponse(int code, S succeed) {
        this.mCode = code;
        this.mSucceed = succeed;
    }

    public int code() {
        return mCode;
    }

    public boolean isSucceed() {
        return mSucceed != null;
    }

    /**
     * The raw body for every status ("" for an empty body).
     */
    public S succeed() {
        return mSucceed;
    }
}
