// Stand-in for ListViewAnimations' com.haarman...SwingBottomInAnimationAdapter (that package is not served):
// rows swing in from the bottom, done by the served com.nhaarman.listviewanimations class of the same name.
package com.haarman.listviewanimations.swinginadapters.prepared;

import android.widget.BaseAdapter;

import com.haarman.listviewanimations.BaseAdapterDecorator;

public class SwingBottomInAnimationAdapter extends BaseAdapterDecorator {

    public SwingBottomInAnimationAdapter(BaseAdapter baseAdapter) {
        super(new com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter(baseAdapter));
    }
}
