package com.brabeza.license;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.brabeza.DateRange;
import com.brabeza.FilterOps;

/**
 * A copy of the filter tool bar's values (one a box, in FilterField order) under a label.
 */
public class FilterState
{
	private String label;
	private ArrayList<String> values;

	public FilterState(String label, ArrayList<String> values)
	{
		this.label = label;
		setValues(values);
	}

	public String getLabel()
	{
		return label;
	}

	public List<String> getLabels()
	{
		return Collections.singletonList(label);
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setValues(ArrayList<String> values)
	{
		this.values = new ArrayList<String>(values);
	}

	public ArrayList<String> getValues()
	{
		return values;
	}

	/** Whether no box narrows the entries: every value is the any-value range */
	public boolean isEmpty()
	{
		String any = String.valueOf(new DateRange(0, FilterOps.IS_ANY_VALUE, null, null, true));
		for (String value : values)
			if (!value.equals(any))
				return false;
		return true;
	}
}
