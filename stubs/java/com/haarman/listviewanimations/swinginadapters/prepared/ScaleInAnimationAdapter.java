// Stand-in for ListViewAnimations' com.haarman...ScaleInAnimationAdapter (that package is not served): rows
// scale in, done by the served com.nhaarman.listviewanimations class of the same name.
package com.haarman.listviewanimations.swinginadapters.prepared;

import android.widget.BaseAdapter;

import com.haarman.listviewanimations.BaseAdapterDecorator;

public class ScaleInAnimationAdapter extends BaseAdapterDecorator {

    public ScaleInAnimationAdapter(BaseAdapter baseAdapter) {
        super(new com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter(baseAdapter));
    }
}
