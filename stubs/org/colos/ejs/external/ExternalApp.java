/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.colos.ejs.external;

public interface ExternalApp {
}
