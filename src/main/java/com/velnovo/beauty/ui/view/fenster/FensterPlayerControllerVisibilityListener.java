package com.velnovo.beauty.ui.view.fenster;

/** Listener to be notified about changes of the visibility of a {@link FensterPlayerController}. */
public interface FensterPlayerControllerVisibilityListener {

    /**
     * Called when the visibility changes.
     */
    public void onControlsVisibilityChange(boolean visible);
}
