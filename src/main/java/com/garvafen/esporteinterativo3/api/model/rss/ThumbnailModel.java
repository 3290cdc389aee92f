/*
 * Reads the url attribute of a thumbnail element into a string. The attribute is required by
 * default, so a thumbnail without it fails the parse, while other content is ignored because
 * strict is false.
 */
package com.garvafen.esporteinterativo3.api.model.rss;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="thumbnail", strict = false)
public class ThumbnailModel implements Serializable {

    public ThumbnailModel() {
    }

    @Attribute(name="url")
    private String url;

    public String getUrl() {
        return url;
    }

}
