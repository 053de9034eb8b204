/*
 * Keeps contacts in a single SQLite table of id, name and phone number. addContact inserts one row
 * at a time, and getAllContacts reads every row back into Contact objects.
 */
package braverix.health.instantheartrate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContactDatabaseHelper extends SQLiteOpenHelper {

	public ContactDatabaseHelper(Context context) {
		
		// The database name and schema version 1 are fixed here. Raising the version makes
		// onUpgrade run on existing installs.
		super(context, "contactsManager", null, 1);

	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

		String CREATE_CONTACTS_TABLE = "CREATE TABLE contacts" + "(id INTEGER PRIMARY KEY,"
				+ "name TEXT,phone_number TEXT)";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// An upgrade drops the table and recreates it empty, so any stored contacts are lost.
		db.execSQL("DROP TABLE IF EXISTS contacts");
		onCreate(db);
	}

	public final List<Contact> getAllContacts() {

		List<Contact> contactList = new ArrayList<>();
		String selectQuery = "SELECT  * FROM contacts";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// On an empty table moveToFirst returns false, and the method returns an empty list.
		if (cursor.moveToFirst()) {
			do {
				Contact contact = new Contact();
				// Column order follows the CREATE statement, so index 0 is id, 1 is name and 2 is
				// phone_number.
				contact.contactId = Integer.parseInt(cursor.getString(0));
				contact.name = cursor.getString(1);
				contact.phoneNumber = cursor.getString(2);
				contactList.add(contact);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return contactList;
	}

	/**
	 * No id is written here. SQLite fills the INTEGER PRIMARY KEY column itself.
	 */
	final void addContact(Contact contact) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", contact.name);
		values.put("phone_number", contact.phoneNumber);
		db.insert("contacts", null, values);
		db.close();
	}

} // END-> Contact Database Class
