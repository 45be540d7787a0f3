// Stand-in for the Polyv foundation SDK (not served): the callback base class the app extends.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T data);

    /** The request could not be made (for example, no service). */
    public void onError(Throwable e) {
    }

    /** The service answered with a failure. */
    public void onFailure(PolyvResponseBean<T> result) {
    }
}
