// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditFilterOption (library not served): the
// filter editor's settings. The stand-in editor has no filters, so it keeps them without using them; the
// component class is the editor fragment that fragment() makes.
package org.lasque.tusdk.impl.components.filter;

import java.util.List;

public class TuEditFilterOption {

    private Class<?> mComponentClazz = TuEditFilterFragment.class;
    private List<String> mFilterGroup;
    private boolean mAutoRemoveTemp;
    private boolean mDisplayFiltersSubtitles;
    private boolean mEnableOnlineFilter;
    private boolean mEnableFiltersHistory;
    private boolean mSaveToAlbum;

    /** A subclass of TuEditFilterFragment with a public no-argument constructor. */
    public void setComponentClazz(Class<?> componentClazz) {
        mComponentClazz = componentClazz;
    }

    public void setFilterGroup(List<String> filterGroup) {
        mFilterGroup = filterGroup;
    }

    public void setAutoRemoveTemp(boolean autoRemoveTemp) {
        mAutoRemoveTemp = autoRemoveTemp;
    }

    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles) {
        mDisplayFiltersSubtitles = displayFiltersSubtitles;
    }

    public void setEnableOnlineFilter(boolean enableOnlineFilter) {
        mEnableOnlineFilter = enableOnlineFilter;
    }

    public void setEnableFiltersHistory(boolean enableFiltersHistory) {
        mEnableFiltersHistory = enableFiltersHistory;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        mSaveToAlbum = saveToAlbum;
    }

    public TuEditFilterFragment fragment() {
        try {
            return (TuEditFilterFragment) mComponentClazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("not a TuEditFilterFragment: " + mComponentClazz, e);
        }
    }
}
