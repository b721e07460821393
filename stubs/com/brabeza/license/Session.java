/*
 * Stand-in for the sign-in service, which can't be had: the session is the local user's,
 * its account named after the user the program runs as.
 */
package com.brabeza.license;

public class Session
{
	private static final Session current = new Session(new Account(ProcessHandle.current().info().user().orElse("local")));

	private final Account account;

	private Session(Account account)
	{
		this.account = account;
	}

	public static Session current()
	{
		return current;
	}

	public Account getAccount()
	{
		return account;
	}

	public static class Account
	{
		private final String id;

		Account(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}
	}
}
