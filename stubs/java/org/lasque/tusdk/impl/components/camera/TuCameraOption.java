// Stand-in for TuSDK's org.lasque.tusdk.impl.components.camera.TuCameraOption (library not served): the
// camera screen's settings. The stand-in camera has no filters, face detection or sounds, so it keeps them
// without using them.
package org.lasque.tusdk.impl.components.camera;

import java.util.List;

public class TuCameraOption {

    public boolean enableFaceDetection;

    private boolean mSaveToAlbum;
    private boolean mEnableFilters;
    private boolean mShowFilterDefault;
    private boolean mEnableFilterConfig;
    private List<String> mFilterGroup;
    private boolean mSaveLastFilter;
    private boolean mAutoSelectGroupDefaultFilter;
    private boolean mEnableFiltersHistory;
    private boolean mEnableOnlineFilter;
    private boolean mDisplayFiltersSubtitles;
    private boolean mEnableLongTouchCapture;
    private boolean mDisableFocusBeep;

    public void setSaveToAlbum(boolean saveToAlbum) {
        mSaveToAlbum = saveToAlbum;
    }

    public void setEnableFilters(boolean enableFilters) {
        mEnableFilters = enableFilters;
    }

    public void setShowFilterDefault(boolean showFilterDefault) {
        mShowFilterDefault = showFilterDefault;
    }

    public void setEnableFilterConfig(boolean enableFilterConfig) {
        mEnableFilterConfig = enableFilterConfig;
    }

    public void setFilterGroup(List<String> filterGroup) {
        mFilterGroup = filterGroup;
    }

    public void setSaveLastFilter(boolean saveLastFilter) {
        mSaveLastFilter = saveLastFilter;
    }

    public void setAutoSelectGroupDefaultFilter(boolean autoSelectGroupDefaultFilter) {
        mAutoSelectGroupDefaultFilter = autoSelectGroupDefaultFilter;
    }

    public void setEnableFiltersHistory(boolean enableFiltersHistory) {
        mEnableFiltersHistory = enableFiltersHistory;
    }

    public void setEnableOnlineFilter(boolean enableOnlineFilter) {
        mEnableOnlineFilter = enableOnlineFilter;
    }

    public void setDisplayFiltersSubtitles(boolean displayFiltersSubtitles) {
        mDisplayFiltersSubtitles = displayFiltersSubtitles;
    }

    public void setEnableLongTouchCapture(boolean enableLongTouchCapture) {
        mEnableLongTouchCapture = enableLongTouchCapture;
    }

    public void setDisableFocusBeep(boolean disableFocusBeep) {
        mDisableFocusBeep = disableFocusBeep;
    }

    public TuCameraFragment fragment() {
        return new TuCameraFragment();
    }
}
