/*
 * Subclass of JISPRMIClient whose constructors and five public getters each pass straight to the
 * superclass, adding no behaviour; the readers, handler and manager returned are the ones the
 * superclass returns.
 */
package jisp.base.report.server;

import registration.client.JISPRMIClient;
import registration.server.ClientHandler;
import registration.server.Reader;
import registration.server.ServerManager;

public class ReportJISPRMIClient extends JISPRMIClient {

  public ReportJISPRMIClient() {
     super();
  }

  public ReportJISPRMIClient(String args) {
     super(args);
  }

  public Reader getBillingReader()
  {
     return super.getBillingReader();
  }
  
  public ClientHandler getClientHandler() {
     return super.getClientHandler();
  }

  public Reader getDirectorReader() {
     return super.getDirectorReader();
  }

  public Reader getRadiusLogReader() {
     return super.getRadiusLogReader();
  }
  
  public ServerManager getServerManager() {
     return super.getServerManager();
  }
  
}
