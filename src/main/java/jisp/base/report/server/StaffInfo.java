package jisp.base.report.server;

import eleclipse.util.db.Reader;
import eleclipse.util.db.RemoteReader;
import eleclipse.util.location.LocationInfo;
import eleclipse.util.location.LocationInfoProvider;
import eleclipse.util.location.LocationInfoProviderFactory;
import eleclipse.util.logininfo.LoggedInStaffInfo;
import eleclipse.util.logininfo.StaffInfoProviderFactory;

import java.util.Vector;

public class StaffInfo 
{

		private LoggedInStaffInfo staffInfo = null;

		/*
		* Constructor
		*
		* @param RemoteReader to connect to the billing db.
		* @param String Login Id.
		*/
		public StaffInfo(RemoteReader db, String loginId)
		{
           // Looks up the login details once, here; every getter below reads this same object, so
           // later changes by the provider are not seen unless setSelectedLocationId is called on
           // it.
           this.staffInfo = StaffInfoProviderFactory.getJISPStaffInfoProvider(db).getLoginInfo(loginId);
           
		}

		/*
		* Constructor
		*
		* @param QueryExecuter
		* @param String Login Id.
		**/
		public StaffInfo(QueryExecuter queryExecuter, String loginId)
		{
           this(queryExecuter.getBillingReader(), loginId);
		}

		/*
		* Returns all the Child Locations of a particular location.
		* Includes the location.
		*
		* @param String location id.
		*/
		public Vector getAllChildLocations(String locationid)
		{
			// This opens its own QueryExecuter and billing reader, not the reader passed to the
			// constructor.
			QueryExecuter queryExecuter = new QueryExecuter();

			Reader billingReader = queryExecuter.getBillingReader();

			LocationInfo locInfo = null;
			LocationInfo childLoc = null;

			// Creating Location Info Provider.
			LocationInfoProvider infoProvider = null;
			infoProvider = LocationInfoProviderFactory.getJISPLocationInfoProvider(billingReader);
	
			Vector vlocations = new Vector();
			Vector childLoc_vec = null;
			String childLoc_id = new String();

			locInfo = infoProvider.getLocationInfo(locationid);

			// The requested location always comes first in the result, followed by its children in
			// the order the provider lists them.
			vlocations.addElement(locInfo.getLocationData());
			
			// The child list holds location id strings and can include the parent's own id.
			childLoc_vec = locInfo.getAllChildLocations(locInfo);								

			for (int b = 0; b < childLoc_vec.size() ; b++) 
			{

				childLoc_id = (String) childLoc_vec.elementAt(b);							

				// Skips the parent's own id so it is not added a second time after the location itself.
				if ( !childLoc_id.equals(locationid) ) 
				{
					childLoc = infoProvider.getLocationInfo(childLoc_id);

					vlocations.addElement( childLoc.getLocationData() );
				}				
			}

			return vlocations;
		}

		/*
		* Returns all the available locations as a vector.
		* If boolean is true then Available locations else selected locations.
		* Includes child locations.
		*
		* @param boolean
		* @return Vector - {LocationData}
		*/
		public Vector getAvailableLocationByName(boolean boolAvLoc)
		{
			// This opens its own QueryExecuter, as getAllChildLocations does, rather than using
			// the constructor's reader.
			QueryExecuter queryExecuter = new QueryExecuter();
			Reader billingReader = queryExecuter.getBillingReader();

			String[] locations = null;
			
			// true reads the available location ids and false reads the selected ones. Both come
			// from the cached login info.
			if ( boolAvLoc )
			{
			  locations = this.getAvailableLocationId(); 
			}
			else
			{
			  locations = this.getSelectedLocationId(); 
			}
			

			LocationInfo locInfo = null;
			LocationInfo childLoc = null;

			// Creating Location Info Provider.
			LocationInfoProvider infoProvider = null;
			infoProvider = LocationInfoProviderFactory.getJISPLocationInfoProvider(billingReader);

			Vector vlocations = new Vector();
			Vector childLoc_vec = null;
			String childLoc_id = null;

			// Each root location is followed by its children. There is no check across roots, so a
			// child shared by two roots is added twice. A null id array throws
			// NullPointerException here.
			for (int a = 0; a < locations.length; a++) 
			{
				locInfo = infoProvider.getLocationInfo(locations[a]);

				vlocations.addElement(locInfo.getLocationData());
				
				childLoc_vec = locInfo.getAllChildLocations(locInfo);								

				for (int b = 0; b < childLoc_vec.size() ; b++) 
				{

					childLoc_id = (String) childLoc_vec.elementAt(b);					
					
					// Only the root's own id is skipped, not ids already added for an earlier
					// root.
					if ( !childLoc_id.equals(locations[a]) ) 
					{
						childLoc = infoProvider.getLocationInfo(childLoc_id);

						vlocations.addElement( childLoc.getLocationData() );
					}
				}

			}

			return vlocations;
		}

