package com.brabeza.license;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class PageSetupDialog {
    private static final int		POINTS_PER_INCH = 72;
	private static final String		filePath = ScaleUtil.getBaseDir() + decode(mask("\u0015<F>\u007F\u000C'D(\"\u001D0M")); //$NON-NLS-1$
	
	private int				pageIndex = 0;
	private PageSetupDialog	savedState = null;
	
	private static ArrayList<PageSize>	pageSizes = null;
	private static ArrayList<PageSize>	cachedPageSizes = null;
	
	private double			leftMargin = 0;
	private double			topMargin = 0;
	private double			bottomMargin = 0;
	private double			rightMargin = 0;
	private double			pageWidth = 0;
	private double			pageHeight = 0;
	private String          selectedSizeIndex = ""; //$NON-NLS-1$
	
	private String			paperType = ""; //$NON-NLS-1$
	private int				customValue = 0;
	private int				primaryValue = 0;
	private int				secondaryValue = 0;
	private String			paperSource = ""; //$NON-NLS-1$
	private boolean			footerOption = false;
	private boolean			headerOption = false;

	private JFrame			dialog = null;
	private JFrame			owner = null;
	JComboBox				pageSizeCombo;
	JTextField				leftMarginField;
	JTextField				topMarginField;
	JTextField				rightMarginField;
	JTextField				bottomMarginField;
	JRadioButton			portraitRadio;
	JRadioButton			landscapeRadio;
	JRadioButton			customRadio;
	JRadioButton			standardRadio;
	JTextField				customValueField;
	JTextField				primaryValueField;
	JComboBox				unitCombo;
	JCheckBox				headerCheck;
	JComboBox				sourceCombo;
	JCheckBox				footerCheck;
	
	private static final String[] encodedStrings =
	{
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0006<O8i\u0009")), // 0 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0008<S<e\u000BsU4|")), // 1 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0008<S<e\u000BsS2k\r)")), // 2 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0016>@7iK>T(x\n0")), // 3 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0016>@7e\u000B:")), // 4 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\r8@?i\u0017")), // 5 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0011<Cua\u0004/F2b\u0016")), // 6 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0004-Q7u")), // 7 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00164[>")), // 8 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00152S/~\u00044U")), // 9 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0008<S<e\u000BsM>j\u0011")), // 10 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00162T)o\u0000sO:a\u0000")), // 11 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0015/H5x")), // 12 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00103H/\"\u00124E>")), // 13 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0008<S<e\u000BsC4x\u00112L")), // 14 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00162T)o\u0000s@=x\u0000/")), // 15 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\n6")), // 16 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00032N/i\u0017")), // 17 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\n/H>b\u0011<U2c\u000B")), // 18 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00103H/\"\u0011<M7")), // 19 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0009<O?\u007F\u0006<Q>")), // 20 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00162T)o\u0000")), // 21 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0016>@7iK-D)o\u00003U")), // 22 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0011<Cuc\u0015)H4b\u0016")), // 23 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00162T)o\u0000sQ:x\r")), // 24 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0011<Cu|\u0004:D")), // 25 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0016>@7iK;H/")), // 26 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0008<S<e\u000B.\u000F2b\u00065D(")), // 27 //$NON-NLS-1$
		decode(mask("\u0008<S<e\u000BsM>j\u0011")), // 28 //$NON-NLS-1$
		decode(mask("\u0016>@7iK)@7`")), // 29 //$NON-NLS-1$
		decode(mask("\u0008<S<e\u000BsS2k\r)")), // 30 //$NON-NLS-1$
		decode(mask("\u0015<F>\"\n/H>b\u0011<U2c\u000B")), // 31 //$NON-NLS-1$
		decode(mask("\u0015/H5xK.N.~\u00068")), // 32 //$NON-NLS-1$
		decode(mask("\u0015/H5xK;N4x\u0000/")), // 33 //$NON-NLS-1$
		decode(mask("\u0016>@7iK>T(x\n0")), // 34 //$NON-NLS-1$
		decode(mask("\u0016>@7iK)X+i")), // 35 //$NON-NLS-1$
		decode(mask("\u0015<F>\"\u00124E/d")), // 36 //$NON-NLS-1$
		decode(mask("\u0008<S<e\u000BsU4|")), // 37 //$NON-NLS-1$
		decode(mask("\u0015<F>\"\r8H<d\u0011")), // 38 //$NON-NLS-1$
		decode(mask("\u0008<S<e\u000BsC4x\u00112L")), // 39 //$NON-NLS-1$
		decode(mask("\u0015/H5xK5D:h\u0000/")), // 40 //$NON-NLS-1$
		decode(mask("\u0016>@7iK*H?i")), // 41 //$NON-NLS-1$
		decode(mask("\u0015<F>\"\u00164[>")), // 42 //$NON-NLS-1$
		decode(mask("\u0011<M7")), // 43 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u0016>@7iK>T(x\n0u\"|\u0000")), // 44 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE-@<i\u0016}U:`\u0009g\u0001")), // 45 //$NON-NLS-1$
		decode(mask("\u00124E>")), // 46 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE-@<i\u0016}V2h\u0000g\u0001")), // 47 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE-@<iE.H!i_}")), // 48 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE0@)k\u000C3Ra,")), // 49 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}R>xE)I>,\n/H>b\u0011<U2c\u000Bg\u0001")), // 50 //$NON-NLS-1$
		decode(mask("I}")), // 51 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u000C3W:`\u000C9\u000F,e\u00018")), // 52 //$NON-NLS-1$
		decode(mask("\u00178@?J\u000C8M?\u007F")), // 53 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE.B:`\u000C3Fa,")), // 54 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u000C3W:`\u000C9\u000F8y\u0016)N6")), // 55 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u000C3W:`\u000C9\u000F/m\u00091")), // 56 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}B4b\u00138S/,\u00115D{a\u0004/F2b\u0016g\u0001")), // 57 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE2Q/e\n3Ra,")), // 58 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u000C3W:`\u000C9\u000F6m\u0017:H5\u007F")), // 59 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00114U7i")), // 60 //$NON-NLS-1$
		decode(mask("\u0015<F>\u007F\u0000)T+\"\u00153F")), // 61 //$NON-NLS-1$
		decode(mask("E*@(,\u000B2U{j\n(O?6E)I>~\u0000}@)iE3N{|\u0004:D{\u007F\u000C'D(,\u00112\u00018d\n2R>,\u0003/N6\"")), // 62 //$NON-NLS-1$
		decode(mask("\u0006<O5c\u0011}S>m\u0001}U3iE-@<iE.H!i\u0016g\u0001")), // 63 //$NON-NLS-1$
		decode(mask("\u000C9")), // 64 //$NON-NLS-1$
		decode(mask("\u00164[>")), // 65 //$NON-NLS-1$
		decode(mask("\u00092@?\\\u0004:D\u0008e\u001F8R")), // 66 //$NON-NLS-1$
		decode(mask("\r8H<d\u0011")), // 67 //$NON-NLS-1$
		decode(mask("\u00124E/d")), // 68 //$NON-NLS-1$
		decode(mask("\u0015<F>,\u00164[>\u007FE/D:h_}")), // 69 //$NON-NLS-1$
		decode(mask("\u000B<L>")), // 70 //$NON-NLS-1$
		decode(mask("_}")), // 71 //$NON-NLS-1$
		decode(mask("\u0015<F>,\u00168U.|E")), // 72 //$NON-NLS-1$
	};
	
	public PageSetupDialog() {
		loadSettings();
	}

	public static ArrayList<PageSize> loadPageSizes() {
		pageSizes = new ArrayList<PageSize>();
		FileReader reader = null;
		try {
		    try {
				reader = new FileReader(PageSetupDialog.filePath);
			} catch (FileNotFoundException e) {
				if(null == cachedPageSizes || cachedPageSizes.size() <= 0) { // if cache is empty, alert
					String warning = PageSetupDialog.filePath + encodedStrings[62];
					MessageBox.showError(warning);
					reportError(encodedStrings[66], warning);
				} else {
					pageSizes = cachedPageSizes;
					return pageSizes;
				}
			}
			InputSource xmlInput = new InputSource (reader);
			SAXBuilder sb = new SAXBuilder();
			// the page size file needs no external entities
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			Document doc = sb.build (xmlInput);
			Element root =  doc.getRootElement();
			List nl = root.getChildren (encodedStrings[65]);
			int nodes = nl.size();
			for (int i = 0; i < nodes ; i++ ){
				Element nextNode = (Element)nl.get(i);
				Attribute attr = nextNode.getAttribute(encodedStrings[70]);
				String name = attr != null ? attr.getValue() : ""; //$NON-NLS-1$
				attr = nextNode.getAttribute (encodedStrings[64]);
				String id = attr != null ? attr.getValue() : ""; //$NON-NLS-1$
				attr = nextNode.getAttribute (encodedStrings[68]);
				String widthString = attr != null ? attr.getValue() : ""; //$NON-NLS-1$
				int rawWidth = Integer.parseInt (widthString);
				attr = nextNode.getAttribute (encodedStrings[67]);
				String heightString = attr != null ? attr.getValue() : ""; //$NON-NLS-1$
				int rawHeight = Integer.parseInt (heightString);
				PageSize ps = new PageSize (name, id, rawWidth, rawHeight);
				pageSizes.add (ps);
			}
			reportError (encodedStrings[66], encodedStrings[69] + pageSizes.size());
		} catch (Exception ex) {
			MessageBox.showError(ex.getMessage());
			reportError (encodedStrings[66], encodedStrings[63] + ex.getMessage() + encodedStrings[51] + ex.getClass().getName());
		}
		if(null != pageSizes && pageSizes.size() > 0) {
			cachedPageSizes = pageSizes;
		}
		return pageSizes;
	}
	
	public int getPageIndex() {
        return pageIndex;
    }
	
	public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
	
	public double getLeftMargin() {
		return leftMargin;
	}

	public double getTopMargin() {
		return topMargin;
	}

	public double getBottomMargin() {
		return bottomMargin;
	}

	public double getRightMargin() {
		return rightMargin;
	}

	public double getPageHeight() {
		return pageHeight;
	}

	public double getPageWidth() {
		return pageWidth;
	}

	public String getSelectedSizeIndex() {
		return selectedSizeIndex;
	}

	public String getPaperType() {
		return paperType;
	}

	public int getCustomValue() {
		return customValue;
	}

	public int getPrimaryValue() {
		return primaryValue;
	}

	public int getSecondaryValue() {
		return secondaryValue;
	}

	public String getPaperSource() {
		return paperSource;
	}

	public boolean isFooterOption() {
		return footerOption;
	}

	public boolean isHeaderOption() {
		return headerOption;
	}

	public void hideAndRefresh() {
		if (null != this.dialog) {
			this.dialog.setVisible (false);
		}
		if (null != this.owner) {
			this.owner.validate();
			this.owner.repaint();
		}
	}

	public int show (JFrame owner) {
		this.owner = owner;
		if (this.dialog == null) {
			// create the dialog, because one doesn't exist yet
			this.dialog = new JFrame( StringDecoder.getMessage(encodedStrings[60]) );
			this.dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	        this.dialog.setIconImage ((new ImageIcon (ScaleUtil.getDataDir() + encodedStrings[61])).getImage());
			this.dialog.addWindowListener(new PageSetupWindowListener(this));
			this.dialog.setContentPane (buildPanel());
			
			double dlgOffset = 35;
			Point pptLocation = SettingsHolder.mainFrame.getLocation();
			double dlgX = pptLocation.getX() + dlgOffset;
			double dlgY = pptLocation.getY() + dlgOffset;
			this.dialog.setLocation ((int)dlgX, (int)dlgY);
			double localeFactor = ScaleUtil.isSupportedLocale() ? 1.2 : 1;
			int dlgWidth = (int)(350 *ScaleUtil.getScale() * localeFactor);
			int dlgHeight = (int)(290 *ScaleUtil.getScale());
			this.dialog.setSize (dlgWidth, dlgHeight);
		}
		loadSettings();
		fillFields();
		this.dialog.setVisible (true);
		this.dialog.validate();
		savedState = new PageSetupDialog();
		return 0;
	}

	private Vector<String> buildSizeNames() {
		Vector<String> names = new Vector<String> ();
		PageSize ps;
		int pageCount = pageSizes.size();
		for (int i = 0; i < pageCount; i++) {
			ps = pageSizes.get(i);
			names.add (ps.getName());
		}
		return names;
	}

	private JPanel buildPanel()
	{
	    // main pane
	    JPanel contentPanel = new JPanel();
	    GridBagLayout contentPanelLayout = new GridBagLayout();
	    GridBagConstraints gbc = new GridBagConstraints();
	    contentPanel.setLayout (contentPanelLayout);
	    
	    JTabbedPane tabPane = new JTabbedPane();
	    
		// TAB 1
		JPanel tab1 = new JPanel();
		ButtonGroup tab1Group = new ButtonGroup();
	    GridBagLayout tab1Layout = new GridBagLayout();
	    GridBagConstraints tab1Constraints = new GridBagConstraints();
	    tab1.setLayout (tab1Layout);
		
		JLabel label = new JLabel( StringDecoder.getMessage(encodedStrings[8]) );
		tab1Constraints.gridx = 1;
		tab1Constraints.gridy = 1;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (15, 5, 0, 0);
		tab1Layout.setConstraints (label, tab1Constraints);
		tab1.add (label);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[18]) );
		tab1Constraints.gridx = 1;
		tab1Constraints.gridy = 2;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (10, 5, 0, 0);
		tab1Layout.setConstraints (label, tab1Constraints);
		tab1.add (label);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[4]) );
		tab1Constraints.gridx = 1;
		tab1Constraints.gridy = 3;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (10, 5, 0, 0);
		tab1Layout.setConstraints (label, tab1Constraints);
		tab1.add (label);
		
		Vector<String> sizeNames = buildSizeNames();
		this.pageSizeCombo = new JComboBox (sizeNames);
		tab1Constraints.gridx = 2;
		tab1Constraints.gridy = 1;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (15, 0, 0, 0);
		tab1Layout.setConstraints (this.pageSizeCombo, tab1Constraints);
		tab1.add (this.pageSizeCombo);

		this.customRadio = new JRadioButton( StringDecoder.getMessage(encodedStrings[3]) + " " ); //$NON-NLS-1$
		tab1Group.add (this.customRadio);
		tab1Constraints.gridx = 1;
		tab1Constraints.gridy = 4;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (10, 15, 0, 0);
		tab1Layout.setConstraints (this.customRadio, tab1Constraints);
		tab1.add (this.customRadio);
		
		this.standardRadio = new JRadioButton( StringDecoder.getMessage(encodedStrings[26]) );
		this.standardRadio.setSelected (true);
		tab1Group.add (this.standardRadio);
		tab1Constraints.gridx = 1;
		tab1Constraints.gridy = 5;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.WEST;
		tab1Constraints.insets = new Insets (3, 15, 20, 0);
		tab1Layout.setConstraints (this.standardRadio, tab1Constraints);
		tab1.add (this.standardRadio);
		
		JPanel tab1SubPanel = new JPanel();
		ButtonGroup tab1SubPanelGroup = new ButtonGroup();
	    GridBagLayout tab1SubPanelLayout = new GridBagLayout();
	    GridBagConstraints tab1SubPanelConstraints =  new GridBagConstraints();
	    tab1SubPanel.setLayout (tab1SubPanelLayout);
		
		this.portraitRadio = new JRadioButton( StringDecoder.getMessage(encodedStrings[9]) );
		this.portraitRadio.setSelected (true);
		tab1SubPanelGroup.add (this.portraitRadio);
		tab1SubPanelConstraints.gridx = 0;
		tab1SubPanelConstraints.gridy = 0;
		tab1SubPanelConstraints.gridwidth = 3;
		tab1SubPanelConstraints.gridheight = 1;
		tab1SubPanelConstraints.fill = GridBagConstraints.NONE;
		tab1SubPanelConstraints.weightx = 1;
		tab1SubPanelConstraints.weighty = 0;
		tab1SubPanelConstraints.anchor = GridBagConstraints.WEST;
		tab1SubPanelLayout.setConstraints (this.portraitRadio, tab1SubPanelConstraints);
		tab1SubPanel.add (this.portraitRadio);
		
		this.landscapeRadio = new JRadioButton( StringDecoder.getMessage(encodedStrings[20]) );
		tab1SubPanelGroup.add (this.landscapeRadio);
		tab1SubPanelConstraints.gridx = 3;
		tab1SubPanelConstraints.gridy = 0;
		tab1SubPanelConstraints.gridwidth = 2;
		tab1SubPanelConstraints.gridheight = 1;
		tab1SubPanelConstraints.fill = GridBagConstraints.NONE;
		tab1SubPanelConstraints.weightx = 1;
		tab1SubPanelConstraints.weighty = 0;
		tab1SubPanelConstraints.anchor = GridBagConstraints.WEST;
		tab1SubPanelConstraints.insets = new Insets (0, 15, 0, 0);
		tab1SubPanelLayout.setConstraints (this.landscapeRadio, tab1SubPanelConstraints);
		tab1SubPanel.add (this.landscapeRadio);
		
		tab1Constraints.gridx = 2;
		tab1Constraints.gridy = 2;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.NONE;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.NORTHWEST;
		tab1Constraints.insets = new Insets (10, 0, 0, 0);
		tab1Layout.setConstraints (tab1SubPanel, tab1Constraints);
		tab1.add (tab1SubPanel);
		
		JPanel customPanel = new JPanel();
		GridBagLayout customPanelLayout = new GridBagLayout(); 
		GridBagConstraints cpConstraints = new GridBagConstraints();
		customPanel.setLayout (customPanelLayout);
		this.customValueField = new JTextField();
		cpConstraints.gridx = 0;
		cpConstraints.gridy = 0;
		cpConstraints.gridwidth = 1;
		cpConstraints.gridheight = 1;
		cpConstraints.fill = GridBagConstraints.HORIZONTAL;
		cpConstraints.weightx = 1;
		cpConstraints.weighty = 0;
		cpConstraints.anchor = GridBagConstraints.WEST;
		cpConstraints.insets = new Insets (0, 5, 0, 0);
		customPanelLayout.setConstraints (this.customValueField, cpConstraints);
		customPanel.add (this.customValueField);
		label = new JLabel( StringDecoder.getMessage(encodedStrings[22]) );
		cpConstraints.gridx = 1;
		cpConstraints.gridy = 0;
		cpConstraints.gridwidth = 1;
		cpConstraints.gridheight = 1;
		cpConstraints.fill = GridBagConstraints.NONE;
		cpConstraints.weightx = 0;
		cpConstraints.weighty = 0;
		cpConstraints.anchor = GridBagConstraints.WEST;
		cpConstraints.insets = new Insets (0, 5, 0, 0);
		customPanelLayout.setConstraints (label, cpConstraints);
		customPanel.add (label);
		tab1Constraints.gridx = 2;
		tab1Constraints.gridy = 4;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.NORTHWEST;
		tab1Constraints.insets = new Insets (10, 0, 0, 0);
		tab1Layout.setConstraints (customPanel, tab1Constraints);
		tab1.add (customPanel);
		
		JPanel unitPanel = new JPanel();
        GridBagLayout unitPanelLayout = new GridBagLayout();
        GridBagConstraints upConstraints = new GridBagConstraints();
        unitPanel.setLayout (unitPanelLayout);
		
		this.primaryValueField = new JTextField();
		upConstraints.gridx = 0;
		upConstraints.gridy = 0;
		upConstraints.gridwidth = 1;
		upConstraints.gridheight = 1;
		upConstraints.fill = GridBagConstraints.HORIZONTAL;
		upConstraints.weightx = 1;
		upConstraints.weighty = 0;
		upConstraints.anchor = GridBagConstraints.WEST;
		upConstraints.insets = new Insets (0, 5, 20, 0);
		unitPanelLayout.setConstraints (this.primaryValueField, upConstraints);
		unitPanel.add (this.primaryValueField);
		
		String[] unitItems =
		{
		    StringDecoder.getMessage(encodedStrings[13]),
		    StringDecoder.getMessage(encodedStrings[19])
		};
		this.unitCombo = new JComboBox (unitItems);
		upConstraints.gridx = 1;
		upConstraints.gridy = 0;
		upConstraints.gridwidth = 1;
		upConstraints.gridheight = 1;
		upConstraints.fill = GridBagConstraints.HORIZONTAL;
		upConstraints.weightx = 1;
		upConstraints.weighty = 0;
		upConstraints.anchor = GridBagConstraints.WEST;
		upConstraints.insets = new Insets (0, 5, 20, 0);
		unitPanelLayout.setConstraints (this.unitCombo, upConstraints);
		unitPanel.add (this.unitCombo);
		tab1Constraints.gridx = 2;
		tab1Constraints.gridy = 5;
		tab1Constraints.gridwidth = 1;
		tab1Constraints.gridheight = 1;
		tab1Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab1Constraints.weightx = 0;
		tab1Constraints.weighty = 0;
		tab1Constraints.anchor = GridBagConstraints.NORTHWEST;
		tab1Constraints.insets = new Insets (3, 0, 0, 0);
		tab1Layout.setConstraints (unitPanel, tab1Constraints);
		tab1.add (unitPanel);
		
		tabPane.addTab (StringDecoder.getMessage(encodedStrings[25]), tab1);

		// TAB 2
	    JPanel tab2 = new JPanel();
	    GridBagLayout tab2Layout = new GridBagLayout();
	    GridBagConstraints tab2Constraints = new GridBagConstraints();
	    tab2.setLayout (tab2Layout);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[27]) );
		tab2Constraints.gridx = 2;
		tab2Constraints.gridy = 1;
		tab2Constraints.gridwidth = 5;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.NONE;
		tab2Constraints.weightx = 0;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 10, 10, 0);
		tab2Layout.setConstraints (label, tab2Constraints);
		tab2.add (label);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[10]) );
		tab2Constraints.gridx = 2;
		tab2Constraints.gridy = 2;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.NONE;
		tab2Constraints.weightx = 0;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.NORTH;
		tab2Constraints.insets = new Insets (10, 15, 0, 0);
		tab2Layout.setConstraints (label, tab2Constraints);
		tab2.add (label);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[1]) );
		tab2Constraints.gridx = 2;
		tab2Constraints.gridy = 3;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.NONE;
		tab2Constraints.weightx = 0;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 15, 0, 0);
		tab2Layout.setConstraints (label, tab2Constraints);
		tab2.add (label);
		
		this.leftMarginField = new JTextField();
		tab2Constraints.gridx = 4;
		tab2Constraints.gridy = 2;
		tab2Constraints.gridwidth = 3;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab2Constraints.weightx = 1;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 5, 0, 0);
		tab2Layout.setConstraints (this.leftMarginField, tab2Constraints);
		tab2.add (this.leftMarginField);
		
		this.topMarginField = new JTextField();
		tab2Constraints.gridx = 4;
		tab2Constraints.gridy = 3;
		tab2Constraints.gridwidth = 3;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab2Constraints.weightx = 1;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 5, 0, 0);
		tab2Layout.setConstraints (this.topMarginField, tab2Constraints);
		tab2.add (this.topMarginField);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[2]) );
		tab2Constraints.gridx = 7;
		tab2Constraints.gridy = 2;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.NONE;
		tab2Constraints.weightx = 0;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 15, 0, 0);
		tab2Layout.setConstraints (label, tab2Constraints);
		tab2.add (label);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[14]) );
		tab2Constraints.gridx = 7;
		tab2Constraints.gridy = 3;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.NONE;
		tab2Constraints.weightx = 0;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 15, 0, 0);
		tab2Layout.setConstraints (label, tab2Constraints);
		tab2.add (label);
		
		this.rightMarginField = new JTextField();
		tab2Constraints.gridx = 9;
		tab2Constraints.gridy = 2;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab2Constraints.weightx = 1;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 5, 0, 0);
		tab2Layout.setConstraints (this.rightMarginField, tab2Constraints);
		tab2.add (this.rightMarginField);
		
		this.bottomMarginField = new JTextField();
		tab2Constraints.gridx = 9;
		tab2Constraints.gridy = 3;
		tab2Constraints.gridwidth = 2;
		tab2Constraints.gridheight = 1;
		tab2Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab2Constraints.weightx = 1;
		tab2Constraints.weighty = 0;
		tab2Constraints.anchor = GridBagConstraints.WEST;
		tab2Constraints.insets = new Insets (10, 5, 0, 0);
		tab2Layout.setConstraints (this.bottomMarginField, tab2Constraints);
		tab2.add (this.bottomMarginField);
		
		tabPane.addTab (StringDecoder.getMessage(encodedStrings[6]), tab2);

		// TAB 3
		JPanel tab3 = new JPanel();
		GridBagLayout tab3Layout = new GridBagLayout();
		GridBagConstraints tab3Constraints = new GridBagConstraints();
		tab3.setLayout (tab3Layout);
		
		this.headerCheck = new JCheckBox( StringDecoder.getMessage(encodedStrings[5]) );
		this.headerCheck.setSelected (true);
		tab3Constraints.gridx = 2;
		tab3Constraints.gridy = 2;
		tab3Constraints.gridwidth = 1;
		tab3Constraints.gridheight = 1;
		tab3Constraints.fill = GridBagConstraints.NONE;
		tab3Constraints.weightx =0;
		tab3Constraints.weighty = 0;
		tab3Constraints.anchor = GridBagConstraints.WEST;
		tab3Constraints.insets = new Insets (10, 20, 0, 0);
		tab3Layout.setConstraints (this.headerCheck, tab3Constraints);
		tab3.add (this.headerCheck);
		
		JPanel tab3SubPanel = new JPanel();
		GridBagLayout tab3SubLayout = new GridBagLayout();
		GridBagConstraints tab3SubConstraints = new GridBagConstraints();
		tab3SubPanel.setLayout (tab3SubLayout);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[21]) );
		tab3SubConstraints.gridx = 0;
		tab3SubConstraints.gridy = 0;
		tab3SubConstraints.gridwidth = 1;
		tab3SubConstraints.gridheight = 1;
		tab3SubConstraints.fill = GridBagConstraints.NONE;
		tab3SubConstraints.weightx = 0;
		tab3SubConstraints.weighty = 0;
		tab3SubConstraints.anchor = GridBagConstraints.WEST;
		tab3SubLayout.setConstraints (label, tab3SubConstraints);
		tab3SubPanel.add (label);
		
		
		String[] sourceItems =
		{
		    StringDecoder.getMessage(encodedStrings[11]),
		    StringDecoder.getMessage(encodedStrings[24])
		};
		this.sourceCombo = new JComboBox (sourceItems);
		tab3SubConstraints.gridx = 1;
		tab3SubConstraints.gridy = 0;
		tab3SubConstraints.gridwidth = 1;
		tab3SubConstraints.gridheight = 1;
		tab3SubConstraints.fill = GridBagConstraints.NONE;
		tab3SubConstraints.weightx = 0;
		tab3SubConstraints.weighty = 0;
		tab3SubConstraints.anchor = GridBagConstraints.WEST;
		tab3SubConstraints.insets = new Insets (0, 10, 0, 0);
		tab3SubLayout.setConstraints (this.sourceCombo, tab3SubConstraints);
		tab3SubPanel.add (this.sourceCombo);
		
		label = new JLabel( StringDecoder.getMessage(encodedStrings[15]) );
		tab3SubConstraints.gridx = 2;
		tab3SubConstraints.gridy = 0;
		tab3SubConstraints.gridwidth = 1;
		tab3SubConstraints.gridheight = 1;
		tab3SubConstraints.fill = GridBagConstraints.HORIZONTAL;
		tab3SubConstraints.weightx = 1;
		tab3SubConstraints.weighty = 1;
		tab3SubConstraints.anchor = GridBagConstraints.NORTH;
		tab3SubConstraints.insets = new Insets (0, 10, 0, 0);
		tab3SubLayout.setConstraints (label, tab3SubConstraints);
		tab3SubPanel.add (label);
		
		tab3Constraints.gridx = 2;
		tab3Constraints.gridy = 4;
		tab3Constraints.gridwidth = 1;
		tab3Constraints.gridheight = 1;
		tab3Constraints.fill = GridBagConstraints.NONE;
		tab3Constraints.weightx = 0;
		tab3Constraints.weighty = 0;
		tab3Constraints.anchor = GridBagConstraints.NORTHWEST;
		tab3Constraints.insets = new Insets (10, 22, 0, 0);
		tab3Layout.setConstraints (tab3SubPanel, tab3Constraints);
		tab3.add (tab3SubPanel);
		
		this.footerCheck = new JCheckBox( StringDecoder.getMessage(encodedStrings[17]) );
		tab3Constraints.gridx = 2;
		tab3Constraints.gridy = 3;
		tab3Constraints.gridwidth = 1;
		tab3Constraints.gridheight = 1;
		tab3Constraints.fill = GridBagConstraints.HORIZONTAL;
		tab3Constraints.weightx = 1;
		tab3Constraints.weighty = 0;
		tab3Constraints.anchor = GridBagConstraints.NORTH;
		tab3Constraints.insets = new Insets (10, 20, 0, 0);
		tab3Layout.setConstraints (this.footerCheck, tab3Constraints);
		tab3.add (this.footerCheck);
		
		tabPane.addTab (StringDecoder.getMessage(encodedStrings[23]), tab3);
		
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		contentPanelLayout.setConstraints (tabPane, gbc);
		contentPanel.add (tabPane);

		// --- button panel ---
		JPanel buttonPanel = new JPanel();
		GridBagLayout bpLayout = new GridBagLayout();
		GridBagConstraints bpConstraints = new GridBagConstraints();
		buttonPanel.setLayout (bpLayout);

		JButton printButton = new JButton( StringDecoder.getMessage(encodedStrings[12]) );
		bpConstraints.gridx = 0;
		bpConstraints.gridy = 0;
		bpConstraints.gridwidth = 1;
		bpConstraints.gridheight = 1;
		bpConstraints.fill = GridBagConstraints.NONE;
		bpConstraints.weightx = 0;
		bpConstraints.weighty = 0;
		bpConstraints.anchor = GridBagConstraints.NORTH;
		bpConstraints.insets = new Insets (10, 7, 0, 7);
		bpLayout.setConstraints (printButton, bpConstraints);
		buttonPanel.add (printButton);
		
		JButton applyButton = new JButton( StringDecoder.getMessage(encodedStrings[7]) );
		bpConstraints.gridx = 1;
		bpConstraints.gridy = 0;
		bpConstraints.gridwidth = 1;
		bpConstraints.gridheight = 1;
		bpConstraints.fill = GridBagConstraints.NONE;
		bpConstraints.weightx = 0;
		bpConstraints.weighty = 0;
		bpConstraints.anchor = GridBagConstraints.NORTH;
		bpConstraints.insets = new Insets (10, 7, 0, 7);
		bpLayout.setConstraints (applyButton, bpConstraints);
		buttonPanel.add (applyButton);
		
		JButton okButton = new JButton( StringDecoder.getMessage(encodedStrings[16]) );
		bpConstraints.gridx = 2;
		bpConstraints.gridy = 0;
		bpConstraints.gridwidth = 1;
		bpConstraints.gridheight = 1;
		bpConstraints.fill = GridBagConstraints.NONE;
		bpConstraints.weightx = 0;
		bpConstraints.weighty = 0;
		bpConstraints.anchor = GridBagConstraints.NORTH;
		bpConstraints.insets = new Insets (10, 7, 0, 7);
		bpLayout.setConstraints (okButton, bpConstraints);
		buttonPanel.add (okButton);
		
		JButton cancelButton = new JButton( StringDecoder.getMessage(encodedStrings[0]) );
		bpConstraints.gridx = 3;
		bpConstraints.gridy = 0;
		bpConstraints.gridwidth = 1;
		bpConstraints.gridheight = 1;
		bpConstraints.fill = GridBagConstraints.NONE;
		bpConstraints.weightx = 0;
		bpConstraints.weighty = 0;
		bpConstraints.anchor = GridBagConstraints.NORTH;
		bpConstraints.insets = new Insets (10, 7, 0, 7);
		bpLayout.setConstraints (cancelButton, bpConstraints);
		buttonPanel.add (cancelButton);
		
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.NORTH;
		contentPanelLayout.setConstraints (buttonPanel, gbc);
		contentPanel.add (buttonPanel);

		okButton.addActionListener (new ApplyAndCloseListener(this));
		cancelButton.addActionListener (new RestoreStateListener(this));
		applyButton.addActionListener (new ApplyChangesListener(this));
		printButton.addActionListener (new ApplyAndNotifyListener(this));
		
		// custom value is limited to the range 1..100
		this.customValueField.setInputVerifier (new IntRangeVerifier (1, 100));
		
		fillFields();
		
		return contentPanel;
	}
	
	private void fillFields() {
		if (null == selectedSizeIndex || selectedSizeIndex.length() == 0) {
			selectedSizeIndex = "0"; //$NON-NLS-1$
		}
		int sizeIndex = Integer.parseInt (selectedSizeIndex);
		this.pageSizeCombo.setSelectedIndex (sizeIndex);
		// init margin fields
		DecimalFormat df = new DecimalFormat ();
		df.setMaximumFractionDigits (2);
		df.setMinimumFractionDigits(0);
		String leftInches = df.format (leftMargin / POINTS_PER_INCH);
		String topInches = df.format (topMargin / POINTS_PER_INCH);
		double rightPoints = pageWidth == 0 ? 0 : pageWidth - rightMargin - leftMargin;
		String rightInches = df.format (rightPoints / POINTS_PER_INCH);
		double bottomPoints = pageHeight - bottomMargin - topMargin;
		String bottomInches = df.format (bottomPoints / POINTS_PER_INCH);
		this.leftMarginField.setText (leftInches);
		this.topMarginField.setText (topInches);
		this.rightMarginField.setText (rightInches);
		this.bottomMarginField.setText (bottomInches);
		// landscape or portrait radio button:
		if (this.pageWidth > this.pageHeight) {
			this.landscapeRadio.setSelected (true);
			this.portraitRadio.setSelected (false);
		} else {
			this.portraitRadio.setSelected (true);
			this.landscapeRadio.setSelected (false);
		}
		
		boolean customInUse = paperType.equals( StringDecoder.getMessage(encodedStrings[44]) );
		this.customRadio.setSelected (customInUse);
		this.standardRadio.setSelected (!customInUse);
		this.customValueField.setText (Integer.toString (this.customValue));
		if (paperType.equals (encodedStrings[43])) {
			this.primaryValueField.setText (Integer.toString (this.secondaryValue));
			this.unitCombo.setSelectedIndex (1);
		} else {
			this.primaryValueField.setText (Integer.toString (this.primaryValue));
			this.unitCombo.setSelectedIndex (0);
		}
		this.headerCheck.setSelected (this.headerOption);
		this.sourceCombo.setSelectedItem (this.paperSource);
		this.footerCheck.setSelected (footerOption);
	}
	
	private int readFields() {
        int index = 0;
		int result = 0;
		// get and store if valid the selected page size
		try {
			index = this.pageSizeCombo.getSelectedIndex();
			if (pageSizes.size() > 0) {
				PageSize ps = pageSizes.get (index);
				pageWidth = ps.getWidth();
				pageHeight = ps.getHeight();
			}
		} catch (Exception e) {
			reportError (encodedStrings[53], encodedStrings[48] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
		}
		// swap width and height for landscape and set the page index
		try {
			if (this.landscapeRadio.isSelected() && pageWidth > 0) {
				double temp = pageWidth;
				pageWidth = pageHeight;
				pageHeight = temp;
                this.setPageIndex(0);
			} else {
                this.setPageIndex(1);
            }
		} catch(Exception e) {
			reportError (encodedStrings[53], encodedStrings[50] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
		}
		// read inches values from margin text fields
		double dLeftMargin = 0;
		double dRightMargin = 0;
		double dTopMargin = 0;
		double dBottomMargin = 0;
		try {
			String leftInches = this.leftMarginField.getText();
			String rightInches = this.rightMarginField.getText();
			String topInches = this.topMarginField.getText();
			String bottomInches = this.bottomMarginField.getText();

			try {
				dLeftMargin = Double.parseDouble (leftInches);
				dRightMargin = Double.parseDouble (rightInches);
				dTopMargin = Double.parseDouble (topInches);
				dBottomMargin = Double.parseDouble (bottomInches);
			} catch (NumberFormatException ne) {
				MessageBox.showWarning (StringDecoder.getMessage(encodedStrings[59]));
				result = -1;
			}
		} catch (Exception e) {
			reportError (encodedStrings[53], encodedStrings[49] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
		}
		// convert inches to points
		try {
			double dPoints = POINTS_PER_INCH;
			leftMargin = dLeftMargin * dPoints;
			topMargin = dTopMargin * dPoints;
			rightMargin = pageWidth > 0 ? pageWidth - (dLeftMargin * dPoints) - (dRightMargin * dPoints) : 0;
			bottomMargin = pageHeight - (dTopMargin * dPoints) - (dBottomMargin * dPoints);
		} catch (Exception e) {
			reportError (encodedStrings[53], encodedStrings[57] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
		}
		// read paper type
		if (this.customRadio.isSelected()) {
			try {
				paperType = StringDecoder.getMessage(encodedStrings[44]);
				String scaleIncTemp = this.customValueField.getText();
				try {
					this.customValue = Integer.parseInt (scaleIncTemp);
				} catch (NumberFormatException ne) {
					MessageBox.showWarning (StringDecoder.getMessage(encodedStrings[55]));
					result = -1;
				}
			} catch (Exception e) {
				reportError (encodedStrings[53], encodedStrings[54] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
			}
		} else {
			String sValue = this.primaryValueField.getText();
			if (this.unitCombo.getSelectedIndex() == 0) {
				try {
					paperType = encodedStrings[46];
					try {
						this.primaryValue = Integer.parseInt (sValue);
					} catch (NumberFormatException ne) {
						MessageBox.showWarning (StringDecoder.getMessage(encodedStrings[52]));
						result = -1;
					}
				} catch (Exception e) {
					reportError (encodedStrings[53], encodedStrings[47] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
				}
			} else {
				try {
					paperType = encodedStrings[43];
					try {
						this.secondaryValue = Integer.parseInt (sValue);
					} catch (NumberFormatException ne) {
						MessageBox.showWarning (StringDecoder.getMessage(encodedStrings[56]));
						result = -1;
					}
				} catch (Exception e) {
					reportError (encodedStrings[53], encodedStrings[45] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
				}
			}
		}
		// read options
		this.headerOption = this.headerCheck.isSelected();
		try {
			this.paperSource = (String)this.sourceCombo.getSelectedItem();
			this.footerOption = this.footerCheck.isSelected();
		} catch (Exception e) {
			reportError (encodedStrings[53], encodedStrings[58] + e.getClass().getName() + encodedStrings[51] + e.getMessage());
		}
		if (result == 0) {
			PreferenceStore.set(encodedStrings[35], paperType);
			PreferenceStore.set(encodedStrings[34], Integer.toString (this.customValue));
			PreferenceStore.set(encodedStrings[41], Integer.toString (this.primaryValue));
			PreferenceStore.set(encodedStrings[29], Integer.toString (this.secondaryValue));
			PreferenceStore.set(encodedStrings[40], this.headerOption ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
			PreferenceStore.set(encodedStrings[32], this.paperSource);
			PreferenceStore.set(encodedStrings[33], this.footerOption ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
			
			PreferenceStore.set(encodedStrings[36], Double.toString (pageWidth));
			PreferenceStore.set(encodedStrings[38], Double.toString (pageHeight));
			PreferenceStore.set(encodedStrings[28], Double.toString (leftMargin));
			PreferenceStore.set(encodedStrings[37], Double.toString (topMargin));
			PreferenceStore.set(encodedStrings[30], Double.toString (rightMargin));
			PreferenceStore.set(encodedStrings[39], Double.toString (bottomMargin));

            PreferenceStore.set(encodedStrings[31], Integer.toString(pageIndex));
            PreferenceStore.set(encodedStrings[42], Integer.toString(index));
		}
		return result;
	}

	private void applyAndClose() {
		if (readFields() == 0) {
			hideAndRefresh();
			if ((SettingsHolder.previewFrame != null) && (SettingsHolder.previewFrame.isVisible())) {
				SettingsHolder.previewFrame.setPage (0);
				SettingsHolder.previewFrame.rebuild();
				SettingsHolder.previewFrame.relayout();
				SettingsHolder.previewFrame.setVisible (true);
			}
		}
	}

	private void restoreState() {
		this.leftMargin = this.savedState.getLeftMargin();
		this.topMargin = this.savedState.getTopMargin();
		this.bottomMargin = this.savedState.getBottomMargin();
		this.rightMargin = this.savedState.getRightMargin();
		this.pageWidth = this.savedState.getPageWidth();
		this.pageHeight = this.savedState.getPageHeight();
		this.selectedSizeIndex = this.savedState.getSelectedSizeIndex();

		this.paperType = this.savedState.getPaperType();
		this.customValue = this.savedState.getCustomValue();
		this.primaryValue = this.savedState.getPrimaryValue();
		this.secondaryValue = this.savedState.getSecondaryValue();
		this.paperSource = this.savedState.getPaperSource();
		this.footerOption = this.savedState.isFooterOption();
		this.headerOption = this.savedState.isHeaderOption();

        hideAndRefresh();
	}

	private void applyChanges() {
		if (readFields() == 0) {
			if ((SettingsHolder.previewFrame != null) && (SettingsHolder.previewFrame.isVisible())) {
				SettingsHolder.previewFrame.setPage (0);
				SettingsHolder.previewFrame.rebuild();
				SettingsHolder.previewFrame.relayout();
				SettingsHolder.previewFrame.setVisible (true);
				return;
			}
			SettingsHolder.mainFrame.refreshView();
		}
	}

	private void applyAndNotify() {
		if (readFields() == 0) {
            PrintManager.start();
		}
	}

	private void loadSettings() {
		pageSizes = loadPageSizes();
		this.selectedSizeIndex = PreferenceStore.get(encodedStrings[42]);
		this.pageWidth = Double.parseDouble (PreferenceStore.get(encodedStrings[36]));
		this.pageHeight = Double.parseDouble (PreferenceStore.get(encodedStrings[38]));
		this.leftMargin = Double.parseDouble (PreferenceStore.get(encodedStrings[28]));
		this.topMargin = Double.parseDouble (PreferenceStore.get(encodedStrings[37]));
		this.rightMargin = Double.parseDouble (PreferenceStore.get(encodedStrings[30]));
		this.bottomMargin = Double.parseDouble (PreferenceStore.get(encodedStrings[39]));
		this.paperType =  PreferenceStore.get(encodedStrings[35]);
		this.customValue = Integer.parseInt (PreferenceStore.get(encodedStrings[34]));
		this.primaryValue = Integer.parseInt (PreferenceStore.get(encodedStrings[41]));
		this.secondaryValue = Integer.parseInt (PreferenceStore.get(encodedStrings[29]));
		this.paperSource = PreferenceStore.get(encodedStrings[32]);
		this.footerOption = PreferenceStore.get(encodedStrings[33]).equals("true"); //$NON-NLS-1$
		this.headerOption = PreferenceStore.get(encodedStrings[40]).equals("true"); //$NON-NLS-1$

        this.pageIndex = Integer.parseInt(PreferenceStore.get(encodedStrings[31]));
	}

	private static void reportError(String ls1, String ls2) {
		SettingsHolder.log (encodedStrings[72] + ls1 + encodedStrings[71] + ls2);
	}

	static void applyChangesOf (PageSetupDialog psu)
	{
		psu.applyChanges();
	}

	static void restoreStateOf (PageSetupDialog psu)
	{
		psu.restoreState();
	}

	static void applyAndCloseOf (PageSetupDialog psu)
	{
		psu.applyAndClose();
	}

	static void applyAndNotifyOf (PageSetupDialog psu)
	{
		psu.applyAndNotify();
	}

	// string table helpers: XOR masking of the constant strings
	private static char[] mask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0xC;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 101;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 91;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
