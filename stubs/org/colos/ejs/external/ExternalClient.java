/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.colos.ejs.external;

public interface ExternalClient {
   String _externalInitCommand(String command);
   void _externalSetValues(boolean any, ExternalApp externalApp);
   void _externalGetValues(boolean any, ExternalApp externalApp);
   void _externalGetValuesAndUpdate(boolean any, ExternalApp externalApp);
}
