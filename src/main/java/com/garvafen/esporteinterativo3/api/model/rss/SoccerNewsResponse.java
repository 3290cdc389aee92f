/*
 * Top-level Simple XML type for an rss document; the channel element is required, so a body
 * without one fails conversion, while other children are skipped because strict is false.
 */
package com.garvafen.esporteinterativo3.api.model.rss;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="rss", strict = false)
public class SoccerNewsResponse implements Serializable {

    @Element(name="channel")
    private RSSChannelModel mChannel;

    public RSSChannelModel getChannel() {
        return mChannel;
    }

}
