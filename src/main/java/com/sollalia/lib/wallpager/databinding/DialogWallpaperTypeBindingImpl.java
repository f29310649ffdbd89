/*
 * Binds the wallpaper-type dialog layout to a StaticWallpaperDetailsViewModel and keeps three
 * option rows in step with the integer in the view model's OWallpaperSetType LiveData. Setting the
 * view model, a LiveData change or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the lock and rereads the value.
 * Each row is compared against its own number: 0 for wallpaper and lock screen, 1 for lock screen,
 * 2 for wallpaper. The matching row gets "#FFCE5B" text and its tick flag set, and the others get
 * "#8A8A8A" and false.
 */
package com.sollalia.lib.wallpager.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.caldedex.base.binding.BaseBindingAdapterKt;
import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogWallpaperTypeBindingImpl extends DialogWallpaperTypeBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression touches to their slots 7 to 13 in the bindings
     * array; slots 1 to 6 are not listed here and are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_ty, 7);
        sViewsWithIds.put(R.id.close_dialog, 8);
        sViewsWithIds.put(R.id.set_wallpaper_all, 9);
        sViewsWithIds.put(R.id.set_wallpaper_and_lock_screen, 10);
        sViewsWithIds.put(R.id.set_lock_screen, 11);
        sViewsWithIds.put(R.id.set_wallpaper, 12);
        sViewsWithIds.put(R.id.btn_enter, 13);
    }
    /**
     * Root LinearLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWallpaperTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size and must cover the highest slot used, 13; mapBindings walks the
        // view tree once and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWallpaperTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the OWallpaperSetType
        // LiveData, matching the id handled in onFieldChange and passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the six tagged views have their tags cleared once mapBindings has used them
        // to find their slots, so the tags no longer carry binding markers.
        this.mboundView0.setTag(null);
        this.setLockScreenText.setTag(null);
        this.setLockScreenTick.setTag(null);
        this.setWallpaperAndLockScreenText.setTag(null);
        this.setWallpaperAndLockScreenTick.setTag(null);
        this.setWallpaperText.setTag(null);
        this.setWallpaperTick.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass never meets a null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also replaces the all-ones starting value; bit 2
                // alone passes the 0x7 test in executeBindings, so every view is written again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones value held before the constructor finishes, counts
        // as pending work.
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
        // Only BR.viewModel is known here; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as changed, so the next pass fetches its LiveData
            // again and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOWallpaperSetType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOWallpaperSetType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOWallpaperSetType, int fieldId) {
        // Only a change reported with BR._all sets bit 0; returning true tells the base class the
        // change matters and a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelOWallpaperSetType = null;
        boolean viewModelOWallpaperSetTypeInt0 = false;
        boolean viewModelOWallpaperSetTypeInt1 = false;
        boolean viewModelOWallpaperSetTypeInt2 = false;
        int viewModelOWallpaperSetTypeInt0Color = 0;
        int viewModelOWallpaperSetTypeInt1Color = 0;
        int viewModelOWallpaperSetTypeInt2Color = 0;

        // All three bits lead to the same full reread, because every view depends on the one
        // LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.OWallpaperSetType
                    viewModelOWallpaperSetType = viewModel.getOWallpaperSetType();
                }
                // Called even when the view model is null, so slot 0 stops observing an earlier
                // LiveData instead of keeping it.
                updateLiveDataRegistration(0, viewModelOWallpaperSetType);

                // read viewModel.OWallpaperSetType.getValue()
                int viewModelOWallpaperSetTypeValue = ViewDataBinding.safeUnbox(viewModelOWallpaperSetType != null ? viewModelOWallpaperSetType.getValue() : null);
                // safeUnbox turns a null view model, null LiveData or null value into 0, so the
                // wallpaper-and-lock-screen row is shown selected; a value of 3 matches none of
                // the three rows.
                viewModelOWallpaperSetTypeInt2 = (viewModelOWallpaperSetTypeValue == 2) ? true : false;
                viewModelOWallpaperSetTypeInt0 = (viewModelOWallpaperSetTypeValue == 0) ? true : false;
                viewModelOWallpaperSetTypeInt1 = (viewModelOWallpaperSetTypeValue == 1) ? true : false;

                // read viewModel.OWallpaperSetType.getValue() == 2 ? #FFCE5B : #8A8A8A
                viewModelOWallpaperSetTypeInt2Color = Color.parseColor(viewModelOWallpaperSetTypeInt2 ? "#FFCE5B" : "#8A8A8A");
                // read viewModel.OWallpaperSetType.getValue() == 0 ? #FFCE5B : #8A8A8A
                viewModelOWallpaperSetTypeInt0Color = Color.parseColor(viewModelOWallpaperSetTypeInt0 ? "#FFCE5B" : "#8A8A8A");
                // read viewModel.OWallpaperSetType.getValue() == 1 ? #FFCE5B : #8A8A8A
                viewModelOWallpaperSetTypeInt1Color = Color.parseColor(viewModelOWallpaperSetTypeInt1 ? "#FFCE5B" : "#8A8A8A");
        }
        // Worked case: a value of 1 gives setLockScreenText "#FFCE5B" and a true flag for
        // setLockScreenTick, while the other two rows get "#8A8A8A" and false.
        if ((dirtyFlags & 0x7L) != 0) {
            this.setLockScreenText.setTextColor(viewModelOWallpaperSetTypeInt1Color);
            // The match flag for each row's tick view is passed to BaseBindingAdapterKt.isShow,
            // and the remaining three arguments are left null.
            BaseBindingAdapterKt.isShow(this.setLockScreenTick, viewModelOWallpaperSetTypeInt1, null, null, null);
            this.setWallpaperAndLockScreenText.setTextColor(viewModelOWallpaperSetTypeInt0Color);
            BaseBindingAdapterKt.isShow(this.setWallpaperAndLockScreenTick, viewModelOWallpaperSetTypeInt0, null, null, null);
            this.setWallpaperText.setTextColor(viewModelOWallpaperSetTypeInt2Color);
            BaseBindingAdapterKt.isShow(this.setWallpaperTick, viewModelOWallpaperSetTypeInt2, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.OWallpaperSetType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
