/*
 * Simple XML mapping of a live listing. Each item element becomes a program whose getters return
 * its text fields trimmed.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "aovivo", strict = false)
public class LiveProgramModel {

    @ElementList(entry = "item", inline = true)
    private List<LiveProgram> mPrograms;

    public List<LiveProgram> getPrograms() {
        return mPrograms;
    }

    @Root(strict = false)
    public static class LiveProgram {
        @Element
        public String title;
        @Element
        public String subtitle;
        @Element
        public String thumb;
        @Element
        public String descricao;

        /**
         * Lower-cases and trims the title, so display code must apply its own casing.
         */
        public String getTitle() {
            return title.toLowerCase().trim();
        }

        /**
         * The trimmed subtitle serves as the call-to-action text, and getSubText returns the
         * trimmed descricao.
         */
        public String getCTA() {
            return subtitle.trim();
        }

        public String getSubText() {
            return descricao.trim();
        }
    }
}
