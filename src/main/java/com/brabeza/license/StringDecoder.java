package com.brabeza.license;

import com.brabeza.spv.LocaleConstants;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class StringDecoder {



    public static String boolToText(Boolean value) {
        return value ? getMessage(strings[5]) : getMessage(strings[11]);
    }

    public static boolean isTrueValue(String s) {
        String lowerCase = s.toLowerCase();
        return lowerCase.equals(getMessage(strings[5]).toLowerCase()) || lowerCase.equals(strings[4].toLowerCase());
    }

    public static String getMessage(String key) {
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(strings[9]);
            String message = bundle.getString(key);
            if (null == message) {
                return "";
            }
            Locale locale = bundle.getLocale();
            if (locale.equals(LocaleConstants.reencodedLocale)) {
                try {
                    message = new String(message.getBytes(), strings[8]);
                } catch (UnsupportedEncodingException e) {
                    MessageBox.showError(strings[7] + locale.getLanguage());
                }
            }
            return message;
        } catch (MissingResourceException e2) {
            JOptionPane.showMessageDialog(null, strings[10] + e2.getMessage(), strings[6], JOptionPane.ERROR_MESSAGE);
            System.exit(0);
            return "";
        }
    }

    public static int indexOf(String[] values, String value) {
        boolean flag = StringDecoder.flag;
        if (null != values && null != value) {
            for (int i = 0; i < values.length; i++) {
                boolean matches = values[i].equals(value);
                if (flag) {
                    return matches ? 1 : 0;
                }
                if (matches) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String formatQuantity(int kind, int quantity) {
        boolean flag = StringDecoder.flag;
        String message;
        // With the flag set, each case falls through to the next one.
        switch (kind) {
            case 1:
                message = getMessage(strings[2]);
                if (!flag) {
                    break;
                }
            case 2:
                message = getMessage(strings[3]);
                if (!flag) {
                    break;
                }
            case 3:
                message = getMessage(strings[1]);
                if (!flag) {
                    break;
                }
            default:
                message = getMessage(strings[0]);
                break;
        }
        return message + " " + Integer.toString(quantity);
    }

    // Strings shorter than two characters get their first character masked here.
    private static char[] toXorChars(String key) {
        char[] charArray = key.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x54;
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
                    mask = 72;
                    break;
                case 1:
                    mask = 16;
                    break;
                case 2:
                    mask = 55;
                    break;
                case 3:
                    mask = 87;
                    break;
                default:
                    mask = 84;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ mask);
            i++;
        } while (i < cArr.length);
        return new String(cArr).intern();
    }

    private static final String[] strings = {xorDecode(toXorChars(",uT80-b\u0019&!)~C> 1>^#1%c")), xorDecode(toXorChars(",uT80-b\u0019&!)~C> 1>Z8:<xD")), xorDecode(toXorChars(",uT80-b\u0019&!)~C> 1>S6-;")), xorDecode(toXorChars(",uT80-b\u0019&!)~C> 1>@21#c")), xorDecode(toXorChars("<bB2")), xorDecode(toXorChars(",uT80-b\u0019.1;")), xorDecode(toXorChars("\rbE8&")), xorDecode(toXorChars("\u0006\u007f\u0017#10d\u00172:+\u007fS>:/0Q8&hd_2t$qY0!)wRw")), xorDecode(toXorChars("\u001dDqzl")), xorDecode(toXorChars("+\u007fZy6:qU2.)>[>7-~D2z%uD$5/uD")), xorDecode(toXorChars("\u001cxRw9-cD63-0U\":,|Rw=;0Z>';yY0nh")), xorDecode(toXorChars(",uT80-b\u00199;"))};
    public static final String fileSeparator = System.getProperty(xorDecode(toXorChars(".y[2z;uG6&)dX%")));
    public static boolean flag = false;
    public static Vector<String> valueList = new Vector<>();

    static {
        valueList.add("/");
        valueList.add("-");
        valueList.add(".");
    }

}
