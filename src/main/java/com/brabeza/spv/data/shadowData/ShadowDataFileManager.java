/*
 * Moves the shared annotation list to and from a properties file named after the document path
 * plus ".shadow", so "doc.spv" pairs with "doc.spv.shadow". The single instance holds no state.
 * save writes every listed annotation beside the open document, and load replaces the list with
 * the file's contents.
 */
package com.brabeza.spv.data.shadowData;

import com.brabeza.license.StringDecoder;
import com.brabeza.spv.AppContext;
import com.brabeza.spv.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Properties;

// Keeps the annotations of the open document in a file beside it: one pair of keys
// "<entry id>.<time>.title" and "<entry id>.<time>.text" per annotation.
public class ShadowDataFileManager {
    private static final String SUFFIX = ".shadow";
    private static final String TITLE = ".title";
    private static final String TEXT = ".text";

    private static final ShadowDataFileManager instance = new ShadowDataFileManager();

    public static ShadowDataFileManager getInstance() {
        return instance;
    }

    public void save() throws ShadowDataFileException {
        Properties properties = new Properties();
        for (Annotation annotation : AnnotationsUtils.annotations) {
            // Entry 7 at time 1700 gives the keys "7.1700.title" and "7.1700.text".
            String key = annotation.getEntryId() + "." + annotation.getTime();
            properties.setProperty(key + TITLE, annotation.getTitle());
            properties.setProperty(key + TEXT, annotation.getText());
        }
        try (OutputStream out = new FileOutputStream(AppContext.getDocument().getPath() + SUFFIX)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new ShadowDataFileException(e.getMessage(), e);
        }
    }

    public void load(String documentPath) {
        // Cleared first, so a missing or unreadable file leaves no annotations behind from the
        // previous document.
        AnnotationsUtils.annotations.clear();
        File file = new File(documentPath + SUFFIX);
        if (!file.exists()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            // Level 20 shows a warning, and the list stays empty.
            Log.alert(20, MessageFormat.format(StringDecoder.getMessage("annotation.readError"), e.getMessage()));
            return;
        }
        // The property names come in no set order. A title with no text key gives a null text, and
        // a prefix that is not two numbers joined by a dot throws NumberFormatException out of
        // load.
        for (String name : properties.stringPropertyNames()) {
            if (name.endsWith(TITLE)) {
                String key = name.substring(0, name.length() - TITLE.length());
                // The first dot separates the id from the time, so "7.1700" gives id 7 and time
                // 1700.
                int dot = key.indexOf('.');
                AnnotationsUtils.saveAnnotation(properties.getProperty(name), properties.getProperty(key + TEXT),
                        Integer.parseInt(key.substring(0, dot)), Long.parseLong(key.substring(dot + 1)));
            }
        }
    }
}
