/*
 * Gives the tree view library one binder for each node view type, so the first two node types each
 * get their own binder class.
 */
package com.torrimex.photography.utilities;

import android.view.View;

import com.torrimex.photography.adapters.FirstLevelNodeViewBinder;
import com.torrimex.photography.adapters.SecondLevelNodeViewBinder;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory
{
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType)
    {
        // View type 0 is bound by the first-level binder and view type 1 by the second-level
        // binder.
        switch (viewType)
        {
            case 0:
                return new FirstLevelNodeViewBinder(view);

            case 1:
                return new SecondLevelNodeViewBinder(view);

            // Any other view type gets null, so the caller has no binder for it.
            default:
                return null;
        }
    }
}
