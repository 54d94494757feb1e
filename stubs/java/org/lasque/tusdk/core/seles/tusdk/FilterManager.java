// Stand-in for TuSDK's org.lasque.tusdk.core.seles.tusdk.FilterManager (library not served): the filter
// library. The stand-in's camera and editor apply no filters, so it has nothing to load.
package org.lasque.tusdk.core.seles.tusdk;

public class FilterManager {

    /** Told once the filter manager is ready (see TuSdk.checkFilterManager). */
    public interface FilterManagerDelegate {
        void onFilterManagerInited(FilterManager manager);
    }
}
