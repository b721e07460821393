/*
 * An immutable annotation: a title and text attached to an entry by its id, with a long time that,
 * together with the id, identifies it in AnnotationsUtils.
 */
package com.brabeza.spv.data.shadowData;

public class Annotation {
    private final String title;
    private final String text;
    private final int entryId;
    private final long time;

    public Annotation(String title, String text, int entryId, long time) {
        this.title = title;
        this.text = text;
        this.entryId = entryId;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getEntryId() {
        return entryId;
    }

    public long getTime() {
        return time;
    }
}
