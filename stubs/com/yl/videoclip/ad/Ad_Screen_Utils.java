// Stand-in for the full-screen ad service, which is not rebuilt here: it shows no ad and
// answers at once that none was shown, so the caller goes on.
package com.yl.videoclip.ad;

import android.app.Activity;

public class Ad_Screen_Utils {

    public interface CQP {
        void success(boolean isS);
    }

    public void showInterFullAd(Activity activity, CQP cqp) {
        cqp.success(false);
    }
}
