package com.brabeza.spv;

import com.brabeza.license.PrefStore;
import com.brabeza.license.ResourceStrings;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.roydesign.mac.MRJAdapter;

import com.brabeza.Settings;
import com.brabeza.SaveException;

public class ScaleUtil implements SettingsListener {

    public static final Color lightGray = Color.lightGray;
    public static final Color blue = Color.blue;

    private static Font uiFont = null;
    private static float scale = 1.0f;

    public static float getScale() {
        return scale;
    }

    protected static void setScale(float scale) {
        ScaleUtil.scale = scale;
    }

    public static float scaled(float f) {
        return f * scale;
    }

    // Returns the part of the path before the last separator, or an empty string on failure
    public static String pathPrefix(String dirPath, boolean withTrailingDelimiter) {
        try {
            int lastDelimiter = dirPath.lastIndexOf(ResourceStrings.fileSeparator);
            return dirPath.substring(0, lastDelimiter) + (withTrailingDelimiter ? ResourceStrings.fileSeparator : "");
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns the file's base name
     */
    public static String baseName(String file) {
        boolean flag = ResourceStrings.flag;

        // in case file path is provided return just file name without preceding system path of a folder
        int delimiterPos = file.lastIndexOf(ResourceStrings.fileSeparator);
        if (delimiterPos > -1) {
            String baseName = file.substring(delimiterPos + 1, file.length());
            while (baseName.endsWith(" ")) {
                baseName = baseName.substring(0, baseName.length() - 1);
                if (flag) break;
            }
            return baseName;
        } else {
            return "";
        }
    }

    public static JButton createButton(String title, ActionListener listener) {
        JButton button = new JButton(title);
        button.setActionCommand(title);
        button.addActionListener(listener);
        return button;
    }

    public static Component horizontalSpacer() {
        return horizontalSpacer(5);
    }

    public static Component horizontalSpacer(int p) {
        return Box.createRigidArea(new Dimension(p, 0));
    }

    public static Component verticalSpacer() {
        return verticalSpacer(10);
    }

    public static Component verticalSpacer(int p) {
        return Box.createRigidArea(new Dimension(0, p));
    }

    private static final String dataFolder = decodeString(decodeChars("bAAc")) + ResourceStrings.fileSeparator;
    private static Vector<Locale> supportedLocales = new Vector<Locale>();
    private static ArrayList<Integer> disabledIndexes = new ArrayList<Integer>();
    private static boolean flagged = false;

    private static boolean enabled = false;

    /**
     * Returns directory where data files are stored
     *
     * @return Full path of the data directory
     */
    public static String getDataDir() {
        return AppContext.getAppDir() + strings[20];
    }

    /**
     * Returns full path of settings file
     *
     * @return Full path to file containing settings
     */
    public static String getSettingsPath() {
        return getDataDir() + strings[85];
    }

    /**
     * Returns base directory
     *
     * @return Full path to the base directory
     */
    public static String getBaseDir() {
        return AppContext.getAppDir() + strings[13];
    }

    /**
     * Returns a directory below a system property path, chosen by the default locale
     *
     * @return Path to the directory
     */
    public static String getLocalizedDir() {

        String osPath, langDir;
        String baseDir, configurationFolderName;

        boolean flag = ResourceStrings.flag;

        osPath = System.getProperty(strings[6]);
        langDir = strings[12];

        Locale defaultLocale = Locale.getDefault();

        selectLangDir:
        {
            if (defaultLocale.equals(LocaleConstants.ROOT) || defaultLocale.equals(LocaleConstants.ENGLISH) ||
                    defaultLocale.equals(LocaleConstants.US)) {
                langDir = strings[9];
                if (!flag) break selectLangDir;
            }
            if (defaultLocale.equals(LocaleConstants.RUSSIAN) || defaultLocale.equals(LocaleConstants.CHINESE)) {
                langDir = strings[8];
                if (!flag) break selectLangDir;
            }
            if (defaultLocale.equals(LocaleConstants.KOREAN)) {
                langDir = strings[10];
            }
        }

        baseDir = "";

        if (!osPath.endsWith(ResourceStrings.fileSeparator)) {
            baseDir = ResourceStrings.fileSeparator;
        }

        configurationFolderName = dataFolder;

        return strings[7] + osPath + baseDir + configurationFolderName + langDir + ResourceStrings.fileSeparator +
                strings[11] + ResourceStrings.fileSeparator;
    }

    /**
     * Returns filepath of a resource data file depending on preference settings.
     *
     * @return Path to the file.
     */
    public static String resolveDataFile() {
        File fileObject;
        String filePath = PrefStore.dirPath();
        filePath += strings[5];
        fileObject = new File(filePath);
        boolean prefIsSet = fileObject.exists();
        if (prefIsSet) {
            Log.info(strings[4]);
            return fileObject.getPath();
        } else {
            String baseDir = getBaseDir();
            String fileName = strings[5];
            filePath = baseDir + fileName;
            if (!new File(filePath).exists()) {
                Log.error(strings[3] + filePath);
                if (!ResourceStrings.flag) return filePath;
            }
            Log.info(strings[2]);
            return filePath;
        }
    }

    public static String getConfigFile() {
        return getBaseDir() + strings[81];
    }

    public static boolean isConfigReadable() {
        Reader r = null;
        try {
            r = new FileReader(getConfigFile());
            r.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isIndexEnabled(int idx) {

        return !disabledIndexes.contains(idx);
    }

    public static boolean isFlagged() {
        return flagged;
    }

    // ignore null settings; the enabled flag is kept as is
    @SuppressWarnings("unchecked")
    public void applySettings(Settings settings) {
        disabledIndexes.clear();
        flagged = false;
        if (settings == null) {
            return;
        }
        disabledIndexes = settings.getDisabledIndexes();
        flagged = settings.isFlagged();
    }

    public static void chooseSaveFile() {
        boolean force;
        String curDirPath;
        JFileChooser chooser = new JFileChooser();
        ExtensionFilter filter = new SaveFileFilter();

        force = ResourceStrings.flag;

        curDirPath = PrefStore.get(strings[18]);
        if (curDirPath != null) {
            if (curDirPath.length() > 0) {
                File file = new File(curDirPath);
                chooser.setCurrentDirectory(file);
            }
        }
        chooser.setFileFilter(filter);
        int returnVal = chooser.showSaveDialog(null);
        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }

        String fileChooserPath = chooser.getSelectedFile().getAbsolutePath();
        PrefStore.set(strings[18], chooser.getSelectedFile().getPath());

        if (!force) {
            if ((filter.hasExtension(fileChooserPath) == false)) {
                fileChooserPath += filter.getExtension();
            }
            if (AppContext.getDocument() != null) {
                AppContext.prepareSave();
                {
                    try {
                        AppContext.prepareSave();
                        AppContext.getDocument().save(fileChooserPath);
                        Log.status(ResourceStrings.getMessage(strings[17]) +
                                fileChooserPath);
                    } catch (SaveException exception) {
                        Log.alert(30, ResourceStrings.getMessage(strings[19]));
                    }
                    AppContext.refresh(true);
                }
            }
        }
    }

    /**
     * Replace all spaces in a string with a fixed replacement text
     *
     * @param str String with spaces
     * @return The string with spaces replaced
     */
    public static String encodeSpaces(String str) {
        boolean flag = ResourceStrings.flag;
        StringBuffer result = new StringBuffer();
        for (int i = 0, len = str.length(); i < len; i++) {
            if (flag) return str;
            char c = str.charAt(i);
            if (c == ' ') {
                result.append(strings[15]);
                if (flag) result.append(c);
            } else {
                result.append(c);
            }
            if (flag) break;
        }
        return result.toString();
    }

    public static boolean openBrowser(String url) {
        if (isMac()) {
            try {
                MRJAdapter.openURL(url);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                Log.report(20, strings[84]);
                Log.error(ResourceStrings.getMessage(strings[84]) + strings[83] + e.getMessage());
                if (!ResourceStrings.flag) {
                    return false;
                }
            }
        }
        try {
            BrowserLauncher.openURL(url);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.report(20, strings[84]);
            Log.error(ResourceStrings.getMessage(strings[84]) + strings[83] + e.getMessage());
        }
        return false;
    }

    // return true for a valid license, otherwise the result of the error handling
    static boolean checkLicenseStatus(boolean demoLock, int assertedLicenseType, boolean doErrorHandling) {

        int type;

        boolean flag = ResourceStrings.flag;

        if (demoLock) {
            type = 4;
            if (!flag) return doErrorHandling && LicensePolicy.handleError(type);
        }

        if (!LicenseFile.exists(resolveDataFile())) {
            // error fetching resource data
            type = 1;
            if (!flag) return doErrorHandling && LicensePolicy.handleError(type);
        }

        String licenseData;
        try {
            licenseData = LicenseFile.read(resolveDataFile());
        } catch (Exception e) {
            licenseData = "";
        }

        if (LicenseFile.matchesType(licenseData, assertedLicenseType)) {
            if (LicenseFile.isNonPerpetual(licenseData)) {
                type = 3;
                if (!flag) return doErrorHandling && LicensePolicy.handleError(type);
            }
            if (!LicenseFile.isDelinquent(licenseData)) {
                // this is a fully valid license
                return true;
            }
            type = 7;
            if (flag) return true;
        } else {
            type = 2;
        }
        return doErrorHandling && LicensePolicy.handleError(type);
    }

    public static int getPropertyState() {
        return (System.getProperty(strings[82]).equals("/")) ? 0 : 1;
    }

    public static boolean isMac() {
        String lowerIt = System.getProperty(strings[0]).
                toLowerCase();
        return lowerIt.startsWith(strings[1]);
    }

    public static boolean isSystemLookAndFeel() {
        if (!isMac()) {
            return false;
        }
        String systemLnF = UIManager.getSystemLookAndFeelClassName();
        String currentLnF = UIManager.getLookAndFeel().getClass().getName();
        return systemLnF.equals(currentLnF);
    }

    static String readLocaleTag() {
        char[] buffer = new char[80];
        Reader r;
        int bytesRead = 0;

        try {
            r = new FileReader(strings[16]);
            try {
                bytesRead = r.read(buffer);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            return "";
        }
        return new String(buffer, 0, Math.max(bytesRead, 0)).trim();
    }

    static void initialize() {

        boolean flag = ResourceStrings.flag;

        System.setProperty(strings[77], strings[75]);
        setUp:
        {
            if (getPropertyState() == 0) {
                try {
                    UIManager.setLookAndFeel(AppContext.getLookAndFeel());
                    // read tag to confirm if non default locale is set
                    String localeTag = readLocaleTag();
                    if (localeTag.compareTo(strings[74]) == 0) {
                        Locale.setDefault(LocaleConstants.ROOT);
                        if (!flag) break setUp;
                    }
                    if (localeTag.compareTo(strings[76]) == 0) {
                        Locale.setDefault(LocaleConstants.RUSSIAN);
                        if (!flag) break setUp;
                    }
                    if (localeTag.compareTo(strings[78]) == 0) {
                        Locale.setDefault(LocaleConstants.KOREAN);
                        if (!flag) break setUp;
                    }
                    Locale.setDefault(Locale.getDefault());
                    break setUp;
                } catch (Exception e) {
                    Log.error(e.getMessage());
                    if (!flag) break setUp;
                }
            }
            setScale(1.2f);
        }
        supportedLocales.add(LocaleConstants.ENGLISH);
        supportedLocales.add(LocaleConstants.ROOT);
        supportedLocales.add(LocaleConstants.US);
        supportedLocales.add(LocaleConstants.RUSSIAN);
        supportedLocales.add(LocaleConstants.CHINESE);
        supportedLocales.add(LocaleConstants.KOREAN);

        if (isMac()) {
            System.setProperty(strings[80], strings[79]);
        }

    }

    /* detect locale support for feature */
    public static boolean isSupportedLocale() {
        return supportedLocales.contains(Locale.getDefault());
    }

    static void applyFonts(AppContext controller) {

        boolean flag = ResourceStrings.flag;

        String[] preferredFontFamilies;

        String[] availableFontFamilies;
        Locale defaultLocale = Locale.getDefault();
        Font currentDefaultFont = (Font) UIManager.get(strings[21]);

        try {
            uiFont = new Font(strings[50], Font.PLAIN, currentDefaultFont.getSize());
        } catch (Exception problem) {
            uiFont = new Font(strings[25], Font.PLAIN, currentDefaultFont.getSize());
        }

        availableFontFamilies = GraphicsEnvironment.
                getLocalGraphicsEnvironment().
                getAvailableFontFamilyNames(Locale.US);

        // pick candidate font families depending on the default locale
        chooseFamilies:
        {
            if (defaultLocale.equals(LocaleConstants.HEBREW) || defaultLocale.equals(LocaleConstants.ARABIC)) {
                preferredFontFamilies = new String[]{strings[50],
                        strings[31], strings[58], strings[47]};
                if (!flag) break chooseFamilies;
            }
            if (defaultLocale.equals(LocaleConstants.JAPANESE) ||
                    defaultLocale.equals(LocaleConstants.JAPANESE_JAPAN) || defaultLocale.equals(LocaleConstants.HINDI)) {
                preferredFontFamilies = new String[]{strings[50],
                        strings[72], strings[59], strings[73]};
                if (!flag) break chooseFamilies;
            }
            if (defaultLocale.equals(LocaleConstants.RUSSIAN_RUSSIA) ||
                    defaultLocale.equals(LocaleConstants.CHINESE_CHINA)) {
                preferredFontFamilies = new String[]{strings[50],
                        strings[64], strings[53], strings[62]};
                if (!flag) break chooseFamilies;
            }
            if (defaultLocale.equals(LocaleConstants.KOREAN_LANGUAGE) ||
                    defaultLocale.equals(LocaleConstants.KOREAN_KOREA)) {
                preferredFontFamilies = new String[]{strings[50],
                        strings[49], strings[52], strings[71]};
                if (flag) preferredFontFamilies = new String[]{strings[50],
                        strings[25]};
            } else {
                preferredFontFamilies = new String[]{strings[50],
                        strings[25]};
            }
        }
        applyDefaults:
        {
            // the first available candidate wins
            for (String family : preferredFontFamilies) {
                if (flag) break applyDefaults;
                if (ResourceStrings.indexOf(availableFontFamilies, family) > -1) {
                    uiFont = new Font(family, Font.PLAIN, currentDefaultFont.getSize());
                    break;
                }
            }

            UIManager.put(strings[30], uiFont);
            UIManager.put(strings[46], uiFont);
            UIManager.put(strings[22], uiFont);
            UIManager.put(strings[21], uiFont);
            UIManager.put(strings[60], uiFont);
            UIManager.put(strings[34], uiFont);
            UIManager.put(strings[66], uiFont);
            UIManager.put(strings[70], uiFont);
            UIManager.put(strings[44], uiFont);
            UIManager.put(strings[61], uiFont);
            UIManager.put(strings[41], uiFont);
            UIManager.put(strings[40], uiFont);
            UIManager.put(strings[28], uiFont);
            UIManager.put(strings[45], uiFont);
            UIManager.put(strings[23], uiFont);
            UIManager.put(strings[38], uiFont);
            UIManager.put(strings[29], uiFont);
            UIManager.put(strings[27], uiFont);
            UIManager.put(strings[39], uiFont);
            UIManager.put(strings[35], uiFont);
            UIManager.put(strings[69], uiFont);
            UIManager.put(strings[24], uiFont);
            UIManager.put(strings[51], uiFont);
            UIManager.put(strings[56], uiFont);
            UIManager.put(strings[67], uiFont);
            UIManager.put(strings[48], uiFont);
            UIManager.put(strings[42], uiFont);
            UIManager.put(strings[65], uiFont);
            UIManager.put(strings[63], uiFont);
            UIManager.put(strings[68], uiFont);
            UIManager.put(strings[54], uiFont);
            UIManager.put(strings[43], uiFont);
            UIManager.put(strings[37], uiFont);
            UIManager.put(strings[26], uiFont);
            UIManager.put(strings[36], uiFont);
            UIManager.put(strings[57], uiFont);
            UIManager.put(strings[32], uiFont);
            UIManager.put(strings[33], uiFont);
            UIManager.put(strings[55], uiFont);
        }
        // retarget context font
        controller.setFont(uiFont);
        Settings.setFontName(uiFont.getName());
    }

    public static Font getUiFont() {
        return uiFont;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ScaleUtil.enabled = enabled;
        Log.alert(10, enabled ? strings[87] : strings[86]);
    }

    public static boolean confirm(String message, String title) {
        int result = JOptionPane.showOptionDialog(
                AppContext.mainWindow,
                message,
                title,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null, null, null);
        return result == JOptionPane.YES_OPTION;
    }

    public static Image getIcon() {
        return new ImageIcon(getDataDir() + strings[14]).
                getImage();
    }

    // First decoding step: single-character strings get their only character xor-ed
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0xe;
        return chars;
    }

    // Second decoding step: every character is xor-ed with a key repeating every five positions
    private static String decodeString(char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    private static final String[] strings = {
            decodeString(decodeChars("#A\u001F{o!W")),
            decodeString(decodeChars("!SR")),
            decodeString(decodeChars("\u0019AX{ilFYp.(SEt.*[]p.%\\\u0011af)\u0012Aga+@Px)?\u0012Wzb(WC;")),
            decodeString(decodeChars("\u0008SEt.*[]p.\"]E5h#G_q4l")),
            decodeString(decodeChars("\u0019AX{ilFYp.(SEt.*[]p.%\\\u0011af)\u0012Bpz8[_r}lT^yj)@\u001F")),
            decodeString(decodeChars(" [Rp`?W\u001Fqo8")),
            decodeString(decodeChars("9ATg $]\\p")),
            decodeString(decodeChars("*[]p4")),
            decodeString(decodeChars("%\\Ey")),
            decodeString(decodeChars(")\\")),
            decodeString(decodeChars("']")),
            decodeString(decodeChars("$W]e")),
            decodeString(decodeChars(")\\")),
            decodeString(decodeChars("/]_sg+\u001D")),
            decodeString(decodeChars("?BG;~\"U")),
            decodeString(decodeChars("i\u0000\u0001")),
            decodeString(decodeChars(" ]Rtb)\u001CEti")),
            decodeString(decodeChars("9FXy ?SGpj")),
            decodeString(decodeChars("*]]qk>\u001C]t}8")),
            decodeString(decodeChars("9FXy ?SGpH-[]pj")),
            decodeString(decodeChars("(SEt!")),
            decodeString(decodeChars("\u0000SSpbbT^{z")),
            decodeString(decodeChars("\u001ESU|a\u000EGEaa\"\u001CWz`8")),
            decodeString(decodeChars("\u0003BE|a\"bP{kb_Tf}-UTSa\"F")),
            decodeString(decodeChars("\u0018SSykbT^{z")),
            decodeString(decodeChars("\u001FS_f])@Xs")),
            decodeString(decodeChars("\u001FBX{`)@\u001Fsa\"F")),
            decodeString(decodeChars("\u001C@^r|)ABWo>\u001CWz`8")),
            decodeString(decodeChars("\u001C]A`~\u0001W_` *]_a")),
            decodeString(decodeChars("\u001CS_pbbT^{z")),
            decodeString(decodeChars("\u000EGEaa\"\u001CWz`8")),
            decodeString(decodeChars("\r@Xtb")),
            decodeString(decodeChars("\u0005\\Ep|\"S]S|-_T;z%F]pH#\\E")),
            decodeString(decodeChars("\u0001W_` -QRpb)@Paa>t^{z")),
            decodeString(decodeChars("\u000F]\\wa\u000E]I;h#\\E")),
            decodeString(decodeChars("\u001A[Tb~#@E;h#\\E")),
            decodeString(decodeChars("\u001F^Xqk>\u001CWz`8")),
            decodeString(decodeChars("\u0018@Tp *]_a")),
            decodeString(decodeChars("\u0003BE|a\"bP{kbPDaz#\\wz`8")),
            decodeString(decodeChars("\u001FQCzb bP{kbT^{z")),
            decodeString(decodeChars("\u000FZTve\u000E]IXk\"Gxak!\u001CWz`8")),
            decodeString(decodeChars("\u001ESU|a\u000EGEaa\"\u007FT{{\u0005FTx *]_a")),
            decodeString(decodeChars("\u0018WIaO>WP;h#\\E")),
            decodeString(decodeChars("\u0018]^yZ%B\u001Fsa\"F")),
            decodeString(decodeChars("\u0001W_`L-@\u001Fsa\"F")),
            decodeString(decodeChars("\u0003BE|a\"bP{kbT^{z")),
            decodeString(decodeChars("\u0018]Vrb)pDaz#\\\u001Fsa\"F")),
            decodeString(decodeChars("\u0008W[tX9\u0012bt`?")),
            decodeString(decodeChars("\u001CSBfy#@USg)^U;h#\\E")),
            decodeString(decodeChars("\u000BG]|c")),
            decodeString(decodeChars("\u0018SYzc-")),
            decodeString(decodeChars("\u0018SSyk\u0004WPqk>\u001CWz`8")),
            decodeString(decodeChars("\u0001S]r{\"\u0012vzz$[R")),
            decodeString(decodeChars("\u0001[Rga?]Wa.\u0015Sypg")),
            decodeString(decodeChars("\u0018]^yL-@\u001Fsa\"F")),
            decodeString(decodeChars("\u0001W_`G8W\\;o/QTyk>SEz|\n]_a")),
            decodeString(decodeChars("\u0018WIaH%W]q *]_a")),
            decodeString(decodeChars("\u000F]]z|\u000FZ^z})@\u001Fsa\"F")),
            decodeString(decodeChars("\u0018[\\p}l|Tb.\u001E]\\t`")),
            decodeString(decodeChars("\u0001S_ro ")),
            decodeString(decodeChars("\u000FZTve\u000E]I;h#\\E")),
            decodeString(decodeChars("\u0001W_`G8W\\;h#\\E")),
            decodeString(decodeChars("\r@Xtblg_|m#VT5C\u001F")),
            decodeString(decodeChars("\u0009VXaa>bP{kbT^{z")),
            decodeString(decodeChars("\u001F[\\F{\"")),
            decodeString(decodeChars("\u0018WIa^-\\T;h#\\E")),
            decodeString(decodeChars("\u0000[Ba *]_a")),
            decodeString(decodeChars("\n]Cxo8FTqZ)JESg)^U;h#\\E")),
            decodeString(decodeChars("\u0018[Eyk(p^gj)@\u001Fsa\"F")),
            decodeString(decodeChars("\u0018SSwk(bP{kbT^{z")),
            decodeString(decodeChars("\u0001W_` *]_a")),
            decodeString(decodeChars("\u0008]E`c")),
            decodeString(decodeChars("\u0001a\u0011@Glu^af%Q")),
            decodeString(decodeChars("\r@Xtblg_|m#VT5C\u001F")),
            decodeString(decodeChars(")\\")),
            decodeString(decodeChars("#\\")),
            decodeString(decodeChars(">G")),
            decodeString(decodeChars("-EE;{?Wbl}8W\\TO\n]_a])FE|`+A")),
            decodeString(decodeChars("']")),
            decodeString(decodeChars("8@Dp")),
            decodeString(decodeChars("-BAykb^Ps 9ATFm>WT{C)\\DWo>")),
            decodeString(decodeChars("?BG;m*U")),
            decodeString(decodeChars("*[]p ?WAt|-F^g")),
            decodeString(decodeChars("v\u0012")),
            decodeString(decodeChars("9FXy .@^b})@wtg WU")),
            decodeString(decodeChars("?WEag\"UB;~>]Ap|8[Tf")),
            decodeString(decodeChars("\u0018ZXf./]Al.%A\u0011{a8\u0012]|m)\\Bpjv\u0012E}klBCzi>S\\5|9\\B5y%FY5b%_Xak(\u0012Wpo8GCp}b")),
            decodeString(decodeChars("\u0018ZXf./]Al.%A\u0011yg/W_fk(\u001C"))
    };
}
