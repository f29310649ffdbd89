// Stand-in for the Pangle (ss) download library activity DownloadTaskDeleteActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.socialbase.appdownloader.view;

public class DownloadTaskDeleteActivity extends android.app.Activity {
}
