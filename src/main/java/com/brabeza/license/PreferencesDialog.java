package com.brabeza.license;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.DateSettings;
import com.brabeza.Settings;
import com.brabeza.spv.AppContext;

/*
 * Application Preferences dialog.
 */
public class PreferencesDialog extends JDialog implements ActionListener, ListSelectionListener {
	
	/** The dialog. */
        private static PreferencesDialog instance = null; 
        private static JList pageList = null;
     
        /** Dialog state: 0 while open, 1 after apply, 2 after cancel or failure. */
	public static int status = 2;

	// Constants
        /** Control commands. */
	private static final String cancelCommand   = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001A}ndTQr")));
	private static final String applyCommand   	= ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001A\u007F\u007Fz[M")));
	private static final String resetCommand	= ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001AljyR@")));
        
        /** Texts shown by the icon label for the choice options. */
        private static final String fullDateText       = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001A}ge^W{!lBXr!~RLj")));
	private static final String shortDateText      = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001A}ge^W{!y_[l{$CQf{")));
	private static final String numericDateText    = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001A}ge^W{!dBY{}cT\u001AjjrC")));
 
        /** Pages and page components. */
        private static JPanel currentPanel = null;
        private static FixedSizePanel firstPage = null;
        private static FixedSizePanel secondPage = null;
        private static FixedSizePanel thirdPage = null;
        private static FixedSizePanel fourthPage = null;
        private static int selectedPage = 0;
        
        private static NumericField countInput = null;
        private static JRadioButton fixedRadio = null;
        private static JRadioButton relativeRadio = null;
        private static NumericField startInput = null;
        private static JComboBox unitCombo = null;
        private static ButtonGroup modeGroup = null;
        private static JCheckBox capitalizedCheck = null;
        private static JComboBox styleCombo = null;
        private static JCheckBox abbreviatedCheck = null;
        private static JLabel iconLabel = null;
        private static JRadioButton noneRadio = null;
        private static JRadioButton firstRadio = null;
        private static JRadioButton secondRadio = null;
        private static JRadioButton thirdRadio = null;
        private static ButtonGroup optionGroup = null;
        private static JComboBox separatorCombo = null;
        private static JComboBox formatCombo = null;
        private static JRadioButton dayFirstRadio = null;
        private static JRadioButton monthFirstRadio = null;
        private static ButtonGroup dateOrderGroup = null;
        private static JCheckBox enabledCheck = null;
        private static JCheckBox lockCheck = null;
        private static JCheckBox flagCheck = null;
        private static InputField labelField = null;
        private static InputField hintField = null;
        private static InputField tagField = null;
        private static Dimension fieldSize = new Dimension(180, 20);
        
        /** Counter settings. */
        private static String mode = "";
        private static int count = 0;
        private static int startValue = 0;
        private static int endValue = 0;
        private static String style = "";
        private static boolean abbreviated = false;
        private static boolean capitalized = false;
        
        /** Choice and date settings. */
        private static String choice = "";
        private static boolean locked = false;
        private static boolean showFlag = true;
        private static String dateValue = "";
        private static String dateFormat = "";
        private static String dateSeparator = "";
        private static boolean dateEnabled = true;
        
        /** Label settings. */
        private static String labelText = "";
        private static String hintText = "";
        private static String tagText = "";
        private static boolean pending = false;
        
        /** Date order options. */
	private static final String firstOption   = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001Aq}nRF0kkNrw}yC")));
	private static final String secondOption  = ResourceStrings.getMessage(decodeString(scrambleChars("DljlD\u001Aq}nRF0beY@vIcEGj")));

         /** Preference keys and message keys. */
        private static final String[] labels = {decodeString(scrambleChars("g{\u007FkEUj`x\r")),
                                                decodeString(scrambleChars("DljlD\u001AnnmR\u001Azn~RG")),
                                                decodeString(scrambleChars("P\u007F{o\u0019Rq}gV@")),
                                                decodeString(scrambleChars("P\u007F{o\u0019G{\u007FkEUj`x")),
                                                decodeString(scrambleChars("P\u007F{o\u0019WqbzVWj")),
                                                decodeString(scrambleChars("DljlD\u001Azn~RG0`xSQl")),
                                                decodeString(scrambleChars("amj*C\\{/nXWkboY@9|*SUjj*DQj{cYSm")),
                                                decodeString(scrambleChars("X\u007Fmo[\u001Ajnm")),
                                                decodeString(scrambleChars("X\u007Fmo[\u001AvfdC")),
                                                decodeString(scrambleChars("WqzdCQl!kUVlj|^Ujjn")),
                                                decodeString(scrambleChars("Pw|z[Ug!i_[wlo")),
                                                decodeString(scrambleChars("Pw|z[Ug!l[Uy")),
                                                decodeString(scrambleChars("X\u007Fmo[\u001AjjrC")),
                                                decodeString(scrambleChars("WqzdCQl!iXAp{")),
                                                decodeString(scrambleChars("WqzdCQl!oYP")),
                                                decodeString(scrambleChars("Pw|z[Ug!fXWujn")),
                                                decodeString(scrambleChars("WqzdCQl!yCMrj")),
                                                decodeString(scrambleChars("WqzdCQl!iVDw{k[]djn")),
                                                decodeString(scrambleChars("WqzdCQl!yCUl{")),
                                                decodeString(scrambleChars("WqzdCQl!gXP{")),
                                                decodeString(scrambleChars("DljlD\u001AzfyGX\u007Fv$QX\u007Fh")),
                                                decodeString(scrambleChars("DljlD\u001A}ge^W{!y_[l{")),
                                                decodeString(scrambleChars("DljlD\u001AzfyGX\u007Fv$[[}d")),
                                                decodeString(scrambleChars("DljlD\u001AzfyGX\u007Fv$C]jco")),
                                                decodeString(scrambleChars("DljlD\u001A}ge^W{!dBY{}cT")),
                                                decodeString(scrambleChars("P\u007F{oD\u001Anam")),
                                                decodeString(scrambleChars("DljlD\u001A}ge^W{!lBXr")),
                                                decodeString(scrambleChars("DljlD\u001A}ge^W{!dXZ{")),
                                                decodeString(scrambleChars("P\u007F{o\u0019Qpnh[Qz")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$RB{}s")),
                                                decodeString(scrambleChars("DljlD\u001AkacC\u001AnnmRG")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$EQm{kE@")),
                                                decodeString(scrambleChars("DljlD\u001Am{s[Q0a\u007FZV{}y")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$C]jco")),
                                                decodeString(scrambleChars("9")),
                                                decodeString(scrambleChars("DljlD\u001Am{s[Q0ckUQr")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$TUnf~VXwuo")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$Q]fjn")),
                                                decodeString(scrambleChars("DljlD\u001Am{s[Q0nlCQl")),
                                                decodeString(scrambleChars("DljlD\u001AkacC\u001A{a~E]{|")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$VRjjx")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$VV|}oA]\u007F{o")),
                                                decodeString(scrambleChars("Qp{x^Qm")),
                                                decodeString(scrambleChars("DljlD\u001Am{s[Q0coC@{}y")),
                                                decodeString(scrambleChars("DljlD\u001A}`\u007FY@{}$D@\u007F}~v@")),
                                                decodeString(scrambleChars("D\u007FhoD")),
                                                decodeString(scrambleChars("DljlD\u001ArnhRXm!b^Zj")),
                                                decodeString(scrambleChars("DljlD\u001ArnhRXm!fVV{c")),
                                                decodeString(scrambleChars("DljlD\u001AnnmR\u001ArnhRXm")),
                                                decodeString(scrambleChars("DljlD\u001ArnhRXm!~VS")),
                                                decodeString(scrambleChars("gqz~_")),
                                                decodeString(scrambleChars("DljlD\u001AnnmRG")),
                                                decodeString(scrambleChars("c{|~")),
                                                decodeString(scrambleChars("DljlD\u001AnnmR\u001AzfyGX\u007Fv")),
                                                decodeString(scrambleChars("w{a~RF")),
                                                decodeString(scrambleChars("DljlD\u001AnnmR\u001A}`\u007FY@{}")),
                                                decodeString(scrambleChars("DljlD\u001Ajf~[Q")),
                                                decodeString(scrambleChars("DljlD\u001ArnhRXm!cYB\u007FccS")),
                                                decodeString(scrambleChars("DljlD\u001AljyR@0~\u007FRGjfeY\u0006")),
                                                decodeString(scrambleChars("DljlD\u001AljyR@0{cCX{")),
                                                decodeString(scrambleChars("DljlD\u001AljyR@0~\u007FRGjfeY\u0005"))
                                               };
     
	/**
	 * Displays the dialog.
	 * 
	 * @param parent
	 *            the parent frame
	 */
	public static boolean openDialog(Frame parent)
	{
		return openDialog(parent, 0);
	}

	/**
	 * Displays the dialog and opens the page requested.
	 * 
	 * @param parent
	 *            the parent frame
	 */
	public static boolean openDialog(Frame parent, int page)
	{
           
                if (status == 0) return(true);
		
		// Read current settings
		if (!loadSettings())
		{
			status = 2;
			return(false);
		}
		
		status = 0;
		if (instance == null)
		{
			instance = new PreferencesDialog(parent);
                        if (0 != PrefStore.depth) refreshFields();
			
		}
		else
		{
			// Update window settings
			refreshFields();
		}
		
                if (page == 3) pending = true;
                instance.showPage(page);
		instance.setLocationRelativeTo(parent);
		instance.setVisible(true);
		// closed by its window instead of Apply or Cancel: as Cancel
		if (status == 0)
		{
			pending = false;
			status = 2;
		}
		return(true);
	}
	
	/**
	 * Creates the main dialog window and components.
	 */
	private PreferencesDialog(Frame parent)
	{
		super(parent, ResourceStrings.getMessage(labels[56]), true);
		buildUi();
	}
	
	/**
	 * Loads the application settings into memory.
	 * 
	 * @return true if settings were successfully loaded
	 */
	private static boolean loadSettings()
	{
		// Load values
                
                mode = PrefStore.get(labels[19]);
                count = Integer.parseInt(PrefStore.get(labels[13]));
		startValue = Integer.parseInt(PrefStore.get(labels[18]));
		endValue = Integer.parseInt(PrefStore.get(labels[14]));
                style = PrefStore.get(labels[16]);
                abbreviated = PrefStore.get(labels[9]).equals("true");
                capitalized = PrefStore.get(labels[17]).equals("true");
                choice = PrefStore.get(labels[10]);
                locked = PrefStore.get(labels[15]).equals("true");
                showFlag = PrefStore.get(labels[11]).equals("true");
                dateEnabled = PrefStore.get(labels[28]).equals("true");

		Settings settings = AppContext.getSettings();
		if ((dateEnabled) && (settings != null))
		{
			DateSettings dates = settings.getDateSettings();
			boolean compact = !dates.areMonthsFirst();
			dateValue = AppPaths.formatDate(dates.getValue(), compact);
			dateSeparator = dates.getDateSeparator();
			dateFormat = compact ? "true" : "false";
			if (0 != PrefStore.depth)
			{
				dateValue = PrefStore.get(labels[2]);
				dateSeparator = PrefStore.get(labels[3]);
				dateFormat = PrefStore.get(labels[4]);
			}
		}
		else
		{
			dateValue = PrefStore.get(labels[2]);
			dateSeparator = PrefStore.get(labels[3]);
			dateFormat = PrefStore.get(labels[4]);
		}

                labelText = PrefStore.get(labels[12]);
                hintText = PrefStore.get(labels[8]);
                tagText = PrefStore.get(labels[7]);

		refreshDateChoices();
		return(true);
	}
       
	private static boolean saveSettings()
	{
		// Save values
                
                boolean valid = true;
                int rule = PrefStore.depth;               
		
                labelText = labelField.getText();
                hintText = hintField.getText();
                tagText = tagField.getText();
                
                if (pending)
                {
                    valid = !labelText.equals(PrefStore.defaultFor(labels[12]));
                    valid = valid && (labelText.length() >= 6);
                    valid = valid && (hintText.length() >= 3);
                    valid = valid && (tagText.length() >= 1);
                    if (!valid)
                    {
                        Dialogs.showMessage(20, labels[57]);
                        return(false);
                    }
                }

		mode = modeGroup.getSelection().getActionCommand();
                if (mode.equals(ResourceStrings.getMessage(labels[31])))
                {
                     String unit = (String)unitCombo.getSelectedItem();
                     String value = startInput.getText();
                     if (unit.equals(ResourceStrings.getMessage(labels[30])))
                     {
                        startValue = value.length() <= 0 ? 1 : Integer.parseInt(value);
                        mode = labels[45];
			if (0 != rule) 
			{
			  endValue = value.length() <= 0 ? 1 : Integer.parseInt(value);
			  mode = labels[42];
			}
                     }
                     else
                     {
                        endValue = value.length() <= 0 ? 1 : Integer.parseInt(value);
                        mode = labels[42];
                     }
                }
               
		count = countInput.getText().length() <= 0 ? 1 : Integer.parseInt(countInput.getText());
                style = (String)styleCombo.getSelectedItem();
                abbreviated = abbreviatedCheck.isSelected();
                capitalized = capitalizedCheck.isSelected();
                
		choice = optionGroup.getSelection().getActionCommand();
		locked = lockCheck.isSelected();
                showFlag = flagCheck.isSelected();
                
		dateFormat = dateOrderGroup.getSelection().getActionCommand();
		dateValue = AppPaths.formatDate(formatCombo.getSelectedIndex(), dateFormat.equals(firstOption));
		dateSeparator = (String)separatorCombo.getSelectedItem();
		dateEnabled = enabledCheck.isSelected();
	
		if (count < 1)
		{
			count = 1;
		}
		
		if (count > 100)
		{
			count = 100;
		}

		startValue = startValue < 1 ? 1 : startValue;
		endValue = endValue < 1 ? 1 : endValue;
		
		// Set properties
		
                PrefStore.set(labels[19], mode);
                PrefStore.set(labels[13], Integer.toString(count));
                PrefStore.set(labels[18], Integer.toString(startValue));
		PrefStore.set(labels[14], Integer.toString(endValue));
		PrefStore.set(labels[16], style);
                PrefStore.set(labels[9], abbreviated ? "true" : "false");
		PrefStore.set(labels[17], capitalized ? "true" : "false");
                PrefStore.set(labels[10], choice);
		PrefStore.set(labels[2], dateValue);
		PrefStore.set(labels[3], dateSeparator);
		PrefStore.set(labels[28], dateEnabled ? "true" : "false");
		PrefStore.set(labels[4], dateFormat.equals(firstOption) ? "true" : "false");
                PrefStore.set(labels[15], locked ? "true" : "false");
		PrefStore.set(labels[11], showFlag ? "true" : "false");
                PrefStore.set(labels[12], labelText);
                PrefStore.set(labels[8], hintText);
                PrefStore.set(labels[7], tagText);
                
		return(true);
	}

	public void actionPerformed(ActionEvent event)
	{
            
                int rule = PrefStore.depth;               
		String command = event.getActionCommand();
		handled:
		{
			if (command.equals(cancelCommand))
			{
				pending = false;
				setVisible(false);
				status = 2;
				if (0 == rule) break handled;
			}

			if (command.equals(applyCommand))
			{
				if (!saveSettings()) break handled;
				pending = false;
				setVisible(false);
				status = 1;
				if (0 == rule) break handled;
			}
		
			if (command.equals(resetCommand))
			{
				pending = false;
				int status = JOptionPane.showConfirmDialog(this,
						ResourceStrings.getMessage(labels[60]) + ResourceStrings.getMessage(labels[58]),
						ResourceStrings.getMessage(labels[59]), JOptionPane.YES_NO_CANCEL_OPTION);
			
				switch (status)
				{
					// Reset all to defaults
					case JOptionPane.YES_OPTION:
						resetPage(0);
						resetPage(1);
						resetPage(2);
						resetPage(3);
						currentPanel.revalidate();
						currentPanel.repaint();
						if (0 == rule) break;
						resetPage(selectedPage);
						currentPanel.revalidate();
						currentPanel.repaint();
						break;
			
					// Reset only current pane to defaults
					case JOptionPane.NO_OPTION:
						resetPage(selectedPage);
						currentPanel.revalidate();
						currentPanel.repaint();
						break;
				}
				if (0 == rule) break handled;
			}
		
			if (command.equals(ResourceStrings.getMessage(labels[22])))
			{
				updateRadioEnabled();
			}
		}
                if (AppContext.probeLevel != 0)
                {
                        rule++;
                        PrefStore.depth = rule;
                }
	}
	
	/**
	 * Disables the choice radio buttons while the lock box is checked.
	 */
	private static void updateRadioEnabled()
	{
		// Toggle radio button disabled
		boolean enabled = !lockCheck.isSelected();
		noneRadio.setEnabled(enabled);
		firstRadio.setEnabled(enabled);
		secondRadio.setEnabled(enabled);
		thirdRadio.setEnabled(enabled);
	}
        
        /** Display the specified page. */
        private void showPage(int page)
        {
                int rule = PrefStore.depth;
		if (null != currentPanel) getContentPane().remove(currentPanel);
                selectedPage = page;
                switch (selectedPage)
                {
                    case 0:
                        currentPanel = firstPage;
                        if (0 == rule) break;
                    case 1:
                        currentPanel = secondPage;
                        if (0 == rule) break;
                    case 2:
                        currentPanel = thirdPage;
                        if (0 == rule) break;
                    case 3:
                        currentPanel = fourthPage;
                        if (0 == rule) break;
                }
                getContentPane().add(currentPanel, labels[54]);
                pageList.setSelectedIndex(selectedPage);
                currentPanel.revalidate();
		currentPanel.repaint();
        }
        
        /** Shows the page selected in the page list. */
        public void valueChanged(ListSelectionEvent event)
        {
                showPage(pageList.getSelectedIndex());
        }
        
        /** Resets the specified preference page. */
        private void resetPage(int page)
        {
               int rule = PrefStore.depth;
               on_own_path:
               switch (page)
               {
                   case 0:
                       PrefStore.resetKey(labels[19]);
                       PrefStore.resetKey(labels[13]);
                       PrefStore.resetKey(labels[18]);
                       PrefStore.resetKey(labels[14]);
                       PrefStore.resetKey(labels[16]);
                       PrefStore.resetKey(labels[9]);
                       PrefStore.resetKey(labels[17]);
                       if (0 == rule) break on_own_path;
                   case 1:
                       PrefStore.resetKey(labels[10]);
                       PrefStore.resetKey(labels[15]);
                       PrefStore.resetKey(labels[11]);
                       if (0 == rule) break on_own_path;
                   case 2:
                       PrefStore.resetKey(labels[2]);
                       PrefStore.resetKey(labels[3]);
                       PrefStore.resetKey(labels[4]);
                       PrefStore.resetKey(labels[28]);
                       if (0 == rule) break on_own_path;
                   case 3:
                       PrefStore.resetKey(labels[12]);
                       PrefStore.resetKey(labels[8]);
                       PrefStore.resetKey(labels[7]);
               }
               PrefStore.flush();
	       loadSettings();
	       refreshFields();
        }

	/**
	 * Copies the settings held in memory into the components.
	 */
	private static void refreshFields()
	{
                int rule = PrefStore.depth;
		// Counter
		boolean fixed = mode.equals(ResourceStrings.getMessage(labels[37]));
		fixedRadio.setSelected(fixed);
                relativeRadio.setSelected(!fixed);
                countInput.setText(Integer.toString(count));
                if (mode.equals(labels[42]))
                {
                      startInput.setText(Integer.toString(endValue));
                      unitCombo.setSelectedItem(ResourceStrings.getMessage(labels[39]));
		      if (0 != rule)
		      {
		         startInput.setText(Integer.toString(startValue));
                         unitCombo.setSelectedItem(ResourceStrings.getMessage(labels[30]));
		      }
                }
                else
                {
                   startInput.setText(Integer.toString(startValue));
                   unitCombo.setSelectedItem(ResourceStrings.getMessage(labels[30]));
                }
		styleCombo.setSelectedItem(style);
                abbreviatedCheck.setSelected(abbreviated);
		capitalizedCheck.setSelected(capitalized);

		// Choice
		on_own_path:
		{
                if (choice.equals(ResourceStrings.getMessage(labels[26])))
                {
                          firstRadio.setSelected(true);
			  if (0 == rule) break on_own_path;
                }
                if (choice.equals(ResourceStrings.getMessage(labels[21])))
                {
                          secondRadio.setSelected(true);
                          if (0 == rule) break on_own_path;
                }
		if (choice.equals(ResourceStrings.getMessage(labels[24])))
                {
                          thirdRadio.setSelected(true);
                          if (0 != rule) noneRadio.setSelected(true);
                }
		else noneRadio.setSelected(true);
		}
                
		// Format
		boolean dayFirst = PrefStore.get(labels[4]).equals("true");
		dayFirstRadio.setSelected(dayFirst);
                monthFirstRadio.setSelected(!dayFirst);

		// Date Choices
		int formatIndex = AppPaths.formatIndex(PrefStore.get(labels[2]));
                if (formatIndex != -1) 
                {
                       formatCombo.setSelectedIndex(formatIndex);
		       if (0 != rule) formatCombo.setSelectedItem(AppPaths.defaultFormat(dayFirst));
                }
                else formatCombo.setSelectedItem(AppPaths.defaultFormat(dayFirst));

		// Separator
		String separator = PrefStore.get(labels[3]);
		separatorCombo.setSelectedItem(separator);
		enabledCheck.setSelected(dateEnabled);

		// Lock and flag
		lockCheck.setSelected(locked);
		updateRadioEnabled();

		flagCheck.setSelected(showFlag);

                // Label Info
                labelField.setText(labelText);
                hintField.setText(hintText);
                tagField.setText(tagText);
	}
	
	/**
	 * Builds the layout of content panes.
	 */
	private void buildUi()
	{
                setResizable(false);
		int width = 430;
		int height = 260;
                setSize((int)AppUtils.scaled(width), (int)AppUtils.scaled(height));

                Vector listData = new Vector();
                listData.add(ResourceStrings.getMessage(labels[55]));
                listData.add(ResourceStrings.getMessage(labels[53]));
                listData.add(ResourceStrings.getMessage(labels[1]));
                listData.add(ResourceStrings.getMessage(labels[48]));
                pageList = new JList(listData);

                JScrollPane listPane = new JScrollPane(pageList);
                listPane.setPreferredSize(new Dimension(120, 40));
                listPane.setAlignmentX(Component.LEFT_ALIGNMENT);

                JPanel listContainer = new JPanel();
                listContainer.setLayout(new BoxLayout(listContainer, BoxLayout.PAGE_AXIS));
		JLabel listlabel = new JLabel(ResourceStrings.getMessage(labels[51]));
                listlabel.setLabelFor(pageList);
		listContainer.add(listlabel);
                listContainer.add(Box.createRigidArea(new Dimension(0,5)));
                listContainer.add(listPane);
                listContainer.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

                buildLayout();
		showPage(0);
		
		// Button pane
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.LINE_AXIS));
		buttonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		buttonPane.add(Box.createHorizontalGlue());

                // Create buttons
		JButton resetButton = createButton(resetCommand);
		JButton cancelButton = createButton(cancelCommand);
		JButton applyButton = createButton(applyCommand);
		
		// Add buttons to button pane
		buttonPane.add(resetButton);
		buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
                buttonPane.add(applyButton);
		buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
		buttonPane.add(cancelButton);
		
		// Add panes to the content pane
		Container contentPane = getContentPane();
                contentPane.add(listContainer, labels[52]);
		contentPane.add(currentPanel, labels[54]);
                contentPane.add(buttonPane, labels[50]);
                pageList.addListSelectionListener(this);
		getRootPane().setDefaultButton(applyButton);
		refreshFields();
	}
        
        /** Builds the layout for each page. */
        private void buildLayout()
        {
                double gain = AppUtils.isSupportedLocale() ? 1.3 : 1.0;
                Dimension size = new Dimension((int)(AppUtils.scaled(220.0f)*gain), 30);
		buildFirstPage(size, 12);
                buildSecondPage(size, 12);
                buildThirdPage(size, 12);
                buildFourthPage(size, 12);
        }

	private void buildFourthPage(Dimension size, int space)
	{
		fourthPage = createPage();
			
		int labelWidth = (int)AppUtils.scaled(40);
		int fieldWidth = (int)AppUtils.scaled(180);
		int fieldHeight = (int)AppUtils.scaled(150);
		int fill = (int)AppUtils.scaled(10);
		FixedSizePanel labelPane = new FixedSizePanel(new Dimension(labelWidth, fieldHeight), BoxLayout.Y_AXIS);
		FixedSizePanel fieldPane = new FixedSizePanel(new Dimension(fieldWidth, fieldHeight), BoxLayout.Y_AXIS);

		// First line
		FixedSizePanel tagPane = new FixedSizePanel(new Dimension((int)size.getWidth(), 200), BoxLayout.X_AXIS);
		labelPane.addComponent(AppUtils.verticalSpacer((int)AppUtils.scaled(4.0f)));
		labelPane.addLabel(ResourceStrings.getMessage(labels[47]));
		labelPane.addComponent(AppUtils.verticalSpacer(fill));
		labelField = new InputField(this, null);
		fieldPane.addComponent(labelField);
		fieldPane.addComponent(AppUtils.verticalSpacer());

		// Second line
		labelPane.addLabel(ResourceStrings.getMessage(labels[46]));
		labelPane.addComponent(AppUtils.verticalSpacer(fill));
		hintField = new InputField(this, null);
		fieldPane.addComponent(hintField);
		fieldPane.addComponent(AppUtils.verticalSpacer());
		
		// Third line
		labelPane.addLabel(ResourceStrings.getMessage(labels[49]));
		tagField = new InputField(this, null);
		fieldPane.addComponent(tagField);

		tagPane.addComponent(labelPane);
		tagPane.addComponent(fieldPane);
		fourthPage.addAll(new Component[] {createLabel(ResourceStrings.getMessage(labels[48])),
			Box.createVerticalStrut(space),
                        tagPane
		});
	}

	/**
	 * Builds the first page.
	 * @param size layout width and height
	 * @param space spacing between components
	 */
	private void buildFirstPage(Dimension size, int space)
	{
		firstPage = createPage();
	        FixedSizePanel startPane     = new FixedSizePanel(size, BoxLayout.X_AXIS);
		FixedSizePanel endPane       = new FixedSizePanel(size, BoxLayout.X_AXIS);
                FixedSizePanel stylePane     = new FixedSizePanel(size, BoxLayout.X_AXIS);
                FixedSizePanel abbreviatePane = new FixedSizePanel(size, BoxLayout.X_AXIS);
                FixedSizePanel capitalizePane = new FixedSizePanel(size, BoxLayout.X_AXIS);
                
		// Counter settings
		fixedRadio = startPane.addRadio(ResourceStrings.getMessage(labels[37]), mode.equals(ResourceStrings.getMessage(labels[37])));
		StringBuffer buffer = new StringBuffer(fixedRadio.getText());
                buffer.append(labels[34]);
                fixedRadio.setText(buffer.toString());
		startPane.addLabel(ResourceStrings.getMessage(labels[44]));
                countInput = startPane.addNumeric(Integer.toString(count), 1, 100, 3);
		startPane.addLabel(ResourceStrings.getMessage(labels[40]));
		startPane.setLayout(new BoxLayout(startPane, BoxLayout.X_AXIS));
                if (startValue < 1) startValue = 0;
                if (endValue < 1) endValue = 0;
		relativeRadio = endPane.addRadio(ResourceStrings.getMessage(labels[31]), 
                                                 mode.equals(labels[45]) || mode.equals(labels[42]));
                buffer = new StringBuffer(relativeRadio.getText());
                buffer.append(labels[34]);
                relativeRadio.setText(buffer.toString());
		endPane.addLabel(ResourceStrings.getMessage(labels[29]));
		Vector choiceList = new Vector();
		choiceList.add(ResourceStrings.getMessage(labels[30]));
		choiceList.add(ResourceStrings.getMessage(labels[39]));
                String leftValue;
                String rightValue;
                if (mode.equals(labels[42]))
                {
                      leftValue = Integer.toString(endValue);
                      rightValue = ResourceStrings.getMessage(labels[39]);
		      if (0 != PrefStore.depth)
		      {
		         leftValue = Integer.toString(startValue);
			 rightValue = ResourceStrings.getMessage(labels[30]);
		      }
                }
                else
                {
                   leftValue = Integer.toString(startValue);
                   rightValue = ResourceStrings.getMessage(labels[30]);
                }
		startInput = endPane.addNumeric(leftValue, 1, 100, 3);
		endPane.addLabel(" ");
		unitCombo = endPane.addCombo(choiceList, rightValue);
		UnitComboListener unitListener = new UnitComboListener(this);
                unitCombo.addItemListener(unitListener);

		// Mode
		boolean fixed = mode.equals(ResourceStrings.getMessage(labels[37]));
		fixedRadio.setSelected(fixed);
                relativeRadio.setSelected(!fixed);
		modeGroup = new ButtonGroup();
		modeGroup.add(fixedRadio);
                modeGroup.add(relativeRadio);

                // Capitalize settings
                capitalizedCheck = capitalizePane.addCheck(ResourceStrings.getMessage(labels[36]), capitalized);

                // Style setting
                Vector styleList = new Vector();
                styleList.add(ResourceStrings.getMessage(labels[32]));
		styleList.add(ResourceStrings.getMessage(labels[43]));
                stylePane.addLabel(ResourceStrings.getMessage(labels[35]));
                styleCombo = stylePane.addCombo(styleList, style);
                stylePane.addLabel(ResourceStrings.getMessage(labels[38]));
                abbreviatedCheck = abbreviatePane.addCheck(ResourceStrings.getMessage(labels[41]), abbreviated);

		// Build panel
		firstPage.addAll(new Component[] {createLabel(ResourceStrings.getMessage(labels[33])),
			Box.createVerticalStrut(space),
			startPane,
                        endPane,
                        capitalizePane,
                        stylePane,
                        abbreviatePane
		});
	}

	/**
	 * Builds the second page.
	 * @param size layout width and height
	 * @param space spacing between components
	 */
	private void buildSecondPage(Dimension size, int space)
	{
		int rule = PrefStore.depth;
		secondPage = createPage();
		FixedSizePanel typePane = new FixedSizePanel(size, BoxLayout.X_AXIS);
		// Choice settings
                String noEntry = ResourceStrings.getMessage(labels[27]);
                String fullEntry = ResourceStrings.getMessage(labels[26]);
                String shortEntry = ResourceStrings.getMessage(labels[21]);
                String numericEntry = ResourceStrings.getMessage(labels[24]);
		String label = "";
                on_own_path:
                {
                if (choice.equals(noEntry))
                {
                          label = "";
                          if (0 == rule) break on_own_path;
                }
                if (choice.equals(fullEntry))
                {
                          label = fullDateText;
                          if (0 == rule) break on_own_path;
                }
                if (choice.equals(shortEntry))
                {
                          label = shortDateText;
                          if (0 == rule) break on_own_path;
                }
		if (choice.equals(numericEntry))
		{
			label = numericDateText;
		}
                }
		iconLabel = typePane.addIconLabel(label, new ImageIcon(AppUtils.getDataDir() + labels[25]));
		noneRadio = typePane.addRadio(noEntry, choice.equals(noEntry));
                firstRadio = typePane.addRadio(fullEntry, choice.equals(fullEntry));
                secondRadio = typePane.addRadio(shortEntry, choice.equals(shortEntry));
		thirdRadio = typePane.addRadio(numericEntry, choice.equals(numericEntry));
		optionGroup = new ButtonGroup();
		optionGroup.add(noneRadio);
                optionGroup.add(firstRadio);
                optionGroup.add(secondRadio);
		optionGroup.add(thirdRadio);

                // Add listeners to items
                NoneRadioListener noneRadioListener = new NoneRadioListener(this);
                noneRadio.addActionListener(noneRadioListener);
                FirstRadioListener firstRadioListener = new FirstRadioListener(this);
                firstRadio.addActionListener(firstRadioListener);
		SecondRadioListener secondRadioListener = new SecondRadioListener(this);
		secondRadio.addActionListener(secondRadioListener);
		ThirdRadioListener thirdRadioListener = new ThirdRadioListener(this);
		thirdRadio.addActionListener(thirdRadioListener);

		// Lock and flag settings
		FixedSizePanel lockPane = new FixedSizePanel(size, BoxLayout.X_AXIS);
                lockCheck = lockPane.addCheck(ResourceStrings.getMessage(labels[22]), locked);
		lockCheck.addActionListener(this);

		FixedSizePanel flagPane = new FixedSizePanel(size, BoxLayout.X_AXIS);
		flagCheck = flagPane.addCheck(ResourceStrings.getMessage(labels[20]), showFlag);

		// Build panel
		secondPage.addAll(new Component[] {createLabel(ResourceStrings.getMessage(labels[23])),
                        Box.createVerticalStrut(space),
			iconLabel,
			noneRadio,
                        firstRadio,
			secondRadio,
			thirdRadio,
                        lockPane,
                        flagPane
		});
	}

	/**
	 * Builds the third page.
	 * @param size layout width and height
	 * @param space spacing between components
	 */
	private void buildThirdPage(Dimension size, int space)
	{
		thirdPage = createPage();
		
		thirdPage.add(createLabel(ResourceStrings.getMessage(labels[1])));
                thirdPage.add(Box.createVerticalStrut(space));

		thirdPage.addLabel(ResourceStrings.getMessage(labels[5]));
		dayFirstRadio = thirdPage.addRadio(firstOption, false);
		monthFirstRadio = thirdPage.addRadio(secondOption, false);
		DateOrderListener dateListener = new DateOrderListener(this);
		dayFirstRadio.addActionListener(dateListener);
		monthFirstRadio.addActionListener(dateListener);
		dateOrderGroup = new ButtonGroup();
		dateOrderGroup.add(dayFirstRadio);
		dateOrderGroup.add(monthFirstRadio);

		String value = PrefStore.get(labels[2]);
		String separator = PrefStore.get(labels[3]);
			
		Date date = Calendar.getInstance().getTime();
		boolean compact = PrefStore.get(labels[4]).equals("true");
		Vector formats = AppPaths.formatChoices(date, compact);
		
		FixedSizePanel formatPane = new FixedSizePanel(size, BoxLayout.X_AXIS);
		formatCombo = formatPane.addCombo(formats, value);

		FixedSizePanel separatorPane = new FixedSizePanel(size, BoxLayout.X_AXIS);
		separatorPane.addLabel(labels[0]);
		separatorCombo = separatorPane.addCombo(ResourceStrings.valueList, separator);
		SeparatorListener separatorListener = new SeparatorListener(this, separator);
		separatorCombo.addItemListener(separatorListener);
		thirdPage.add(separatorPane);
		thirdPage.add(formatPane);
                thirdPage.add(Box.createVerticalStrut(space));
		
		FixedSizePanel miscPane = new FixedSizePanel(size, BoxLayout.X_AXIS);
		enabledCheck = miscPane.addCheck(labels[6], dateEnabled);
		thirdPage.add(enabledCheck);
	}
	
	/**
	 * Returns a new configuration page.
	 * @return the page
	 */
	private FixedSizePanel createPage()
	{
		FixedSizePanel panel = new FixedSizePanel(new Dimension(240, 200), BoxLayout.Y_AXIS);
		panel.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
		return(panel);
	}
	
	/**
	 * Returns a new button.
	 * @param text the button label
	 * @return the button
	 */
	private JButton createButton(String text)
	{
		JButton button = new JButton(text);
		button.setActionCommand(text);
		button.addActionListener(this);
		return(button);
	}
	
	/**
	 * Returns a new label with bold text.
	 * @param text the label text
	 * @return the label
	 */
	private JLabel createLabel(String text)
	{
		JLabel label = new JLabel(text);
		label.setFont(new Font(label.getFont().getName(), Font.BOLD, label.getFont().getSize()));
		return(label);
	}
	
	/**
	 * Recreates the date formats according to the selected date order.
	 */
	private static void refreshDateChoices()
	{
                int rule = PrefStore.depth;
		if (null != formatCombo)
		{
			boolean compact = dayFirstRadio.isSelected();
			int index = formatCombo.getSelectedIndex();
			formatCombo.removeAllItems();
			
			Date date = Calendar.getInstance().getTime();
			Vector formats = AppPaths.formatChoices(date, compact);
			Iterator iterator = formats.iterator();
			choices:
			{
				while (iterator.hasNext())
				{
					String format = (String)iterator.next();
					formatCombo.addItem(format);
                                	if (0 != rule) break choices;
				}

				if (index != -1) 
                        	{
                          		formatCombo.setSelectedIndex(index);
                          		if (0 == rule) return;
                        	}
			}
			formatCombo.setSelectedItem(AppPaths.defaultFormat(compact));
		}
	}

	static int getEndValue()
	{
		return(endValue);
	}

	static NumericField getStartInput()
	{
		return(startInput);
	}

	static int getStartValue()
	{
		return(startValue);
	}

	static JLabel getIconLabel()
	{
		return(iconLabel);
	}

	static String getFullDateText()
	{
		return(fullDateText);
	}

	static String getShortDateText()
	{
		return(shortDateText);
	}

	static String getNumericDateText()
	{
		return(numericDateText);
	}

	static void reloadDates()
	{
		refreshDateChoices();
	}

	static JComboBox getSeparatorCombo()
	{
		return(separatorCombo);
	}

	static Dimension getFieldSize()
	{
		return(fieldSize);
	}
        
       /** Converts text to chars; a single character is masked with a fixed key. */
       private static char[] scrambleChars(String text)
       {
           char[] chars = text.toCharArray();
           int limit;
           do
           {
             limit = chars.length;
             if (limit >= 2) return(chars);
           }
           while (limit == 0);
           chars[0] = (char)(chars[0] ^ 0x37);
           return(chars);
       }

       /** Returns interned string from array of chars, unmasking each char by its position. */
        private static String decodeString(char[] text)
        {
                int bound = text.length;
                int index = 0;
                do
                {
                       text[index] = (char)((text[index]) ^ 
                                            (((char)(
                                            (index % 5) == 0 ? 52 : 
                                            ((index % 5) == 1 ? 30 : 
                                            ((index % 5) == 2 ? 15 :
                                            ((index % 5) == 3 ? 10 : 55)))))));
                       index = index + 1;
                }
                while (index < bound);
                return(new String(text).intern());
        }
}
