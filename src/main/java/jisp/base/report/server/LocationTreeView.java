/*
 * Turns a flat list of location rows into a depth-first, indented tree of LocationTreeViewInfo
 * entries for a report page. Each row is a Vector holding the name at index 0, the location id at
 * 1, the invoice count at 2, the parent id at 3 and the type at 4. populateData starts from the
 * rows whose id is the root id and recurses into children matched by parent id. Each entry's image
 * tag is one indent image per ancestor plus a join or end image for itself. The output list, the
 * image string and the level counter are instance fields that all helpers share, so calls on one
 * instance build on each other's state.
 */
package jisp.base.report.server;

import java.util.Iterator;
import java.util.Vector;

/**
 * LocationTreeView class implements Location hierarchy tree for report view.
 */
public class LocationTreeView {

    /**
     * Filled in visiting order and never cleared, so a second populateData call on the same
     * instance appends to the first result; getParentId searches it for parents already placed.
     */
    private Vector m_vLocationwiseInvoiceCountInfo = new Vector();
    /**
     * Scratch string that getSpaceString empties, getParentSpace builds up and getBaseSpaceString
     * either replaces or returns unchanged, so its value between these calls matters.
     */
    private String m_strImageSpace = null;
    /**
     * Marks a row as a tree root; it is compared ignoring case everywhere.
     */
    private final String m_strRootLocationId = "L00000";
    /**
     * Starts at -1 so each outer populateData call raises it to 0 and reads roots instead of
     * children.
     */
    private int levelCount = -1;
    private Vector m_vInvoiceCountLocationwise = null;

    /**
     * Picks the connector image, where size is the index of the last sibling: with three siblings
     * (size 2), indexes 0 and 1 get the join image and index 2 gets the end image. At level 0 it
     * returns the field untouched, which is the prefix just computed, so root entries get no
     * connector.
     */
    private String getBaseSpaceString(int nLevel, int nbr, int size) {
        if (nLevel > 0 && nbr != size)
            m_strImageSpace = "<IMG SRC=../images/join.gif HEIGHT=16 WIDTH=16 >";
        else if (nLevel > 0 && nbr == size)
            m_strImageSpace = "<IMG SRC=../images/endvertical.gif HEIGHT=16 WIDTH=16 >";
        return m_strImageSpace;
    }

    /**
     * Keeps rows whose parent id at index 3 equals strParentID, ignoring case, and never adds a
     * root-id row as anyone's child. It returns null rather than an empty Vector, which
     * populateData treats as a leaf.
     */
    private Vector getChildren(Vector vParent, String strParentID) {

        int nCount = 0;
        String strInner = null;
        Vector vChilds = new Vector();
        Vector vInner = null;
        for (int i = 0; i < vParent.size(); i++) {
            String strID = String.valueOf(((Vector) vParent.elementAt(i)).elementAt(3));
            String strTempMainID = ((Vector) vParent.elementAt(i)).elementAt(1).toString();
            if (strParentID.equalsIgnoreCase(strID)
                    && !strTempMainID.equalsIgnoreCase(m_strRootLocationId)) {
                vChilds.addElement(vParent.elementAt(i));
                nCount++;
            }
        }
        if (nCount > 0)
            return vChilds;
        else
            return null;
    }

    /**
     * Finds the first row with the given id and reads its parent id, then returns the entry
     * already built for that parent. It returns null if either is missing, and it relies on
     * populateData adding a parent before its children.
     */
    private LocationTreeViewInfo getParentId(Vector vParent, String strTopLocationID) {

        LocationTreeViewInfo locwiseCountInfo = null;
        String strParentLocationID = null;

        for (Iterator itLocationInfo = vParent.iterator(); itLocationInfo.hasNext();) {

            locwiseCountInfo = null;
            Vector vTopLocationInfo = (Vector) itLocationInfo.next();
            if (vTopLocationInfo == null)
                continue;
            String strTempLocID = (String) vTopLocationInfo.elementAt(1);

            if (strTempLocID != null && strTempLocID.equalsIgnoreCase(strTopLocationID)) {
                strParentLocationID = (String) vTopLocationInfo.elementAt(3);
                break;
            }
        }

        if (strParentLocationID != null) {
            for (Iterator iter = m_vLocationwiseInvoiceCountInfo.iterator(); iter.hasNext();) {

                LocationTreeViewInfo candidateInfo = (LocationTreeViewInfo) iter.next();
                if (candidateInfo.getLocationID().equalsIgnoreCase(strParentLocationID))
                    return candidateInfo;
            }
        }
        return locwiseCountInfo;

    }

