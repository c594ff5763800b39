/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs;

public interface Model {
   View getView();
   Simulation getSimulation();
   void reset();
   void initialize();
   void step();
   void update();
}
