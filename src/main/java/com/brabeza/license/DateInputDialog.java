package com.brabeza.license;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateInputDialog extends JDialog implements ActionListener {
    private static int result = 2;
    private static Date parsedDate = null;
    private static SimpleDateFormat dateFormat;

    private static JButton createButton(String str) {
        JButton jButton = new JButton(str);
        jButton.setActionCommand(str);
        jButton.addActionListener(instance);
        return jButton;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        int flag = FilterToolBar.guardFlag;
        String command = actionEvent.getActionCommand();
        if (command.equals(cancelLabel)) {
            result = 2;
            setVisible(false);
            if (flag == 0) {
                return;
            }
        }
        if (command.equals(okLabel)) {
            enteredText = input.getText();
            switch (DatePartSwitchMap.ordinalMap[mode.ordinal()]) {
                case 1:
                    parsedDate = parseDate(enteredText);
                    result = 1;
                    setVisible(false);
                    if (flag == 0) {
                        return;
                    }
                case 2:
                    result = 1;
                    setVisible(false);
                    break;
            }
        }
    }

    private static Date parseDate(String str) {
        try {
            return dateFormat.parse(str);
        } catch (ParseException e2) {
            return null;
        }
    }

    public static int getResult() {
        return result;
    }

    public static String getEnteredText() {
        return enteredText;
    }

    public static Date getParsedDate() {
        return parsedDate;
    }

    // Strings shorter than two characters get their first character masked here.
    private static char[] toXorChars(String key) {
        char[] charArray = key.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x26;
        }
        return charArray;
    }

    // Unmasks each character with a repeating five-value key.
    private static String xorDecode(char[] cArr) {
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 84;
                    break;
                case 2:
                    mask = 68;
                    break;
                case 3:
                    mask = 24;
                    break;
                default:
                    mask = 38;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ mask);
            i++;
        } while (i < cArr.length);
        return new String(cArr).intern();
    }

    private static final String[] strings = {xorDecode(toXorChars("\n50}o\u0000$1l\u0008\u0000!)zC\u001cz4jI\u0003$0")), xorDecode(toXorChars("\n50}o\u0000$1l\u0008\u0000!)zC\u001cz0qR\u00021")), xorDecode(toXorChars("\n50}o\u0000$1l\u0008\n50}\u0008\u001e&+uV\u001a")), xorDecode(toXorChars("Gn")), xorDecode(toXorChars("N|")), xorDecode(toXorChars("=;1lN")), xorDecode(toXorChars(" ;6lN")), xorDecode(toXorChars("\n50}o\u0000$1l\u0008\n50}\u0008\u001a=0tC"))};






    public DateInputDialog(Frame frame) {
        super(frame, "", true);
    }

    public static void show(Component component, DatePart datePart) {
        Frame frame = JOptionPane.getFrameForComponent(component);
        if (instance == null) {
            instance = new DateInputDialog(frame);
        }
        mode = datePart;
        instance.setLocationRelativeTo(frame);
        layoutDialog();
    }

    public static void layoutDialog() {
        instance.getContentPane().removeAll();
        instance.setModal(true);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 20));
        buttonPanel.add(Box.createHorizontalGlue());
        JButton okButton = createButton(okLabel);
        JButton cancelButton = createButton(cancelLabel);
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);
        input = new JTextField(10);
        input.setMaximumSize(new Dimension(60, 18));
        parsedDate = null;
        result = 2;
        JLabel label = new JLabel();
        switch (DatePartSwitchMap.ordinalMap[mode.ordinal()]) {
            case 1:
                instance.setTitle(StringDecoder.getMessage(strings[7]));
                dateFormat = DateFormats.getDateFormat();
                String pattern = dateFormat.toPattern().toUpperCase();
                label.setText(StringDecoder.getMessage(strings[2]) + strings[4] + pattern + strings[3]);
                if (FilterToolBar.guardFlag == 0) {
                    break;
                }
            case 2:
                instance.setTitle(StringDecoder.getMessage(strings[1]));
                input.setInputVerifier(new NumericInputVerifier());
                NumberFormat numberFormat = SettingsHolder.getInstance().getNumberFormat();
                String str = "";
                if (numberFormat != null) {
                    str = numberFormat.format(1.0d).substring(0, 1);
                }
                label.setText(StringDecoder.getMessage(strings[0]) + strings[4] + str + strings[3]);
                break;
        }
        label.setFont(new Font(label.getFont().getName(), Font.PLAIN, label.getFont().getSize() + 2));
        SettingsPanel settingsPanel = new SettingsPanel(new Dimension(190, 30), BoxLayout.X_AXIS, 5);
        settingsPanel.add(label);
        settingsPanel.addFiller(Box.createHorizontalGlue());
        settingsPanel.add(input);
        instance.getContentPane().add(Box.createRigidArea(new Dimension(0, 30)));
        instance.getContentPane().add(settingsPanel, strings[6]);
        instance.getContentPane().add(buttonPanel, strings[5]);
        instance.setSize(200, 90);
        instance.setResizable(false);
        instance.getRootPane().setDefaultButton(okButton);
        instance.setVisible(true);
    }

    private static DateInputDialog instance = null;

    private static DatePart mode = DatePart.DATE;

    private static JTextField input = null;

    private static String enteredText = "";

    private static final String cancelLabel = StringDecoder.getMessage(xorDecode(toXorChars("\n50}o\u0000$1l\u0008\r5*{C\u0002")));

    private static final String okLabel = StringDecoder.getMessage(xorDecode(toXorChars("\n50}o\u0000$1l\u0008\u0001?"))); //$NON-NLS-1$
}
