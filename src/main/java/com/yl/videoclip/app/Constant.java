package com.yl.videoclip.app;

public class Constant {
    /** Set by the online page while its tabs are being set up; reset when the permission is missing. */
    public static boolean is_init = false;
    /** True when a play-history row has been saved that the history tab has not shown yet. */
    public static boolean HISTORY_PLAY = false;
}
