/*
 * Shows rate groups for a service. Without a rateGroupId parameter it forwards a list of ID/name
 * pairs, ordered by name, to the rate group form. With one, it loads that group, resolves its
 * billing cycle name and forwards to the service's detail page. The service comes from the
 * RateGroupServiceID parameter or else the context's serviceName, and selects both the detail JSP
 * and the helper, each with a default. The report context must also implement IJISPContext,
 * IServerContext and IWebContext, since it is cast to each.
 */
package jisp.base.report.server;

import eleclipse.util.db.AbstractDataObjectHelper;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jisp.base.BillingCycleInfo;
import jisp.base.IJISPContext;
import jisp.base.IJISPService;
import jisp.base.RateGroupInfo;
import jisp.base.server.BillingCycleDataProvider;
import jisp.base.server.IServerContext;
import jisp.base.server.IServerObjectProvider;
import jisp.base.server.RateGroupHelper;
import jisp.base.web.server.IWebContext;

public class RateGroupServlet extends JISPServlet {

	public void doAction( IReportContext objReportContext, HttpServletRequest request ) throws ServletException, IOException {
		AbstractDataObjectHelper objRateGroupHelper = null;
		String strPage = "/jsp/RateGroupDetails.jsp";
		String strServiceID = "S00";
		String strServiceID1 = request.getParameter("RateGroupServiceID");
		if (strServiceID1 == null) {
			strServiceID1 = (String) objReportContext.getValue("serviceName");
		}

		// If no service is found anywhere, the default details page and default helper are kept.
		if (strServiceID1 != null) {
			IReportProvider objRateGroupProvider = ((IReportProvider) objReportContext.getWebProviderByID(strServiceID1));
			if (objRateGroupProvider != null)
				strPage = objRateGroupProvider.getRateGroupJSP();

			IJISPService objJISPService = ((IJISPContext) objReportContext).getLoadedServiceById(strServiceID1);
			if (objJISPService != null) {
				IServerObjectProvider objServerObjectProvider = ((IServerContext) objReportContext).getServerObjectProvider(objJISPService.getServiceKey());
				if (objServerObjectProvider != null) {
					objRateGroupHelper = objServerObjectProvider.getRateGroupHelper(objReportContext);
				}
			}
		}

		// Falls back to the generic RateGroupHelper when the service has no provider or the
		// provider yields no helper.
		if (objRateGroupHelper == null) {
			objRateGroupHelper = new RateGroupHelper(objReportContext);
		}

		Collection collVal = null;
		Collection vecVal = null;

		String strRateGroupID = request.getParameter("rateGroupId");
		Boolean flushValue = new Boolean(false);

		if (strRateGroupID == null) {
			// This branch casts the helper to RateGroupHelper, so a provider-supplied helper must
			// be of that type here.
			collVal = ((RateGroupHelper) objRateGroupHelper).getRateGroupCollectionOrderByName();
			vecVal = new Vector();

			RateGroupInfo objRateGroupInfo = null;

			for (Iterator iterColl = collVal.iterator(); iterColl.hasNext();) {
				objRateGroupInfo = (RateGroupInfo) iterColl.next();

				// Each row is a two-element list: ID, then name.
				Collection rateGroupItem = new Vector();

				rateGroupItem.add(objRateGroupInfo.getRateGroupID());
				rateGroupItem.add(objRateGroupInfo.getRateGroupName());
				vecVal.add(rateGroupItem);
			}

			request.setAttribute("path", ((IWebContext) objReportContext).getAbsoluteServletPath("RateGroupServlet", request));
			request.setAttribute("invoiceFlag", flushValue);
			request.setAttribute("rateGroupInfoVector", vecVal);
			super.doForward(request, objReportContext, "/jsp/RateGroupForm.jsp");
			return;
		} else {
			Collection collTmp = new Vector();
			collTmp.add(strRateGroupID);
			// The lookup takes a collection, so the single ID is wrapped in one; only the first
			// result is used below.
			collVal = objRateGroupHelper.getCollectionByID(collTmp);

			if (collVal != null && !collVal.isEmpty()) {
				Iterator iter = collVal.iterator();

				RateGroupInfo objRateGroupInfo = (RateGroupInfo) iter.next();

				String strBillingCycleID = objRateGroupInfo.getBillingCycleID();
				BillingCycleDataProvider objBillingCycleDataProvider = new BillingCycleDataProvider(objReportContext);
				BillingCycleInfo billingCycleInfo = objBillingCycleDataProvider.getBillingCycleInfo(strBillingCycleID);

				if (billingCycleInfo != null) {
					strBillingCycleID = billingCycleInfo.getBillingCycleName();
				} else {
					// If no cycle is found, the raw billing cycle ID is shown in place of its
					// name; if no rate group is found, billingcyclename is not set at all.
					strBillingCycleID = objRateGroupInfo.getBillingCycleID();
				}
				request.setAttribute("billingcyclename", strBillingCycleID);

			}

			Boolean flushV = new Boolean(true);
			request.setAttribute("rateGroupDetailInfoVector", collVal);
			request.setAttribute("flushV", flushV);
			super.doForward(request, objReportContext, strPage);
			return;
		}

	}

}
