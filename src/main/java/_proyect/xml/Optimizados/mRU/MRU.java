/*
 * Holds the state and rules of a motion at constant velocity along one axis and connects them to
 * the Ejs runtime. The constructor builds an MRUSimulation, which creates the view and links both
 * back into this object. After that, most underscore methods forward to _simulation, _view or the
 * external-apps handler. Per-frame work enters through step(), which advances t and y by dt until
 * y leaves the open range (-5, ymax), then pauses and sets fin. The _method_for_* callbacks read
 * and change the same public fields that reset() and initialize() restore.
 */
package _proyect.xml.Optimizados.mRU;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.tools.ResourceLoader;

public class MRU implements Model, ExternalClient {
   public MRUSimulation _simulation = null;
   public MRUView _view = null;
   public MRU _model = this;
   private String[] __theArguments = null;
   /**
    * Static, so all instances share it; MRUApplet.init stores its applet here, while the
    * per-instance __theApplet is what _isApplet and _getParameter consult.
    */
   static LauncherApplet __theMainApplet = null;
   private LauncherApplet __theApplet = null;
   /**
    * When not null, it runs after every _reset with 0 and this as arguments; nothing here assigns
    * it.
    */
   public MethodWithOneParameter __initMethod = null;

   public static void main(String[] args) {
      new MRU(args);
   }

   public MRU() {
      // No window name, frame, codebase, applet or arguments, and firstTime false, which changes
      // the order in which MRUSimulation turns off autoplay and resets.
      this(null, null, null, null, null, false);
   }

   public MRU(String[] args) {
      this(null, null, null, null, args, true);
   }

   public MRU(String windowName, Frame frame, URL codebase, LauncherApplet launcherApplet, String[] args, boolean firstTime) {
      __theArguments = args;
      __theApplet = launcherApplet;
      NumberFormat numberformat = NumberFormat.getInstance();
      if(numberformat instanceof DecimalFormat)
	 ((DecimalFormat)numberformat).getDecimalFormatSymbols().setDecimalSeparator('.');
      // MRUSimulation's constructor already sets _simulation and _view on this object; the next
      // line re-reads the view through getView and casts it.
      _simulation = new MRUSimulation(this, windowName, frame, codebase, firstTime);
      _view = (MRUView)_simulation.getView();
      // Arguments are processed only after model, simulation and view all exist.
      _simulation.processArguments(args);
   }

   public View getView() {
      return _view;
   }

   public Simulation getSimulation() {
      return _simulation;
   }

   public LauncherApplet _getApplet() {
      return __theApplet;
   }

   public void _play() {
      _simulation.play();
   }

   public void _pause() {
      _simulation.pause();
   }

   public void _step() {
      _simulation.step();
   }

   public void _setFPS(int fps) {
      _simulation.setFPS(fps);
   }

   public void _setDelay(int delay) {
      _simulation.setDelay(delay);
   }

   public void _setStepsPerDisplay(int steps) {
      _simulation.setStepsPerDisplay(steps);
   }

   public void _setUpdateView(boolean update) {
      _simulation.setUpdateView(update);
   }

   public void _reset() {
      // External apps are reset first, then the simulation, and the optional __initMethod runs
      // last.
      _external.reset();
      _simulation.reset();
      if(__initMethod != null)
	 __initMethod.invoke(0, this);
   }

   public void _initialize() {
      // Unlike _reset, this does not call __initMethod.
      _external.reset();
      _simulation.initialize();
   }

   public void _alert(String element, String title, String message) {
      // With a view, the dialog is placed relative to the named view element; otherwise it is
      // placed relative to the simulation's parent component.
      if(_view != null)
	 JOptionPane.showMessageDialog(_view.getVisual(element), message, title, JOptionPane.INFORMATION_MESSAGE);
      else
	 JOptionPane.showMessageDialog(_simulation.getParentComponent(), message, title, JOptionPane.INFORMATION_MESSAGE);
   }

   public void _print(String text) {
      if(_view != null)
	 _view.print(text);
      else
	 System.out.print(text);
   }

   public void _println(String text) {
      if(_view != null)
	 _view.println(text);
      else
	 System.out.println(text);
   }

   public void _println() {
      if(_view != null)
	 _view.println();
      else
	 System.out.println();
   }

   public void _clearMessages() {
      if(_view != null)
	 _view.clearMessages();
   }

   public String _format(double value, String pattern) {
      // Builds a new DecimalFormat on each call; pattern "0.00" turns 2.5 into 2.50 where the
      // default locale uses a point as separator.
      return new DecimalFormat(pattern).format(value);
   }

