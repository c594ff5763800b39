/* Plain stand-in for the external-program handler: the external programs are host programs that are
   not here, so this handler never has one to reset, quit or restart. */
package org.colos.ejs.external;

public class ExternalAppsHandler {
   public ExternalAppsHandler(ExternalClient client) {
   }

   public void reset() {
   }

   public void quit() {
   }

   public void resetIC() {
   }
}
