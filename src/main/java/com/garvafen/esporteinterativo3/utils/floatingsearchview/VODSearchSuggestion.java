/*
 * Holds one search text and the time it was created, in epoch milliseconds, and carries both
 * through Android Parcels and as Simple XML attributes. The Parcel constructor reads back exactly
 * what writeToParcel writes, string first and long second, so the two orders must change together.
 * getBody hands the stored query to the search view as the suggestion text.
 */
package com.garvafen.esporteinterativo3.utils.floatingsearchview;

import android.os.Parcel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.Calendar;

import org.simpleframework.xml.Attribute;

/**
 * Class to represent one search suggestion.
 */
public class VODSearchSuggestion implements SearchSuggestion {

    @Attribute
    private String mSearchQuery;
    @Attribute
    private long insertDate;


    public String getSearchQuery() {
        return mSearchQuery;
    }

    public void setSearchQuery(String mSearchQuery) {
        this.mSearchQuery = mSearchQuery;
    }

    /**
     * Lowercases the text, so typing "Gol" or "gol" stores the same query, and stamps insertDate
     * with the current time; a null suggestion throws NullPointerException.
     */
    public VODSearchSuggestion(String suggestion) {
        this.mSearchQuery = suggestion.toLowerCase();
        insertDate = Calendar.getInstance().getTimeInMillis();

    }

    public VODSearchSuggestion() {
    }



    public VODSearchSuggestion(Parcel source) {
        this.mSearchQuery = source.readString();
        this.insertDate = source.readLong();
    }

    @Override
    public String getBody() {
        return mSearchQuery;
    }

    public static final Creator<VODSearchSuggestion> CREATOR = new Creator<VODSearchSuggestion>() {
        @Override
        public VODSearchSuggestion createFromParcel(Parcel in) {
            return new VODSearchSuggestion(in);
        }

        @Override
        public VODSearchSuggestion[] newArray(int size) {
            return new VODSearchSuggestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSearchQuery);
        dest.writeLong(insertDate);

    }

    public long getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(long insertDate) {
        this.insertDate = insertDate;
    }
}
