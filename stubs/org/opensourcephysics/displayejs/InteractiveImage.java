/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import org.opensourcephysics.display.InteractivePanel;

// The image drawn over its sizex by sizey box centred on (x, y).
public class InteractiveImage extends InteractiveElement {
   public Image image = null;

   public void draw(InteractivePanel panel, Graphics2D g) {
      Rectangle box = box(panel);
      if(image != null)
         g.drawImage(image, box.x, box.y, box.width, box.height, panel);
   }
}