   public String _getParameter(String name) {
      // Applet parameters take precedence; command-line arguments are searched only when there is
      // no applet.
      if(__theApplet != null)
	 return __theApplet.getParameter(name);
      if(__theArguments == null)
	 return null;
      // The first "-name" flag with an argument after it wins; with {"-dt", "0.05"},
      // _getParameter("dt") gives "0.05", while a flag in last place has no value and the result
      // is null.
      for(int i = 0; i < __theArguments.length; i++) {
	 if(__theArguments[i].equals("-" + name) && i + 1 < __theArguments.length)
	    return __theArguments[i + 1];
      }
      return null;
   }

   public String[] _getArguments() {
      return __theArguments;
   }

   public boolean _isPlaying() {
      return _simulation.isPlaying();
   }

   public boolean _isPaused() {
      return _simulation.isPaused();
   }

   public boolean _isApplet() {
      return __theApplet != null;
   }

   public void _ejsPopup(String command) {
      _simulation.ejsPopup(command);
   }

   public void _ejsEval(String command) {
      _simulation.ejsEval(command);
   }

   public void _ejsCommand(String[] commands) {
      _simulation.ejsCommand(commands);
   }

   public void _ejsCommand(String command, String[] arguments) {
      _simulation.ejsCommand(command, arguments);
   }

   public void _setParentComponent(String element) {
      _simulation.setParentComponent(element);
   }

   public boolean _saveImage(String filename, String element) {
      return _simulation.saveImage(filename, element);
   }

   public boolean _saveState(String filename) {
      return _simulation.saveState(filename);
   }

   public boolean _saveVariables(String filename, String variables) {
      return _simulation.saveVariables(filename, variables);
   }

   public boolean _saveVariables(String filename, ArrayList variables) {
      return _simulation.saveVariables(filename, variables);
   }

   public boolean _saveText(String filename, String text) {
      return _simulation.saveText(filename, text);
   }

   public boolean _saveText(String filename, StringBuffer text) {
      return _simulation.saveText(filename, text);
   }

   public boolean _readState(String filename) {
      return _simulation.readState(filename);
   }

   public boolean _readVariables(String filename, String variables) {
      return _simulation.readVariables(filename, null, variables);
   }

   public boolean _readVariables(String filename, ArrayList variables) {
      return _simulation.readVariables(filename, null, variables);
   }

   public String _readText(String filename) {
      return _simulation.readText(filename);
   }

   public boolean _setVariables(String command, String separator, String assignment) {
      return _simulation.setVariables(command, separator, assignment);
   }

   public boolean _setVariables(String command) {
      return _simulation.setVariables(command);
   }

   public String _getVariables(String variable) {
      return _simulation.getVariable(variable);
   }

   public void _clearView() {
      if(_view != null)
	 _view.initialize();
   }

   public void _resetView() {
      if(_view != null) {
	 _view.reset();
	 _view.initialize();
      }
   }

   public void _onExit() {
      // The simulation shuts down before the external apps are told to quit.
      _simulation.onExit();
      _external.quit();
   }

   public void _resetSolvers() {
      _external.resetIC();
   }

   public void _resetIC() {
      _resetSolvers();
   }

   public String _externalInitCommand(String string) {
      return "";
   }

   public synchronized void _externalSetValues(boolean any, ExternalApp externalapp) {
   }

   public synchronized void _externalGetValues(boolean any, ExternalApp externalapp) {
   }

   public synchronized void _externalGetValuesAndUpdate(boolean any, ExternalApp externalapp) {
      // All the external hooks are synchronized on this object, as are reset, initialize and step,
      // so none of them interleave.
      _externalGetValues(any, externalapp);
      _simulation.update();
   }

   /**
    * The instance initializer runs before the constructor body, and the field is never reassigned,
    * so _reset, _initialize and _onExit always find it set.
    */
   private ExternalAppsHandler _external = new ExternalAppsHandler(this);
   /**
    * reset() repeats these initial values, so a changed default has to be made in both places.
    */
   public double ymax = 14.0;
   public double x = 1.0;
   public double y = 1.0;
   public double t = 0.0;
   public double dt = 0.1;
   public double v = 1.0;
   public double dy = 0.0;
   public double ddy = 0.0;
   public double ypre = 1.0;
   public double vpre = 0.0;
   public boolean activo = true;
   public boolean verVectores = true;
   public double j = 0.00015;
   public double a = 0.0;
   public double hv = 1.00005;
   public double tMAX = 5.0;
   public boolean inicio = true;
   public String textoBotonInicio = "";
   public boolean fin = false;
   public boolean pausa = true;
   public boolean paso = false;

