package com.garvafen.esporteinterativo3.api.model.rss;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One news item of a feed. channelName is not in the item: the caller copies the feed title in.
 */
@Root(name="item", strict = false)
public class ItemModel implements Serializable {

    @Element(name="title", required = false)
    public String title;

    @Element(name="link", required = false)
    public String link;

    @Element(name="thumbnail", required = false)
    private ThumbnailModel thumbnail;

    private String channelName;

    public ItemModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail != null ? thumbnail.getUrl() : null;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
