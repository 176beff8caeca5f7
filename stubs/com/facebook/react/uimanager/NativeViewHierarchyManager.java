/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;

/** The native views by their JS tag, with the manager that made each. */
public class NativeViewHierarchyManager {
    private final SparseArray<View> mTagsToViews = new SparseArray<>();
    private final SparseArray<ViewManager> mTagsToViewManagers = new SparseArray<>();

    public synchronized void addView(int tag, View view, ViewManager viewManager) {
        view.setId(tag);
        mTagsToViews.put(tag, view);
        mTagsToViewManagers.put(tag, viewManager);
    }

    public synchronized View resolveView(int tag) {
        View view = mTagsToViews.get(tag);
        if (view == null) {
            throw new IllegalViewOperationException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }

    public synchronized ViewManager resolveViewManager(int tag) {
        ViewManager viewManager = mTagsToViewManagers.get(tag);
        if (viewManager == null) {
            throw new IllegalViewOperationException("ViewManager for tag " + tag + " could not be found");
        }
        return viewManager;
    }

    public synchronized void dropView(int tag) {
        View view = mTagsToViews.get(tag);
        if (view != null) {
            mTagsToViewManagers.get(tag).onDropViewInstance(view);
            mTagsToViews.remove(tag);
            mTagsToViewManagers.remove(tag);
        }
    }

    public static class IllegalViewOperationException extends RuntimeException {
        public IllegalViewOperationException(String msg) {
            super(msg);
        }
    }
}