   static {
      // Runs once at class load, before any instance exists.
      ResourceLoader.addSearchPath("_proyect/xml/Optimizados/mRU/files");
      Simulation.setPathToLibrary("../../../../../");
   }

   public void _initialization1() {
      // Restores the label, flags, pre values and time, but not y or v.
      textoBotonInicio = "Comenzar";
      inicio = true;
      fin = false;
      ypre = 1.0;
      vpre = 0.0;
      t = 0.0;
   }

   public void _evolution1() {
      // tMAX is recomputed only while t is below 1; with ymax 14, j 0.00015 and v 1 it is
      // 13.99985, and a v of 0 gives Infinity rather than an exception.
      if(t < 1.0)
	 tMAX = (ymax - j) / v;
      // With y 1, v 1 and dt 0.1, about 130 steps bring y to 14; the crossing step is not clamped,
      // and the next call pauses and sets fin instead of moving.
      if(y < ymax && y > -5.0) {
	 t += dt;
	 y += v * dt;
      } else {
	 _pause();
	 fin = true;
      }
   }

   public void cambiaTextoBotonInicio() {
      if(inicio)
	 textoBotonInicio = "Comenzar";
      else
	 textoBotonInicio = "Continuar";
   }

   public boolean esPaso() {
      // One-shot flag: returns true once after _method_for_Paso_action sets paso, then clears it.
      if(paso) {
	 paso = false;
	 return true;
      }
      return false;
   }

   public boolean _method_for_Marcha_enabled() {
      // Enabled only while the simulation is paused and before fin has been set.
      return _isPaused() && !fin;
   }

   public void _method_for_Marcha_action() {
      // activo false makes _method_for_Espectro_connected true, and inicio false makes
      // _method_for_Y_connected true and selects the resume label.
      activo = false;
      inicio = false;
      cambiaTextoBotonInicio();
      _play();
   }

   public void _method_for_Pausa_action() {
      _pause();
   }

   public boolean _method_for_Paso_enabled() {
      return _isPaused() && !fin;
   }

   public void _method_for_Paso_action() {
      _step();
      activo = false;
      paso = true;
   }

   public void _method_for_Inicio_action() {
      // The flags are set after _reset, so they are true when the handler ends.
      _reset();
      activo = true;
      inicio = true;
   }

   public void _method_for_DesPosicion_dragaction() {
      // With the defaults, this makes y 1.00015.
      y = j + 1.0;
   }

   public void _method_for_DesVelocidad_dragaction() {
      v = hv;
   }

   public boolean _method_for_Espectro_connected() {
      return !activo;
   }

   public double _method_for_vecVelocidad_x() {
      return x + 0.4;
   }

   public double _method_for_vL_x() {
      return x + 0.5;
   }

   public double _method_for_vL_y() {
      // With y 1 and v 1, the label sits at 2.1.
      return y + v + 0.1;
   }

   public void _method_for_autito_action() {
      x = 1.0;
      y = 1.0;
   }

   public double _method_for_Y_y() {
      // Shifts the plotted position so that the initial y of 1 appears as 0.
      return y - 1.0;
   }

   public boolean _method_for_Y_connected() {
      return !inicio;
   }

   public boolean _method_for_V_connected() {
      // Short-circuit: while playing, esPaso is not called, so a pending paso flag survives until
      // a paused query consumes it.
      return _isPlaying() || esPaso();
   }

   public synchronized void reset() {
      // 1.5E-4 equals the declared 0.00015.
      ymax = 14.0;
      x = 1.0;
      y = 1.0;
      t = 0.0;
      dt = 0.1;
      v = 1.0;
      dy = 0.0;
      ddy = 0.0;
      ypre = 1.0;
      vpre = 0.0;
      activo = true;
      verVectores = true;
      j = 1.5E-4;
      a = 0.0;
      hv = 1.00005;
      tMAX = 5.0;
      inicio = true;
      textoBotonInicio = "";
      fin = false;
      pausa = true;
      paso = false;
   }

   public synchronized void initialize() {
      // The start-of-run state is set first, then the external apps' initial conditions are reset.
      _initialization1();
      _resetSolvers();
   }

   public synchronized void step() {
      _evolution1();
   }

   public synchronized void update() {
   }

   public void _freeMemory() {
      System.gc();
   }
}
