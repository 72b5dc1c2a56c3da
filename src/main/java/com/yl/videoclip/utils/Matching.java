package com.yl.videoclip.utils;

import java.util.regex.Pattern;

public class Matching {
    private static final Pattern URL = Pattern.compile("https?://[-\\w+&@#/%?=~|!:,.;]*[-\\w+&@#/%=~|]");

    /** True when the whole text is one http or https link. */
    public static boolean regexIsUrl(String url) {
        return URL.matcher(url).matches();
    }
}
