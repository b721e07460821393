/*
 * Builds and shows a modal dialog that adds or edits one entry's annotation, and leaves the
 * outcome in static fields, so only one answer is held at a time. open blocks until the dialog is
 * disposed. Afterwards the caller reads action and, when it is 1, getTitle and getText. getTime
 * gives the existing annotation's time, or the time the dialog was opened for a new one.
 */
package com.brabeza.license;

import com.brabeza.AnnotatedElement;
import com.brabeza.spv.AppContext;
import com.brabeza.spv.data.shadowData.Annotation;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// The modal editor of one annotation; its answer stays here for the caller: action 1 save, 3 delete, 2 cancel.
public class AnnotationEditState {
    public static int action = 2;
    private static long time;
    private static String title;
    private static String text;

    public static void open(AnnotatedElement element, Annotation annotation) {
        // Reset first, so closing the window or pressing Cancel leaves 2 rather than the previous
        // call's answer.
        action = 2;
        time = annotation == null ? System.currentTimeMillis() : annotation.getTime();
        JDialog dialog = new JDialog(JOptionPane.getFrameForComponent(AppContext.mainWindow), MessageFormat.format(StringDecoder.getMessage("annotation.dialog"), element.getName()), true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        JTextField titleField = new JTextField(annotation == null ? "" : annotation.getTitle(), 30);
        JTextArea textArea = new JTextArea(annotation == null ? "" : annotation.getText(), 8, 30);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        JPanel fields = new JPanel(new BorderLayout(0, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel titleRow = new JPanel(new BorderLayout(5, 0));
        titleRow.add(new JLabel(StringDecoder.getMessage("annotation.titleLabel")), BorderLayout.WEST);
        titleRow.add(titleField, BorderLayout.CENTER);
        fields.add(titleRow, BorderLayout.NORTH);
        fields.add(new JScrollPane(textArea), BorderLayout.CENTER);

        JButton save = ScaleUtil.createButton(StringDecoder.getMessage("annotation.save"), event -> {
            // Title and text are read only on save, so after a delete or cancel they still hold
            // the values of an earlier save.
            action = 1;
            title = titleField.getText();
            text = textArea.getText();
            dialog.dispose();
        });
        JButton delete = ScaleUtil.createButton(StringDecoder.getMessage("annotation.delete"), event -> {
            action = 3;
            dialog.dispose();
        });
        // Delete is enabled only when an existing annotation is being edited.
        delete.setEnabled(annotation != null);
        JPanel buttons = new JPanel();
        buttons.add(save);
        buttons.add(delete);
        buttons.add(ScaleUtil.createButton(StringDecoder.getMessage("annotation.cancel"), event -> dialog.dispose()));

        dialog.getContentPane().add(fields, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog triggers save.
        dialog.getRootPane().setDefaultButton(save);
        dialog.pack();
        dialog.setLocationRelativeTo(AppContext.mainWindow);
        // The dialog is modal, so this call returns only after a button or the window close has
        // disposed it.
        dialog.setVisible(true);
    }

    public static long getTime() {
        return time;
    }

    public static String getTitle() {
        return title;
    }

    public static String getText() {
        return text;
    }
}
