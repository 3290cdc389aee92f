/*
 * Simple XML mapping of an RSS channel: an optional title, and the channel's item elements
 * collected into a list. Because strict is false, elements not declared here are skipped instead
 * of failing the parse.
 */
package com.garvafen.esporteinterativo3.api.model.rss;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="name", strict = false)
public class RSSChannelModel implements Serializable {

    @Element(name="title", required = false)
    public String title;

    /**
     * inline=true means the item elements sit directly inside the channel, with no wrapping list
     * element; when there are no items, required=false leaves the list null.
     */
    @ElementList(entry="item", inline=true, required=false)
    private List<ItemModel> items;

    /**
     * Simple XML uses this no-argument constructor to create the object before it fills the
     * fields.
     */
    public RSSChannelModel() {
    }

    public List<ItemModel> getItems() {
        return items;
    }

    public RSSChannelModel(List<ItemModel> items) {
        this.items = items;
    }

}
