// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

import java.util.Collection;

public abstract class AbstractDataObjectHelper
{
	/** The data objects whose ids are in ids. */
	public abstract Collection getCollectionByID(Collection ids);
}
