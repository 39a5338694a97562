/*
 * Splash screen: when this activity is the root of its task it shows the welcome layout and, one
 * second later, starts MainActivity and closes itself through the back-press path. When it is
 * opened on top of an existing task it closes at once without scheduling anything.
 */
package com.selnelor.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.selnelor.MainActivity;
import com.selnelor.R;

public class WelComeActivity extends Activity {

    private WelComeActivity mContext;

    @BindView(R.id.iv_welcome)
    AppCompatImageView mIvWelCome;

    /**
     * Only a message whose what is 0 starts the main screen; returning false lets any other
     * handling of the message go on.
     */
    private Handler mHandler=new Handler(msg -> {
        if (msg.what == 0) {
            startActivity(new Intent(mContext, MainActivity.class));
            // Called after startActivity so MainActivity is already launched when this screen goes
            // away.
            super.onBackPressed();
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext=this;

        // Not the root of its task: close this screen instead of starting up again
        if (!isTaskRoot()){
            super.onBackPressed();
            return;
        }

        mIvWelCome=findViewById(R.id.iv_welcome);

        initStartup();

    }

    private void initStartup() {
        // A what of 0 matches the check in mHandler; 1000 is the delay in milliseconds.
        mHandler.sendEmptyMessageDelayed(0,1000);
    }
}
