/*
 * Drives the annotation editor end to end. Each test opens a one-entry document through AppContext
 * and runs an annotation action whose editor dialog another thread fills in and answers. It then
 * reloads the shadow file to check what reached disk. AutoClose answers the confirmation and error
 * panes that come up.
 */
package com.brabeza.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brabeza.AnnotatedElement;
import com.brabeza.AutoClose;
import com.brabeza.spv.AppContext;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.ShadowDataFileException;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnnotationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static AnnotatedElement open(File dir) throws Exception {
        File doc = new File(dir, "doc.spv");
        // A single entry with id 7 and the name Backup, which the tests look up by that id.
        Files.write(doc.toPath(), "entry=7|Backup|open|task|2024-01-02 10:00|high|disk\n".getBytes(StandardCharsets.UTF_8));
        AppContext.open(doc.getPath());
        return AppContext.getDocument().getEntries().get(0);
    }

    // Runs the action while another thread answers its editor: fills the fields (when given) and presses a button.
    private static void edit(AnnotationPanel panel, AnnotatedElement entry, Annotation annotation, String title, String text, String buttonKey) {
        // The editor is recognised by its title, which is the annotation.dialog message formatted
        // with the entry name.
        String dialogTitle = MessageFormat.format(StringDecoder.getMessage("annotation.dialog"), entry.getName());
        // Started before the action so that it is already polling when the editor appears; as a
        // daemon it cannot keep the JVM alive if no editor ever shows.
        Thread answer = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(50);
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && dialogTitle.equals(((JDialog) w).getTitle())) {
                            // Filling and clicking are queued onto the event thread, where Swing
                            // components are meant to be touched.
                            SwingUtilities.invokeLater(() -> fill(w, title, text, StringDecoder.getMessage(buttonKey)).doClick());
                            return;
                        }
                    }
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        answer.setDaemon(true);
        answer.start();
        // In these tests a null annotation leads to a new one, and a given annotation leads to its
        // replacement or deletion.
        new DeleteAnnotationAction(panel, "", entry, annotation).actionPerformed(null);
    }

    /**
     * Sets every JTextField to title and every JTextArea to text, skipping whichever argument is
     * null, and returns the first button, depth first, whose text equals button, or null if none
     * does.
     */
    private static JButton fill(Component c, String title, String text, String button) {
        if (c instanceof JTextField && title != null) {
            ((JTextField) c).setText(title);
        } else if (c instanceof JTextArea && text != null) {
            ((JTextArea) c).setText(text);
        } else if (c instanceof JButton && ((JButton) c).getText().equals(button)) {
            return (JButton) c;
        }
        JButton found = null;
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JButton b = fill(child, title, text, button);
                found = found == null ? b : found;
            }
        }
        return found;
    }

    /**
     * Reloading replaces the list in memory, so the assertions check what was written to the file.
     */
    private static List<Annotation> readBack(int id) {
        ShadowDataFileManager.getInstance().load(AppContext.getDocument().getPath());
        return AnnotationsUtils.forEntry(id);
    }

    @Test
    public void addEditAndDeleteAreSavedAtOnce() throws Exception {
        AnnotatedElement entry = open(folder.getRoot());
        AnnotationPanel panel = new AnnotationPanel();
        panel.setElement(entry);
        edit(panel, entry, null, "Disk", "Check it", "annotation.save");
        // The panel is expected to hold two components while one annotation exists and one after
        // it is deleted.
        assertEquals(2, panel.getComponentCount());
        List<Annotation> saved = readBack(7);
        assertEquals(1, saved.size());
        assertEquals("Check it", saved.get(0).getText());

        // saving at an existing time replaces that annotation
        edit(panel, entry, saved.get(0), "Disk!", "Done", "annotation.save");
        assertEquals(2, panel.getComponentCount());
        List<Annotation> edited = readBack(7);
        assertEquals(1, edited.size());
        assertEquals("Disk!", edited.get(0).getTitle());
        assertEquals(saved.get(0).getTime(), edited.get(0).getTime());

        // Cancel must leave the file as it was.
        edit(panel, entry, edited.get(0), null, null, "annotation.cancel");
        assertEquals(1, readBack(7).size());
        // Answers Yes to the pane that confirms the deletion.
        AutoClose.start(JOptionPane.YES_OPTION);
        edit(panel, entry, edited.get(0), null, null, "annotation.delete");
        assertTrue(readBack(7).isEmpty());
        assertEquals(1, panel.getComponentCount());
    }

    @Test
    public void failedSaveShowsTheError() throws Exception {
        // With the document and its folder deleted, FileOutputStream cannot create
        // "doc.spv.shadow" there, and its message names the path.
        File dir = folder.newFolder("gone");
        AnnotatedElement entry = open(dir);
        assertTrue(new File(dir, "doc.spv").delete() && dir.delete());
        AutoClose.start(JOptionPane.OK_OPTION);
        edit(new AnnotationPanel(), entry, null, "Lost", "x", "annotation.save");
        // Exactly one pane, answered OK, must report the failure with the folder path in its
        // message.
        assertEquals(1, AutoClose.shown.size());
        assertTrue(AutoClose.shown.get(0).contains(dir.getPath()));
        try {
            // Calling save directly shows that the same failure arrives as
            // ShadowDataFileException.
            ShadowDataFileManager.getInstance().save();
            fail();
        } catch (ShadowDataFileException e) {
            assertTrue(e.getMessage().contains(dir.getPath()));
        }
    }
}