    /**
     * Recurses up through the ancestors; each one adds a blank image if it was last among its
     * siblings, else a vertical line. Example with single root R, children A and B, and A's child
     * A1: A gets blank, and A1 gets blank then a vertical line because A is not last. Recursion
     * stops at the root id, or where no parent entry exists, returning the field that
     * getSpaceString emptied.
     */
    private String getParentSpace(Vector vTopLocationWiseInvoiceCount, String strLocationID) {

        if (vTopLocationWiseInvoiceCount != null) {
            if (strLocationID.equalsIgnoreCase(m_strRootLocationId))
                return m_strImageSpace;

            String strInnerImageSpace = null;

            LocationTreeViewInfo parentLocationInfo = getParentId(vTopLocationWiseInvoiceCount,
                    strLocationID);
            if (parentLocationInfo != null) {
                if (parentLocationInfo.isLastItemAtLevel())
                    strInnerImageSpace = "<IMG SRC=../images/blankspace.gif HEIGHT=16 WIDTH=16>";
                else
                    strInnerImageSpace = "<IMG SRC=../images/verticalline.gif  HEIGHT=16 WIDTH=16>";

                // The recursive call must finish before the append so that higher ancestors come
                // first; it overwrites the field, which this assignment then replaces with the
                // longer prefix.
                m_strImageSpace = new StringBuffer().append(
                        getParentSpace(vTopLocationWiseInvoiceCount, parentLocationInfo
                                .getLocationID())).append(strInnerImageSpace).toString();
            }
        }
        return m_strImageSpace;
    }

    /**
     * Like getChildren, but keeps rows whose own id is the root id; it returns null when there are
     * none, and populateData then returns the list unchanged.
     */
    private Vector getRoot(Vector vObj) {

        int nCount = 0;
        String strMainID = null;
        Vector vectChilds = new Vector();
        for (int i = 0; i < vObj.size(); i++) {
            strMainID = ((Vector) vObj.elementAt(i)).elementAt(1).toString();
            if (strMainID.equalsIgnoreCase(m_strRootLocationId)) {
                vectChilds.addElement(vObj.elementAt(i));
                nCount++;
            }
        }
        if (nCount > 0)
            return vectChilds;
        else
            return null;
    }

    private String getSpaceString(Vector vTemp, String strMainId) {

        // Emptied first so the recursion in getParentSpace ends on an empty prefix instead of the
        // previous entry's tag.
        m_strImageSpace = "";
        m_strImageSpace = getParentSpace(vTemp, strMainId);
        return m_strImageSpace;
    }

    /**
     * Handles one level per call and recurses into each child before moving to the next sibling,
     * so each parent is followed by its whole subtree. The outermost call ignores strMainID and
     * reads the root rows.
     */
    public Vector populateData(Vector vTopLocationInfo, String strMainID) {

        LocationTreeViewInfo locationwiseCountInfo = null;

        levelCount++;
        int count = 0;
        String strId = null;
        Vector vChildren = null;
        if (levelCount > 0)
            vChildren = getChildren(vTopLocationInfo, strMainID);
        else
            // level 0 starts from the root locations
            vChildren = getRoot(vTopLocationInfo);
        if (vChildren != null && vChildren.size() > 0) {
            count = vChildren.size();

            for (int i = 0; i < count; i++) {
                Vector vInner = null;
                locationwiseCountInfo = new LocationTreeViewInfo();
                // Only the last sibling is flagged; getParentSpace reads this flag on parents to
                // choose a blank or vertical-line indent for descendants.
                if (count - 1 == i) {
                    locationwiseCountInfo.setLastItemAtLevel(true);
                } else
                    locationwiseCountInfo.setLastItemAtLevel(false);

                vInner = (Vector) vChildren.elementAt(i);
                locationwiseCountInfo.setLocationParentID((String) vInner.elementAt(3));

                locationwiseCountInfo.setLocationType((String) vInner.elementAt(4));
                locationwiseCountInfo.setLocationID((String) vInner.elementAt(1));
                locationwiseCountInfo.setLocationName(String.valueOf(vInner.elementAt(0)));
                locationwiseCountInfo.setLocationwiseInvoiceCount(((Number) vInner.elementAt(2))
                        .intValue());
                String strLocationID = locationwiseCountInfo.getLocationID();
                // The prefix is built from ancestors already in the output list, so the parents
                // must have been added first; count - 1 is passed as the last sibling's index.
                String strLeftSpace = getSpaceString(vTopLocationInfo, strLocationID);
                locationwiseCountInfo.setImageTag(new StringBuffer().append(strLeftSpace).append(
                        getBaseSpaceString(levelCount, i, (count - 1))).toString());
                m_vLocationwiseInvoiceCountInfo.addElement(locationwiseCountInfo);

                strId = ((Vector) vChildren.elementAt(i)).elementAt(1).toString();
                // The recursive call raises levelCount and lowers it again before it returns.
                populateData(vTopLocationInfo, strId);
            }
        }
        // Back to the caller's level, so a later call on this instance starts from the roots again.
        levelCount--;
        return m_vLocationwiseInvoiceCountInfo;
    }
}
