package com.yl.videoclip.app;

public class Constant {
    /** While false, the online page sets up its tabs when it becomes visible; reset to false when the permission is missing. */
    public static boolean is_init = false;
    /** True when a play-history row has been saved that the history tab has not shown yet. */
    public static boolean HISTORY_PLAY = false;
}
