package com.brabeza.license;

/**
 * A change of the filter made by the user of an account.
 */
public class FilterEvent
{
	private final String accountId;
	private final FilterState state;

	public FilterEvent(String accountId, FilterState state)
	{
		this.accountId = accountId;
		this.state = state;
	}

	@Override
	public String toString()
	{
		return accountId + ' ' + state.getValues();
	}
}
