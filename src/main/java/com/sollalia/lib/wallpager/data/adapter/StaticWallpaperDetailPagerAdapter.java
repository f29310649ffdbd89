/*
 * Shows one wallpaper image per page of a ViewPager and binds each page's buttons to setting that
 * image as a wallpaper, saving it to storage, or sharing it. instantiateItem inflates a page,
 * loads the first asset URL of the matching resource with Glide and attaches the click handlers.
 * When the app reports itself online, each of the set, download and share buttons first passes a
 * user permission check. Downloading and sharing call into each other: a share of a file not yet
 * on disk downloads it with isNeedShare set, and a successful download then calls onClickShare
 * again, which now finds the file. setData must run before pages are created.
 */
package com.sollalia.lib.wallpager.data.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.caldedex.base.ktx.ToastKtKt;
import com.caldedex.common.util.AdOptionUtil;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.WallpagerLib;
import com.sollalia.lib.wallpager.data.bean.WallpagerModel;
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;
import com.sollalia.lib.wallpager.module.dialog.ShareDialogKtx;
import com.sollalia.lib.wallpager.utils.Config;
import com.sollalia.lib.wallpager.utils.ImgUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class StaticWallpaperDetailPagerAdapter extends PagerAdapter {
    /**
     * Used for inflation, dialogs, WallpaperManager and toasts; onClickShare casts it to
     * FragmentActivity, and the back button finishes it only when it is an Activity.
     */
    Context context;
    /**
     * Only the size of this list is read, and it sets the page count.
     */
    private List<View> data;
    /**
     * Read by page position both when a page is built and later inside its click handlers.
     */
    private List<WallpagerResourceModel> iconInfoList;
    /**
     * Tips dialog created on first use and reused; the permission-request path of onClickDownload
     * cancels it when the request or the download ends.
     */
    Dialog mdialog;
    /**
     * Gates only the "downloading" and "done" toasts; the failure toast in onClickDownload shows
     * regardless.
     */
    Boolean isShowToast = false;

    public void setShowToast(Boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * Wallpaper target chosen in showDialog: 0 means home and lock, 1 lock only, 2 home only. It
     * starts at 0 and showDialog does not reset it, so a later dialog keeps the last choice.
     */
    int click = 0;

    public StaticWallpaperDetailPagerAdapter(Context mContext) {
        super();
        this.context = mContext;
    }

    /**
     * Pages index iconInfoList by the same position that getCount derives from data, so both lists
     * are read with one index.
     */
    public void setData(List<View> data, ArrayList<WallpagerResourceModel> iconInfoList) {
        this.data = data;
        this.iconInfoList = iconInfoList;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Checked before any download and requested through PermissionsUtil when missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        // Inflated without a parent and added by hand; the same view is returned as the page key.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_viewpager_static_wallpaper_details, null);
        container.addView(view);
        QMUIRadiusImageView img_detail1 = view.findViewById(R.id.img_detail1);
        TextView ll_download = view.findViewById(R.id.ll_download);
        ImageView img_back = view.findViewById(R.id.img_back);
        ImageView img_download = view.findViewById(R.id.img_download);
        ImageView img_share = view.findViewById(R.id.img_share);


        // A position beyond the resource list skips the image load; only the first asset of a
        // resource is ever shown or used.
        if (position < iconInfoList.size()) {
            List<WallpagerModel> asset = iconInfoList.get(position).getAsset();
            if (asset != null && asset.size() > 0) {
                Glide.with(img_detail1).load(asset.get(0).getUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_error).into(img_detail1);

            }
        }

        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the app is offline the user check is skipped entirely; when online, a
                // failed check drops the tap.
                if (AdOptionUtil.INSTANCE.appIsOnline() && !WallpagerLib.INSTANCE.checkUserPermission(context)) {
                    return;
                }

                // position is captured from instantiateItem, so the handler always acts on the
                // resource of the page it was built for.
                List<WallpagerModel> asset = iconInfoList.get(position).getAsset();
                if (asset != null && asset.size() > 0) {
                    showDialog(asset.get(0).getUrl());
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Activity.class.isInstance(context)) {
                    ((Activity) context).finish();
                }
            }
        });
        // Download only, with no share afterwards.
        img_download.setOnClickListener(v -> {
            if (AdOptionUtil.INSTANCE.appIsOnline() && !WallpagerLib.INSTANCE.checkUserPermission(context)) {
                return;
            }
            List<WallpagerModel> asset = iconInfoList.get(position).getAsset();
            if (asset != null && asset.size() > 0) {
                onClickDownload(asset.get(0).getUrl(), false);
            }
        });

        img_share.setOnClickListener(v -> {
            if (AdOptionUtil.INSTANCE.appIsOnline() && !WallpagerLib.INSTANCE.checkUserPermission(context)) {
                return;
            }
            // Posted to the main thread, as the share shows dialogs. Exceptions from the lookup or
            // the share are only printed, so a failed share gives no feedback.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    List<WallpagerModel> asset = iconInfoList.get(position).getAsset();
                    if (asset != null && asset.size() > 0) {
                        onClickShare(asset.get(0).getUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        return view;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return data == null ? 0 : data.size();
    }

    /**
     * Shown at the top of the screen while storage permission is being requested. The content view
     * is set again on each call, after show(), so the single reused Dialog always carries fresh
     * content.
     */
    private void showTipsDialog() {
        if (mdialog == null) {
            mdialog = new Dialog(context);
        }
        mdialog.setCancelable(true);
        mdialog.show();

        Window window = mdialog.getWindow();
        window.setContentView(window.getLayoutInflater().inflate(R.layout.dialog_pression_wall, null));
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        window.getDecorView().setPadding(30, 30, 30, 30);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * Builds the wallpaper-target chooser. The three rows act like radio buttons writing into
     * click, and Enter applies the chosen target to the given URL on a worker thread.
     */
    private void showDialog(String url) {
        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        View view = window.getLayoutInflater().inflate(R.layout.dialog_wallpaper_type, null);
        LinearLayout set_wallpaper_and_lock_screen = view.findViewById(R.id.set_wallpaper_and_lock_screen);
        TextView set_wallpaper_and_lock_screen_text = view.findViewById(R.id.set_wallpaper_and_lock_screen_text);
        ImageView set_wallpaper_and_lock_screen_tick = view.findViewById(R.id.set_wallpaper_and_lock_screen_tick);
        LinearLayout set_lock_screen = view.findViewById(R.id.set_lock_screen);
        TextView set_lock_screen_text = view.findViewById(R.id.set_lock_screen_text);
        ImageView set_lock_screen_tick = view.findViewById(R.id.set_lock_screen_tick);

        LinearLayout set_wallpaper = view.findViewById(R.id.set_wallpaper);
        TextView set_wallpaper_text = view.findViewById(R.id.set_wallpaper_text);
        ImageView set_wallpaper_tick = view.findViewById(R.id.set_wallpaper_tick);
        Button enter_btn = view.findViewById(R.id.btn_enter);
        ImageButton
                close_image = view.findViewById(R.id.close_dialog);
        LinearLayout
                set_wallpaper_all = view.findViewById(R.id.set_wallpaper_all);
        LinearLayout
                set_voice_all = view.findViewById(R.id.set_voice_all);
        TextView title_ty = view.findViewById(R.id.title_ty);
        title_ty.setText("请选择壁纸类型");

        set_wallpaper_all.setVisibility(View.VISIBLE);
        set_voice_all.setVisibility(View.GONE);
        set_wallpaper_and_lock_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen row gets the highlight colour and its tick; the other two rows are
                // greyed and their ticks hidden.
                click = 0;
                set_wallpaper_and_lock_screen_text.setTextColor(Color.parseColor("#FFCE5B"));
                set_wallpaper_and_lock_screen_tick.setVisibility(View.VISIBLE);

                set_lock_screen_text.setTextColor(Color.parseColor("#8A8A8A"));
                set_lock_screen_tick.setVisibility(View.GONE);

                set_wallpaper_text.setTextColor(Color.parseColor("#8A8A8A"));
                set_wallpaper_tick.setVisibility(View.GONE);
            }
        });
        set_lock_screen.setOnClickListener(v -> {
            // Same pattern for the lock-screen-only row.
            click = 1;
            set_wallpaper_and_lock_screen_text.setTextColor(Color.parseColor("#8A8A8A"));
            set_wallpaper_and_lock_screen_tick.setVisibility(View.GONE);

            set_lock_screen_text.setTextColor(Color.parseColor("#FFCE5B"));
            set_lock_screen_tick.setVisibility(View.VISIBLE);

            set_wallpaper_text.setTextColor(Color.parseColor("#8A8A8A"));
            set_wallpaper_tick.setVisibility(View.GONE);
        });
        set_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the home-screen-only row.
                click = 2;
                set_wallpaper_and_lock_screen_text.setTextColor(Color.parseColor("#8A8A8A"));
                set_wallpaper_and_lock_screen_tick.setVisibility(View.GONE);

                set_lock_screen_text.setTextColor(Color.parseColor("#8A8A8A"));
                set_lock_screen_tick.setVisibility(View.GONE);

                set_wallpaper_text.setTextColor(Color.parseColor("#FFCE5B"));
                set_wallpaper_tick.setVisibility(View.VISIBLE);
            }
        });
        enter_btn.setOnClickListener(v -> {
            // The bitmap fetch and the WallpaperManager call run off the main thread, and the set
            // methods post their toasts back to it.
            new Thread(() -> {
                try {
                    // Read once so the branch is fixed for this thread; a value outside 0 to 2
                    // does nothing.
                    int selected = click;
                    if (selected == 0) {
                        setLockAndWallPaper(url);
                    } else if (selected == 1) {
                        setLockWallPaper(url);
                    } else if (selected == 2) {
                        setWallpaper(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            // The dialog closes at once, without waiting for the wallpaper to be set.
            dialog.cancel();
        });
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Content and window layout are applied after show(), on the window of the already showing
        // dialog.
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        window.getDecorView().setPadding(30, 30, 30, 30);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * Sets the home wallpaper first and then the lock wallpaper from the same bitmap. Because it
     * catches every Exception, a failed fetch or either set call shows the failure toast, and if
     * only the lock call fails the home wallpaper stays changed.
     */
    private void setLockAndWallPaper(String file) {
        try {
            WallpaperManager mWallManager = WallpaperManager.getInstance(context);
            Bitmap bitmap = ImgUtils.getbitmap(file);
            mWallManager.setBitmap(bitmap);
            // A null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK targets
            // only the lock screen.
            mWallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "壁纸设置成功");
                }
            });
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "设置锁屏壁纸失败");

                }
            });
            e.printStackTrace();
        }
    }


    /**
     * Only IOException is caught here, so any other exception reaches the catch in showDialog's
     * thread and is printed with no toast.
     */
    private void setWallpaper(String file) {
        try {
            WallpaperManager mWallManager = WallpaperManager.getInstance(context);
            mWallManager.setBitmap(ImgUtils.getbitmap(file));

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "设置桌面壁纸成功");
                }
            });
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "设置桌面壁纸失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Same catch rule as setWallpaper: only an IOException produces the failure toast.
     */
    private void setLockWallPaper(String file) {
        try {
            WallpaperManager mWallManager = WallpaperManager.getInstance(context);
            Bitmap bitmap = ImgUtils.getbitmap(file);
            mWallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "设置锁屏壁纸成功");
                }
            });
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context, "设置锁屏壁纸失败");
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * Downloads the URL into the wallpaper storage directory and then either shares it or shows a
     * completion toast. With permission already held it starts the worker thread directly;
     * otherwise it shows the tips dialog and runs the same steps once permission is granted.
     */
    void onClickDownload(String url, boolean isNeedShare) {
        String name = ImgUtils.getFileNameWithSuffix(url);
        // The path is the directory string followed directly by the name, so any separator has to
        // come from the name.
        File file = new File(Config.NBJY_WALLPAGER_STORAGE_DIR.toString() + name);
        if (PermissionsUtil.hasPermission(context, PERMISSIONS)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isShowToast) {
                            new Handler(Looper.getMainLooper()).post(() -> ToastKtKt.longToast(context, "正在下载，请稍后..."));
                        }
                        // Any earlier copy is removed so each download replaces it; if the delete
                        // fails, the check below skips the download and the old file is kept.
                        if (file.exists()) {//如果文件存在就删除
                            file.delete();
                        }
                        if (!Config.NBJY_WALLPAGER_STORAGE_DIR.exists()) {
                            Config.NBJY_WALLPAGER_STORAGE_DIR.mkdirs();
                        }

                        // Streams the response into the file in 6144-byte chunks until read
                        // returns -1; try-with-resources closes both streams even on failure.
                        if (!file.exists()) {
                            try (InputStream in = new URL(url).openStream(); FileOutputStream fout = new FileOutputStream(file)) {
                                byte[] buffer = new byte[1024 * 6];
                                int len = 0;
                                while ((len = in.read(buffer)) != -1) {
                                    fout.write(buffer, 0, len);
                                }
                            }
                        }

                        // Posted to the main thread because onClickShare opens a dialog and toasts
                        // need the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (isNeedShare) {
                                    onClickShare(url);
                                } else if (isShowToast) {
                                    ToastKtKt.longToast(context, "下载完成");
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failed download leaves no partial file and shows a toast; no share
                        // follows.
                        file.delete();
                        new Handler(Looper.getMainLooper()).post(() -> ToastKtKt.longToast(context, "下载失败"));
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // The tips dialog is shown before the request and closed by the grant or deny
            // callbacks.
            showTipsDialog();
            PermissionsUtil.requestPermission(context, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    // Repeats the direct-path download, adding the tips-dialog cancel on success
                    // and failure.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isShowToast) {
                                    new Handler(Looper.getMainLooper()).post(() -> ToastKtKt.longToast(context, "正在下载，请稍后..."));
                                }
                                if (file.exists()) {//如果文件存在就删除
                                    file.delete();
                                }
                                if (!Config.NBJY_WALLPAGER_STORAGE_DIR.exists()) {
                                    Config.NBJY_WALLPAGER_STORAGE_DIR.mkdirs();
                                }
                                if (!file.exists()) {
                                    try (InputStream in = new URL(url).openStream(); FileOutputStream fout = new FileOutputStream(file)) {
                                        byte[] buffer = new byte[1024 * 6];
                                        int len = 0;
                                        while ((len = in.read(buffer)) != -1) {
                                            fout.write(buffer, 0, len);
                                        }
                                    }
                                }
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The tips dialog opened before the permission request is
                                        // closed once the download finishes or fails.
                                        if (mdialog != null && mdialog.isShowing())
                                            mdialog.cancel();
                                        if (isNeedShare) {
                                            onClickShare(url);
                                        } else if (isShowToast) {
                                            ToastKtKt.longToast(context, "下载完成");
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A failed download leaves no partial file and no share follows.
                                file.delete();
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (mdialog != null && mdialog.isShowing())
                                        mdialog.cancel();
                                    ToastKtKt.longToast(context, "下载失败");
                                });
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    // nothing to download without storage access; the tips dialog closes
                    if (mdialog != null && mdialog.isShowing())
                        mdialog.cancel();
                }
            }, PERMISSIONS, false, null);
        }
    }

    /**
     * Shares the stored copy of the URL's image through a chooser of target apps, downloading it
     * first when no stored copy exists. After a successful download, onClickDownload calls this
     * method again with isNeedShare set, and the file is then found.
     */
    void onClickShare(String url) {
        String name = ImgUtils.getFileNameWithSuffix(url);
        File file = new File(Config.NBJY_WALLPAGER_STORAGE_DIR.toString() + name);
        if (file.exists()) {
            // The cast requires the adapter's context to be a FragmentActivity; the callback
            // receives the chosen target app.
            ShareDialogKtx.INSTANCE.showShareDialog((FragmentActivity) context, bean -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app; the content URI lets the target read a file
                // it has no direct access to.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The MIME type comes from the extension of the content URI path; an empty
                // extension leaves the type null.
                String extension = MimeTypeMap.getFileExtensionFromUrl(contentUri.getPath());
                String mimeType = "".equals(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                shareIntent.setType(mimeType);
                // An explicit component sends the intent straight to the chosen app instead of
                // showing the system chooser.
                ComponentName componentName = new ComponentName(bean.getPackName(), bean.getClassName());
                shareIntent.setComponent(componentName);

                context.startActivity(shareIntent);
                return null;
            });
        } else {
            onClickDownload(url, true);
        }


    }

}
