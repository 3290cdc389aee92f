/*
 * Response model with a url, an order and a title, each read by Gson from the JSON key of the same
 * name.
 */
package com.gardelio.core.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthURLModel extends DefaultRest implements Serializable {
    @SerializedName("url")
    public String url;

    @SerializedName("order")
    public int order;

    @SerializedName("title")
    public String title;
}
