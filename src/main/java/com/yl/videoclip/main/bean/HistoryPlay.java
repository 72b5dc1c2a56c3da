package com.yl.videoclip.main.bean;

/** A played link: name and url hold what was typed, type is "video_url" or "web_url". */
public class HistoryPlay {
    private Long id;
    private String name;
    private String type;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Lists show the name. */
    @Override
    public String toString() {
        return name;
    }
}
