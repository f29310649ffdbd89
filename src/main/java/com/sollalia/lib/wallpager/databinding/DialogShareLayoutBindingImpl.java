/*
 * Concrete binding for dialog_share_layout. The constructor maps three slots, passes the
 * RecyclerView and the cancel TextView up, and marks everything dirty. Setting the cancel listener
 * raises a flag, notifies observers of BR.onClickCancelListener and requests a rebind.
 * executeBindings then hands the listener to tvShareCancel.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogShareLayoutBindingImpl extends DialogShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id; the cancel TextView is found by its binding tag and
        // ends up in slot 1.
        sViewsWithIds.put(R.id.share_recycler, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that let mapBindings find the cancel view.
        this.tvShareCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it still passes the 0x3 mask, so the current listener
                // is applied again.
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
        if (BR.onClickCancelListener == variableId) {
            setOnClickCancelListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickCancelListener(@Nullable android.view.View.OnClickListener OnClickCancelListener) {
        this.mOnClickCancelListener = OnClickCancelListener;
        synchronized(this) {
            // Raises bit 0x1 under the same lock that executeBindings uses to read and reset the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickCancelListener);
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
            // Copying and resetting happen in one locked step, so a flag that a setter raises
            // during the pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCancelListener = mOnClickCancelListener;

        // Example: after setOnClickCancelListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the listener, null included, is set on tvShareCancel.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvShareCancel.setOnClickListener(onClickCancelListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickCancelListener
        flag 1 (0x2L): null
    flag mapping end*/
}
