/*
 * Overrides the TuSdk filter editor's back button so it finishes the hosting activity directly,
 * without setting a result.
 */
package com.velnovo.beauty.ui.mbar;

import org.lasque.tusdk.impl.components.filter.TuEditFilterFragment;

/**
 * 涂图 自定义滤镜
 */
public class ExtendFilterFragment extends TuEditFilterFragment {

    @Override
    protected void handleBackButton() {
        this.getActivity().finish();
    }

}