		/*
		* Returns all the available locations as an array.
		*/
		public String[] getAvailableLocationId()
		{
			return staffInfo.getAvailableLocationId();
		}

		/*
		* Returns the partial db query item in the case of filtering down.
		*/
		public String getDownFilterQueryString()
		{
			return staffInfo.getDownFilterQueryString();
		}

		/*
		* Returns the partial db query item in the case of filtering down
		* but only for specific fields for example billingentityid =
		*
		* @param String fieldname
		*/
		public String getDownFilterQueryString(String fieldName)
		{
			return staffInfo.getDownFilterQueryString(fieldName);
		}

		/*
		* Returns all the locations which are below the currently
		* selected locations.
		*/
		public String[] getDownLocationId()
		{
			return staffInfo.getDownLocationId();
		}

		/*
		* Returns the first name of the logged-in staff member.
		*/
		public String getFirstName()
		{
			return staffInfo.getFirstName();
		}

		/*
		* Returns the last name of the logged-in staff member.
		*/
		public String getLastName()
		{
			return staffInfo.getLastName();
		}

		public Object getOtherInfo()
		{
			return staffInfo.getOtherInfo();
		}

		/*
		* Returns the Security Level of the logged-in staff member.
		*/
		public String getSecurityLevel()
		{
			return staffInfo.getSecurityLevel();
		}

		/*
		* Returns all the location which have been selected by
		* the user.
		*
		* @param None
		* @return Array of String location ids.
		*/
		public String[] getSelectedLocationId()
		{
			return staffInfo.getSelectedLocationId();
		}

		/*
		* Returns the partial db query item in the case of filtering up.
		*/
		public String getUpFilterQueryString()
		{
			return staffInfo.getUpFilterQueryString();
		}

		/*
		* Returns the partial db query item in the case of filtering up
		* but only for specific fields for example billingentityid =
		*
		* @param String fieldname
		*/
		public String getUpFilterQueryString(String fieldName)
		{
			return staffInfo.getUpFilterQueryString(fieldName);
		}

		/*
		* Returns all the locations which are above the currently
		* selected locations.
		*/
		public String[] getUpLocationId()
		{
			return staffInfo.getUpLocationId();
		}

		/*
		* Returns the locations which can be updated by the
		* underlying user.
		*/
		public String getUpdateLocationId()
		{
			return staffInfo.getUpdateLocationId();
		}

		/*
		* Returns value of isDistributedLoaded
		*
		* @return Boolean
		*/
		public Boolean isDistributedLoaded()
		{
			// Reads static factory state; the answer is the same for every StaffInfo instance.
			return StaffInfoProviderFactory.isDistributedJISPLoaded();
		}

		/*
		* Sets the selected location id.
		*
		* @param String[] of location Ids.
		*/
		public void setSelectedLocationId(String[] locations)
		{
			// Changes what getSelectedLocationId and getAvailableLocationByName(false) return from
			// now on.
			staffInfo.setSelectedLocationId(locations);
		}
	}
