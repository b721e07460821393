/*
 * Lists the annotations of one entry in a vertical BoxLayout. setElement or refresh rebuilds every
 * row from AnnotationsUtils.forEntry, using the entry's unique id.
 */
package com.brabeza.license;

import com.brabeza.AnnotatedElement;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

// The annotations of the selected entry, each with a button that edits it, and a button that adds one.
public class AnnotationPanel extends JPanel {
    public static boolean guardFlag = false;

    private AnnotatedElement element;

    public AnnotationPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void setElement(AnnotatedElement element) {
        this.element = element;
        refresh(this);
    }

    public static void refresh(AnnotationPanel panel) {
        // Everything is removed first, so no rows from a previous entry or an earlier refresh
        // remain. With no element the panel stays empty, without even the add button.
        panel.removeAll();
        if (panel.element != null) {
            for (Annotation annotation : AnnotationsUtils.forEntry(panel.element.getEntity().getUniqueID())) {
                JPanel row = new JPanel(new BorderLayout(5, 0));
                row.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
                row.add(new JLabel(annotation.getTitle()), BorderLayout.NORTH);
                JTextArea text = new JTextArea(annotation.getText());
                text.setEditable(false);
                text.setLineWrap(true);
                text.setWrapStyleWord(true);
                row.add(text, BorderLayout.CENTER);
                row.add(new JButton(new DeleteAnnotationAction(panel, StringDecoder.getMessage("annotation.edit"), panel.element, annotation)), BorderLayout.EAST);
                panel.add(row);
            }
            // Added after the rows, so it comes last, and built with null in place of an
            // annotation.
            panel.add(new JButton(new DeleteAnnotationAction(panel, StringDecoder.getMessage("annotation.new"), panel.element, null)));
        }
        // Children were swapped while the panel may already be on screen, so without these calls
        // the old rows would stay visible.
        panel.revalidate();
        panel.repaint();
    }
}
