package com.brabeza.license;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel of the given size laying its components along an axis (a BoxLayout axis), a gap between them.
 */
public class SettingsPanel extends JPanel
{
	private final int axis;
	private final int gap;

	public SettingsPanel(Dimension size, int axis, int gap)
	{
		this.axis = axis;
		this.gap = gap;
		setLayout(new BoxLayout(this, axis));
		setPreferredSize(size);
		setMaximumSize(size);
	}

	/** Adds a component, set off by the gap from the one before */
	@Override
	public Component add(Component c)
	{
		if (getComponentCount() > 0)
			super.add(Box.createRigidArea(axis % 2 == 0 ? new Dimension(gap, 0) : new Dimension(0, gap)));
		return super.add(c);
	}

	/** Adds a filler (glue or a strut) as it is */
	public void addFiller(Component filler)
	{
		super.add(filler);
	}
}
