package jisp.base.report.server;

import java.io.Serializable;

/**
 * LocationTreeViewInfo class to store Location hierarchy tree for report view.
 */
public class LocationTreeViewInfo implements Serializable {
    /**
     * If location is last location of hierarchy at lower levels then value is true else false
     */
    private boolean m_bLastLevel;

    /**
     * String having location id of location as given in location table
     */
    private String m_strLocationID;

    /**
     * location name of location as provided by user.
     */
    private String m_strLocationName;

    /**
     * parent id of location as provided by user.
     */
    private String m_strLocationParentID;
    /**
     * Location type as read from column 4 of the source row.
     */
    private String m_strLocationType;

    /**
     * contains invoice count for particular location
     */
    private int m_nLocationInvoiceCount;

    /*
     * to store image /icon/ space to display location as tree
     */
    private String m_strImageTag;

    /**
     * returns image url for loc table
     *
     * @return String
     */
    public String getImageTag() {
        // Holds the concatenated IMG tags that indent this row.
        return m_strImageTag;
    }

    /**
     * gets location id of location
     *
     * @return String
     *
     */
    public String getLocationID() {
        return m_strLocationID;
    }

    /**
     * gets location name of location as give by user
     *
     * @return String
     *
     */
    public String getLocationName() {
        return m_strLocationName;
    }

    /**
     * return parent id of location whose id is given in location table
     *
     * @return String
     */
    public String getLocationParentID() {
        return m_strLocationParentID;
    }

    /**
     * returns location type of perticular location from loc table
     *
     * @return String
     */
    public String getLocationType() {
        return m_strLocationType;
    }

    /**
     * returns invoice count for partcular location
     *
     * @return int
     *
     */
    public int getLocationwiseInvoiceCount() {
        return m_nLocationInvoiceCount;
    }

    /**
     * returns whether such type of structured is the last element at particular level
     *
     * @return boolean
     *
     */
    public boolean isLastItemAtLevel() {
        // True only for the last child of its parent; LocationTreeView uses it to choose blank
        // space over a vertical line for descendants.
        return m_bLastLevel;
    }

    /**
     * set url of icon of locaton from loc table
     *
     * @param strImageTag
     *
     */
    public void setImageTag(String strImageTag) {
        m_strImageTag = strImageTag;
    }

    /**
     * set boolean value depending upon whether such type of structure is the last structure
     *
     * @param isLastLevel
     */
    public void setLastItemAtLevel(boolean isLastLevel) {

        m_bLastLevel = isLastLevel;
    }

    /**
     * sets location id of location from loc table
     *
     * @param strLocationID
     */
    public void setLocationID(String strLocationID) {

        m_strLocationID = strLocationID;
    }

    /**
     * set location name of location that provided by user frm loc table
     *
     * @param strLocationName
     */
    public void setLocationName(String strLocationName) {

        m_strLocationName = strLocationName;
    }

    /**
     * set parent id of location from location table
     *
     * @param strLocationParentID
     */
    public void setLocationParentID(String strLocationParentID) {

        m_strLocationParentID = strLocationParentID;
    }

    /**
     * set location type id of location from loc table
     *
     * @param s
     */
    public void setLocationType(String s) {
        m_strLocationType = s;
    }

    /**
     * set location invoice count for particular location.
     *
     * @param nInvoiceCount
     */
    public void setLocationwiseInvoiceCount(int nInvoiceCount) {

        m_nLocationInvoiceCount = nInvoiceCount;

    }

    /**
     * to test data
     *
     */
    public String toString() {
        StringBuffer retBuffer = new StringBuffer();

        retBuffer.append(super.toString());
        retBuffer.append(new StringBuffer().append(" location id :").append(getLocationID())
                .append("   parent locid").append(getLocationParentID()).append(" location name  ")
                .append(getLocationName()).toString());

        return retBuffer.toString();
    }
}
