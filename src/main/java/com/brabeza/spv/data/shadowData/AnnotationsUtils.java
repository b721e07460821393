/*
 * Keeps the annotations in one static list shared with ShadowDataFileManager, which fills it on
 * load and writes it on save. The entry id and the time together identify an annotation. Saving at
 * an existing pair replaces that annotation in place, removal drops every match, and forEntry
 * returns a copy sorted by time.
 */
package com.brabeza.spv.data.shadowData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AnnotationsUtils {
    // The annotations of the open document, as its shadow data file holds them.
    static final List<Annotation> annotations = new ArrayList<>();

    public static void saveAnnotation(String title, String text, int entryId, long time) {
        Annotation annotation = new Annotation(title, text, entryId, time);
        for (int i = 0; i < annotations.size(); i++) {
            if (matches(annotations.get(i), entryId, time)) {
                annotations.set(i, annotation);
                return;
            }
        }
        annotations.add(annotation);
    }

    public static void removeAnnotation(Integer entryId, long time) {
        annotations.removeIf(annotation -> matches(annotation, entryId, time));
    }

    public static List<Annotation> forEntry(int id) {
        List<Annotation> result = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (annotation.getEntryId() == id) {
                result.add(annotation);
            }
        }
        // Only the new list is sorted; the order of the shared list does not change.
        result.sort(Comparator.comparingLong(Annotation::getTime));
        return result;
    }

    private static boolean matches(Annotation annotation, int entryId, long time) {
        return annotation.getEntryId() == entryId && annotation.getTime() == time;
    }
}
