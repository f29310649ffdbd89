/*
 * Renders a LoadMoreState into the footer's ProgressBar and TextView. Setting the state ORs in its
 * dirty bit and requests a rebind; executeBindings copies and clears the flags under the lock,
 * then recomputes both views whenever either bit is set. A fresh instance starts with every bit
 * set, and invalidateAll sets the full-rebind bit, so the first pass always runs with the current
 * state, which may be null.
 */
package com.caldedex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedex.base.BR;
import com.caldedex.base.R;
import com.caldedex.base.arch.list.loadmore.LoadMoreState;

/**
 * Dirty bits: 0x1 is loadMoreState, 0x2 a full rebind. The progress shows while loading; the text
 * says loading, failed (tap to retry) or no more; other states leave both empty.
 */
public class BaseItemLoadMoreBindingImpl extends BaseItemLoadMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BaseItemLoadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array; slots 0 to 2 hold the LinearLayout, ProgressBar and
        // TextView in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseItemLoadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the full-rebind bit only, which drops a pending 0x1. Nothing
                // is lost, because the next pass still reads mLoadMoreState.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this binding has no such
        // variable.
        if (BR.loadMoreState == variableId) {
            setLoadMoreState((LoadMoreState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreState(@Nullable LoadMoreState LoadMoreState) {
        // The field is written before the dirty bit is raised and the rebind requested, so the
        // pass that clears the bit reads this value.
        this.mLoadMoreState = LoadMoreState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a state set while the views update raises the bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadMoreState loadMoreState = mLoadMoreState;
        int textId = 0;
        boolean loading = false;

        // Both bits lead to the same work, because this one state is the only input.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null state matches none of the constants and falls through to textId 0. For
                // example, STATE_ERROR gives loading false and base_load_more_error, so the bar is
                // GONE and the error text shows.
                loading = loadMoreState == LoadMoreState.STATE_LOADING;
                if (loading) {
                    textId = R.string.base_load_more_loading;
                } else if (loadMoreState == LoadMoreState.STATE_ERROR) {
                    textId = R.string.base_load_more_error;
                } else if (loadMoreState == LoadMoreState.STATE_END) {
                    textId = R.string.base_load_more_end;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so the hidden bar takes no room in the footer row.
            this.mboundView1.setVisibility(loading ? View.VISIBLE : View.GONE);
            // setText with resource id 0 would throw a Resources.NotFoundException, so the empty
            // case goes through setText(null), which clears the text.
            if (textId != 0) {
                this.mboundView2.setText(textId);
            } else {
                this.mboundView2.setText(null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
