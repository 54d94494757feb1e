package com.velnovo.beauty.ui.view.fenster;

/** A view containing {@link FensterPlayer} media controls. */
public interface FensterPlayerController {

    /**
     * Sets the {@link FensterPlayer} associated with this fenster player controller.
     */
    public void setMediaPlayer(FensterPlayer player);

    /**
     * Sets whether the controller is enabled.
     */
    public void setEnabled(boolean enabled);

    /**
     * Shows the controller.
     */
    public void show();

    /**
     * Hides the controller.
     */
    public void hide();

    /**
     * Shows the controller.
     *
     * @param timeout The timeout in milliseconds.
     */
    public void show(int timeout);

    /**
     * Sets the {@link FensterPlayerControllerVisibilityListener}.
     */
    public void setVisibilityListener(FensterPlayerControllerVisibilityListener listener);
}
