/*
 * Holds one contact row: its database id, name and phone number.
 */
package braverix.health.instantheartrate;

public final class Contact {

	int      contactId;
	String   name;
	String   phoneNumber;
	
	public Contact()
	{
		
	}
	
	/**
	 * Leaves contactId unset, because the database assigns it on insert.
	 */
	public Contact(String name, String phoneNumber) {
		
		this.name = name;
		this.phoneNumber = phoneNumber;
	}

} // Contact Class End
