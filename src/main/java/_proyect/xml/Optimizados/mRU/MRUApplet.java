/*
 * Starts the MRU model inside an applet, either with no window or with the window named "Ventana"
 * captured when a parent frame exists, and routes reset, initialize and stop to the model.
 */
package _proyect.xml.Optimizados.mRU;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

public class MRUApplet extends LauncherApplet {
   private Component mainComponent = null;

   static {
      // Set at class load, before any applet or frame is created.
      OSPFrame.appletMode = true;
   }

   public void init() {
      super.init();
      MRU.__theMainApplet = this;
      // Without a parent Frame, the model gets no window name or frame, so mainComponent stays
      // null and that null becomes the parent component.
      if(getParentFrame() == null || !(getParentFrame() instanceof Frame)) {
	 _model = new MRU(null, null, getCodeBase(), this, null, true);
	 _simulation = _model.getSimulation();
	 _view = _model.getView();
      } else {
	 _model = new MRU("Ventana", getParentFrame(), getCodeBase(), this, null, true);
	 _simulation = _model.getSimulation();
	 _view = _model.getView();
	 mainComponent = captureWindow(_model.getView(), "Ventana");
      }
      _simulation.setParentComponent(mainComponent);
      _simulation.initEmersion();
   }

   public Component _getMainComponent() {
      return mainComponent;
   }

   public void _reset() {
      ((MRU)_model)._reset();
   }

   public void _initialize() {
      ((MRU)_model)._initialize();
   }

   public void stop() {
      ((MRU)_model)._onExit();
   }
}
