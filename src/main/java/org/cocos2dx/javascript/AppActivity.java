/*
 * Each create stores the activity in Global.App, which the ad classes use as their context and UI
 * thread; alInit is set before the inits run, so Umeng and TopOn initialise once per process.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The activity Android launches; the SDKs are set up once per process. */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.App = this;
        if (!Global.alInit) {
            Global.alInit = true;
            Global.initUmeng(getApplicationContext(), "GooglePlay");
            Global.initTopOnSdk(getApplication());
        }
    }
}
