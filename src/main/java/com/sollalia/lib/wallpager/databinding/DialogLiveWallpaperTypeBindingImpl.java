/*
 * Keeps the live wallpaper type dialog in step with a LiveWallpaperDetailsViewModel: two integer
 * LiveData values, OWallpaperModel and OWallpaperSetType, decide which of two checkboxes is ticked
 * and which of three set-target rows is highlighted. Each source of change sets its own bit in
 * mDirtyFlags and then asks for a rebind: a LiveData change through onFieldChange, a new model
 * through setViewModel, and a full refresh through invalidateAll. executeBindings later takes and
 * clears those bits and re-reads only the values they cover. It also re-registers the LiveData it
 * read, then writes checked states, text colors and tick visibility. Each method that touches
 * mDirtyFlags does so under the binding's own lock.
 */
package com.sollalia.lib.wallpager.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.caldedex.base.binding.BaseBindingAdapterKt;
import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class DialogLiveWallpaperTypeBindingImpl extends DialogLiveWallpaperTypeBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11–20 of the bindings array so mapBindings can find views that
        // have an id but no binding expression. Slots 1–10 hold the views written in
        // executeBindings, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_ty, 11);
        sViewsWithIds.put(R.id.close_dialog, 12);
        sViewsWithIds.put(R.id.set_wallpaper_all, 13);
        sViewsWithIds.put(R.id.set_wallpaper_and_lock_screen, 14);
        sViewsWithIds.put(R.id.set_lock_screen, 15);
        sViewsWithIds.put(R.id.set_wallpaper, 16);
        sViewsWithIds.put(R.id.set_voice_all, 17);
        sViewsWithIds.put(R.id.click_ll_sound, 18);
        sViewsWithIds.put(R.id.click_ll_nosound, 19);
        sViewsWithIds.put(R.id.btn_enter, 20);
    }
    /**
     * The root LinearLayout from slot 0. It has no public field and is held so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLiveWallpaperTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slot 0, plus ten expression views, plus ten
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogLiveWallpaperTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots observed: slot 0 for OWallpaperModel and slot 1
        // for OWallpaperSetType, matching updateLiveDataRegistration and onFieldChange. Each cast
        // index must match the slot mapBindings assigned, or the wrong view lands in a field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // mapBindings located these expression views by their tags. Once each view is held in a
        // field, its tag is cleared.
        this.clickCbWc.setTag(null);
        this.clickCbWwc.setTag(null);
        this.clickTvWc.setTag(null);
        this.clickTvWwc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setLockScreenText.setTag(null);
        this.setLockScreenTick.setTag(null);
        this.setWallpaperAndLockScreenText.setTag(null);
        this.setWallpaperAndLockScreenTick.setTag(null);
        this.setWallpaperText.setTag(null);
        this.setWallpaperTick.setTag(null);
        // setRootTag lets a later bind on this root find this binding. invalidateAll schedules the
        // first pass, which fills every view from the current model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than or-ing it is enough, because 0x8 lies in both masks
                // 0xd and 0xe, so the next executeBindings refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel ViewModel) {
        // The field is written before bit 0x4 is set, so the pass triggered by requestRebind reads
        // the new model. Bit 0x4 lies in both masks, so both LiveData values are re-read and
        // re-registered from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOWallpaperModel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOWallpaperSetType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOWallpaperModel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOWallpaperModel, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Setting 0x1 runs only the checkbox part
        // of executeBindings, since 0x1 is in mask 0xd but not in 0xe.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOWallpaperSetType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOWallpaperSetType, int fieldId) {
        // The same holds for slot 1: bit 0x2 lies only in mask 0xe, so a set-type change refreshes
        // the three rows and leaves the checkboxes alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelOWallpaperModel = null;
        LiveData<java.lang.Integer> viewModelOWallpaperSetType = null;
        boolean viewModelOWallpaperModelInt0 = false;
        boolean viewModelOWallpaperModelInt1 = false;
        int viewModelOWallpaperModelInt0Color = 0;
        int viewModelOWallpaperModelInt1Color = 0;
        boolean viewModelOWallpaperSetTypeInt0 = false;
        boolean viewModelOWallpaperSetTypeInt1 = false;
        boolean viewModelOWallpaperSetTypeInt2 = false;
        int viewModelOWallpaperSetTypeInt0Color = 0;
        int viewModelOWallpaperSetTypeInt1Color = 0;
        int viewModelOWallpaperSetTypeInt2Color = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers bits 0x1, 0x4 and 0x8: a changed OWallpaperModel value, a new view
            // model, or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OWallpaperModel
                        viewModelOWallpaperModel = viewModel.getOWallpaperModel();
                    }
                    // Registering again on every pass keeps slot 0 observing the LiveData of the
                    // current model. When the model is null, the slot is given null.
                    updateLiveDataRegistration(0, viewModelOWallpaperModel);


                    // read viewModel.OWallpaperModel.getValue()
                    int viewModelOWallpaperModelValue = ViewDataBinding.safeUnbox(viewModelOWallpaperModel != null ? viewModelOWallpaperModel.getValue() : null);
                    // safeUnbox turns a missing LiveData or a null value into 0, so with no model
                    // the first checkbox counts as selected: null → 0 → Int0 true, Int1 false. Any
                    // value other than 0 or 1 leaves both false.
                    viewModelOWallpaperModelInt1 = (viewModelOWallpaperModelValue == 1) ? true : false;
                    viewModelOWallpaperModelInt0 = (viewModelOWallpaperModelValue == 0) ? true : false;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelOWallpaperModelInt1) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelOWallpaperModelInt0) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.OWallpaperModel.getValue() == 1 ? #FFCE5B : #8A8A8A
                    viewModelOWallpaperModelInt1Color = Color.parseColor(viewModelOWallpaperModelInt1 ? "#FFCE5B" : "#8A8A8A");
                    // read viewModel.OWallpaperModel.getValue() == 0 ? #FFCE5B : #8A8A8A
                    viewModelOWallpaperModelInt0Color = Color.parseColor(viewModelOWallpaperModelInt0 ? "#FFCE5B" : "#8A8A8A");
            }
            // Mask 0xe covers 0x2, 0x4 and 0x8, so this runs for a set-type change, a new model or
            // a full refresh; for example, flags 0x2 & 0xe = 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OWallpaperSetType
                        viewModelOWallpaperSetType = viewModel.getOWallpaperSetType();
                    }
                    updateLiveDataRegistration(1, viewModelOWallpaperSetType);


                    // read viewModel.OWallpaperSetType.getValue()
                    int viewModelOWallpaperSetTypeValue = ViewDataBinding.safeUnbox(viewModelOWallpaperSetType != null ? viewModelOWallpaperSetType.getValue() : null);
                    // Set type picks one of three rows, as used in the view writes below: 1 the
                    // lock screen row, 0 the wallpaper-and-lock-screen row, 2 the wallpaper row. A
                    // null value counts as 0, and any other value selects none.
                    viewModelOWallpaperSetTypeInt2 = (viewModelOWallpaperSetTypeValue == 2) ? true : false;
                    viewModelOWallpaperSetTypeInt0 = (viewModelOWallpaperSetTypeValue == 0) ? true : false;
                    viewModelOWallpaperSetTypeInt1 = (viewModelOWallpaperSetTypeValue == 1) ? true : false;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelOWallpaperSetTypeInt2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelOWallpaperSetTypeInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelOWallpaperSetTypeInt1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.OWallpaperSetType.getValue() == 2 ? #FFCE5B : #8A8A8A
                    viewModelOWallpaperSetTypeInt2Color = Color.parseColor(viewModelOWallpaperSetTypeInt2 ? "#FFCE5B" : "#8A8A8A");
                    // read viewModel.OWallpaperSetType.getValue() == 0 ? #FFCE5B : #8A8A8A
                    viewModelOWallpaperSetTypeInt0Color = Color.parseColor(viewModelOWallpaperSetTypeInt0 ? "#FFCE5B" : "#8A8A8A");
                    // read viewModel.OWallpaperSetType.getValue() == 1 ? #FFCE5B : #8A8A8A
                    viewModelOWallpaperSetTypeInt1Color = Color.parseColor(viewModelOWallpaperSetTypeInt1 ? "#FFCE5B" : "#8A8A8A");
            }
        }
        // Views are written only when the matching mask is set. After a set-type-only change
        // (flags 0x2), the locals from the skipped block keep their defaults, and these views are
        // left untouched instead of being unchecked.
        if ((dirtyFlags & 0xdL) != 0) {
            // Value 0 checks clickCbWc and gives clickTvWc the first color; value 1 does the same
            // for the Wwc pair. The other member of each pair is unchecked and gets the second
            // color.
            CompoundButtonBindingAdapter.setChecked(this.clickCbWc, viewModelOWallpaperModelInt0);
            CompoundButtonBindingAdapter.setChecked(this.clickCbWwc, viewModelOWallpaperModelInt1);
            this.clickTvWc.setTextColor(viewModelOWallpaperModelInt0Color);
            this.clickTvWwc.setTextColor(viewModelOWallpaperModelInt1Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For each row, the same flag drives the text color and the flag passed to isShow for
            // its tick. For example, value 2 gives setWallpaperText the first color and passes
            // true for setWallpaperTick and false for the other two ticks.
            this.setLockScreenText.setTextColor(viewModelOWallpaperSetTypeInt1Color);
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
        flag 0 (0x1L): viewModel.OWallpaperModel
        flag 1 (0x2L): viewModel.OWallpaperSetType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
