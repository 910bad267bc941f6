// Stand-in for QQ's com.tencent.connect.common.AssistActivity: the app only compares its class name
// with the top activity while a QQ share runs, which never happens here.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
