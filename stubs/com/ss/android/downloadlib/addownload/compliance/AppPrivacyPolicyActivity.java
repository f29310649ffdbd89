// Stand-in for the Pangle (ss) download library activity AppPrivacyPolicyActivity, named by the app for AutoSize: a plain activity.
package com.ss.android.downloadlib.addownload.compliance;

public class AppPrivacyPolicyActivity extends android.app.Activity {
}
