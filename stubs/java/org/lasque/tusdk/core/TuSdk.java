// Stand-in for TuSDK's org.lasque.tusdk.core.TuSdk (library not served).
package org.lasque.tusdk.core;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;

public final class TuSdk {

    private static FilterManager sFilterManager;

    private TuSdk() {
    }

    /** Readies the filter manager if needed and tells delegate, before returning. */
    public static void checkFilterManager(FilterManager.FilterManagerDelegate delegate) {
        synchronized (TuSdk.class) {
            if (sFilterManager == null) {
                sFilterManager = new FilterManager();
            }
        }
        if (delegate != null) {
            delegate.onFilterManagerInited(sFilterManager);
        }
    }
}
