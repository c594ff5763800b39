/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.display;

import javax.swing.JFrame;

public class OSPFrame extends JFrame {
   // In applet mode, closing a window never ends the program.
   public static boolean appletMode = false;
}
