// Stand-in for the Pangle (ss) download library activity AppDetailInfoActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.downloadlib.addownload.compliance;

public class AppDetailInfoActivity extends android.app.Activity {
}
