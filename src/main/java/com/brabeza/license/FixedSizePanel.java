/*
 * Lays out children along one BoxLayout axis inside a panel whose preferred, minimum and maximum
 * sizes are all the same, so an enclosing layout neither stretches nor shrinks it. The add methods
 * that create a component left-align it through place and return it for further setup.
 */
package com.brabeza.license;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A panel of a fixed size whose components follow one another along one axis.
 */
public class FixedSizePanel extends JPanel
{
	public FixedSizePanel(Dimension size, int axis)
	{
		setLayout(new BoxLayout(this, axis));
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		setAlignmentX(LEFT_ALIGNMENT);
	}

	/** Adds a radio button whose action command is its text. */
	public JRadioButton addRadio(String text, boolean selected)
	{
		JRadioButton radio = new JRadioButton(text, selected);
		// The action command is the text, so events from this radio carry its label.
		radio.setActionCommand(text);
		return(place(radio));
	}

	public JLabel addLabel(String text)
	{
		return(place(new JLabel(text)));
	}

	public NumericField addNumeric(String value, int min, int max, int columns)
	{
		return(place(new NumericField(value, min, max, columns)));
	}

	public JComboBox addCombo(Vector items, Object selected)
	{
		// The items are copied into a new Vector, so later changes to the caller's Vector do not
		// reach the box.
		JComboBox combo = new JComboBox(new Vector(items));
		combo.setSelectedItem(selected);
		return(place(combo));
	}

	public JCheckBox addCheck(String text, boolean selected)
	{
		return(place(new JCheckBox(text, selected)));
	}

	public JLabel addIconLabel(String text, Icon icon)
	{
		return(place(new JLabel(text, icon, JLabel.LEADING)));
	}

	public void addComponent(Component component)
	{
		// Added as given, without the left alignment that place sets.
		add(component);
	}

	public void addAll(Component[] components)
	{
		for (int i = 0; i < components.length; i++)
		{
			add(components[i]);
		}
	}

	private <T extends JComponent> T place(T component)
	{
		component.setAlignmentX(LEFT_ALIGNMENT);
		add(component);
		return(component);
	}
}
